package Z;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

import androidx.emoji2.text.DefaultEmojiCompatConfig;

/**
 * Stand-in for emoji2's DefaultEmojiCompatConfigHelper_API28 under its shrunk name: b hands on to
 * the real API 28 helper's getSigningSignatures.
 */
public class c_2 extends n2.e_2 {
    private final DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper_API28 helper =
            new DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper_API28();

    @Override
    public Signature[] b(PackageManager packageManager, String packageName)
            throws PackageManager.NameNotFoundException {
        return helper.getSigningSignatures(packageManager, packageName);
    }
}
