package H0;

import android.icu.text.DecimalFormatSymbols;
import android.text.PrecomputedText;
import android.widget.TextView;

/**
 * Stand-in for Core's TextViewCompat API 28 helpers under their shrunk name: each member hands on
 * to the platform call it names.
 */
public final class f {
    /** TextView.getTextMetricsParams */
    public static PrecomputedText.Params l(TextView view) {
        return view.getTextMetricsParams();
    }

    /** DecimalFormatSymbols.getDigitStrings */
    public static String[] c(DecimalFormatSymbols symbols) {
        return symbols.getDigitStrings();
    }

    /** TextView.setFirstBaselineToTopHeight */
    public static void o(TextView view, int height) {
        view.setFirstBaselineToTopHeight(height);
    }
}
