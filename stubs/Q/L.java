package Q;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorCompat;

import java.util.WeakHashMap;

/**
 * Stand-in for AndroidX core's ViewCompat under its shrunk name. a is its static map of the
 * animators it has made per view; the app only reads it, to have the class set up before it sets
 * an insets listener (Q.D_2).
 */
public final class L {
    private L() {
    }

    /** The animator made for each view (sViewPropertyAnimatorMap). */
    public static final WeakHashMap<View, ViewPropertyAnimatorCompat> a = new WeakHashMap<>();
}
