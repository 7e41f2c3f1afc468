package H;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/**
 * Stand-in for Core's ResourcesCompat.FontCallback under its shrunk name: h hands a loaded
 * typeface on to onFontRetrieved.
 */
public abstract class b_2 extends ResourcesCompat.FontCallback {
    public final void h(Typeface typeface) {
        onFontRetrieved(typeface);
    }
}
