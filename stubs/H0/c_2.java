package H0;

import android.app.job.JobInfo;
import android.graphics.Typeface;
import android.net.NetworkRequest;

/**
 * Stand-in for R8's merged API 28 helpers (Core's TypefaceCompat and WorkManager's JobInfo
 * converter) under their shrunk name: each member hands on to the platform call it names.
 */
public final class c_2 {
    /** Typeface.getWeight */
    public static int a(Typeface typeface) {
        return typeface.getWeight();
    }

    /** Typeface.create(family, weight, italic) */
    public static Typeface d(Typeface family, int weight, boolean italic) {
        return Typeface.create(family, weight, italic);
    }

    /** JobInfo.Builder.setRequiredNetwork */
    public static void p(JobInfo.Builder builder, NetworkRequest request) {
        builder.setRequiredNetwork(request);
    }
}
