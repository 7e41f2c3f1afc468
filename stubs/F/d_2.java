package F;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;

/**
 * Stand-in for AndroidX core's ActivityCompat (with ContextCompat, its base) under its shrunk name:
 * hands on to the real class.
 */
public final class d_2 {
    private d_2() {
    }

    /** checkSelfPermission */
    public static int a(Context context, String permission) {
        return ActivityCompat.checkSelfPermission(context, permission);
    }

    /** ContextCompat.getColorStateList */
    public static android.content.res.ColorStateList b(Context context, int colorRes) {
        return androidx.core.content.ContextCompat.getColorStateList(context, colorRes);
    }

    /** requestPermissions */
    public static void h(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
