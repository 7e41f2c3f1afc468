package Q;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Stand-in for the part of AndroidX core's ViewCompat that sets a view's insets listener, under its
 * shrunk name: hands on to the real class.
 */
public final class D_2 {
    private D_2() {
    }

    /** setOnApplyWindowInsetsListener */
    public static void l(View view, views.InsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
