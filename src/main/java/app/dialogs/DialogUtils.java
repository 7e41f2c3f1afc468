/*
 * Static helpers for short Toast messages to the user.
 */
package app.dialogs;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * Short messages to the user, and the check of a store purchase's signature.
 */
public final class DialogUtils {
    /**
     * The int is a string resource id, which Toast resolves against the context.
     */
    public static void showMessage(Context context, int stringId) {
        Toast.makeText(context, stringId, Toast.LENGTH_SHORT).show();
    }

    public static void showMessageText(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * A purchase counts only when its signature verifies against the app's store public key. The
     * app holds no such key, so no purchase verifies.
     */
    public static boolean verifyPurchase(String signedData, String signature) throws java.io.IOException {
        Log.w("DialogUtils", "Purchase verification failed: no public key to verify against.");
        return false;
    }
}
