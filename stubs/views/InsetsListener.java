package views;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Stand-in for AndroidX core's OnApplyWindowInsetsListener under the app's name for it: the app
 * implements onApplyInsets, with the insets as views.InsetsCompat; the real callback hands on to it.
 */
public interface InsetsListener extends OnApplyWindowInsetsListener {
    InsetsCompat onApplyInsets(View view, InsetsCompat insets);

    @Override
    default WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return onApplyInsets(view, new InsetsCompat(insets)).insets;
    }
}
