package c;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Stand-in for AndroidX's EdgeToEdge under its shrunk name. The served activity library (1.7)
 * has no EdgeToEdge, so this does its work with core's public window calls: the content is laid
 * out behind transparent system bars, whose icons are dark on a light theme and light on a dark
 * one.
 */
public final class n_2 {
    private n_2() {
    }

    /** enable */
    public static void a(Activity activity) {
        Window window = activity.getWindow();
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
        // Both bars are always transparent. EdgeToEdge's default style gives the navigation bar a
        // translucent scrim on some API levels.
        window.setNavigationBarColor(Color.TRANSPARENT);
        boolean dark = (activity.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        WindowInsetsControllerCompat controller =
                WindowCompat.getInsetsController(window, window.getDecorView());
        controller.setAppearanceLightStatusBars(!dark);
        controller.setAppearanceLightNavigationBars(!dark);
    }
}
