package a;

import androidx.core.math.MathUtils;

import kotlin.coroutines.CoroutineContext;

/**
 * Stand-in for a shrunk class that R8 merged from several libraries' static helpers; each member
 * hands on to the real one it names.
 */
public final class a_2 {
    /** Core's MathUtils.clamp(int, int, int) */
    public static int k(int value, int min, int max) {
        return MathUtils.clamp(value, min, max);
    }

    /**
     * Kotlin's CoroutineContext.Element.plus (its DefaultImpls); the sum is handed back as a j3.i,
     * wrapped in a j3.j when it is a context of the stdlib's own.
     */
    public static j3.i D(j3.g_2 element, j3.i context) {
        CoroutineContext sum = CoroutineContext.Element.DefaultImpls.plus(element, context);
        return sum instanceof j3.i ? (j3.i) sum : new j3.j(sum);
    }

    /** Kotlin's addSuppressed */
    public static void d(Throwable cause, Throwable suppressed) {
        kotlin.ExceptionsKt.addSuppressed(cause, suppressed);
    }
}
