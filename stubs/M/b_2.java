package M;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.core.os.BundleCompat;

/**
 * Stand-in for Core's BundleCompat API 33 helper under its shrunk name: b reads the activity
 * result stored under the key, as the app's ActivityResult stand-in (e.a_2), or null.
 */
public final class b_2 {
    private b_2() {
    }

    public static Object b(Bundle bundle, String key) {
        ActivityResult result = BundleCompat.getParcelable(bundle, key, ActivityResult.class);
        return result == null ? null : new e.a_2(result);
    }
}
