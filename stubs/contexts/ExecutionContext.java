package contexts;

import kotlin.coroutines.CoroutineContext;

/**
 * Stand-in for Kotlin's CoroutineContext under the app's name.
 */
public interface ExecutionContext extends CoroutineContext {
}
