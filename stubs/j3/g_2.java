package j3;

import kotlin.coroutines.CoroutineContext;

/** Stand-in for Kotlin's CoroutineContext.Element under its shrunk name: the real interface. */
public interface g_2 extends i, CoroutineContext.Element {
}
