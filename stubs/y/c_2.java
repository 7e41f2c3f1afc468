package y;

/**
 * Stand-in for the linear step of Lottie's GammaEvaluator, which R8 moved out into a helper of
 * its own (no library member does just this): a(end, start, fraction, base) is
 * base + (end - start) * fraction.
 */
public final class c_2 {
    public static float a(float end, float start, float fraction, float base) {
        return base + (end - start) * fraction;
    }
}
