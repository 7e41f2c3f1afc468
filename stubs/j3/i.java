package j3;

import kotlin.coroutines.CoroutineContext;

/** Stand-in for Kotlin's CoroutineContext under its shrunk name: the real interface. */
public interface i extends CoroutineContext {
}
