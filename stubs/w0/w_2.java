package w0;

import android.view.View;

/**
 * Stand-in for Transition's ViewUtils API 29 helpers under its shrunk name: a and b hand on to
 * View.getTransitionAlpha and View.setTransitionAlpha (hidden before API 29, so callers catch
 * NoSuchMethodError).
 */
public final class w_2 {
    public static float a(View view) {
        return view.getTransitionAlpha();
    }

    public static void b(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }
}
