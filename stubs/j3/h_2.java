package j3;

import kotlin.coroutines.CoroutineContext;

/** Stand-in for Kotlin's CoroutineContext.Key under its shrunk name: the real interface. */
public interface h_2 extends CoroutineContext.Key<g_2> {
}
