package contexts;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for the folding step of Kotlin's CoroutineContext.plus under the app's name. kind 1,
 * the only kind used: adds each element to the context folded so far, through the public
 * CoroutineContext.plus.
 */
public final class ContextFolder implements Function2<CoroutineContext, CoroutineContext.Element, CoroutineContext> {
    public final int kind;

    public ContextFolder(int kind) {
        if (kind != 1) {
            throw new IllegalArgumentException("Only the plus fold (kind 1) is used: " + kind);
        }
        this.kind = kind;
    }

    @Override
    public CoroutineContext invoke(CoroutineContext acc, CoroutineContext.Element element) {
        return acc.plus(element);
    }
}
