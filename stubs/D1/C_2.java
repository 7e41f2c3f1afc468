package D1;

import android.content.res.Configuration;

/**
 * Stand-in for an API 31 helper under its shrunk name (Material's TypefaceUtils reads it): a is
 * the configuration's fontWeightAdjustment.
 */
public final class C_2 {
    public static int a(Configuration configuration) {
        return configuration.fontWeightAdjustment;
    }
}
