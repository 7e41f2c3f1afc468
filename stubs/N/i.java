package N;

import android.net.Uri;

import androidx.core.provider.FontsContractCompat;

/**
 * Stand-in for Core's FontsContractCompat.FontInfo under its shrunk name: the real class.
 */
public class i extends FontsContractCompat.FontInfo {
    public i(Uri uri, int ttcIndex, int weight, boolean italic, int resultCode) {
        super(uri, ttcIndex, weight, italic, resultCode);
    }
}
