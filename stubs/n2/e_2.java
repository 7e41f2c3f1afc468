package n2;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

import androidx.emoji2.text.DefaultEmojiCompatConfig;

/**
 * Stand-in for emoji2's DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper under its shrunk
 * name (DragHelperBase's merged createEmojiConfig): b hands on to getSigningSignatures.
 */
public class e_2 extends DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper {
    public Signature[] b(PackageManager packageManager, String packageName)
            throws PackageManager.NameNotFoundException {
        return getSigningSignatures(packageManager, packageName);
    }
}
