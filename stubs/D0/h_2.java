package D0;

import androidx.work.Logger;

/**
 * Stand-in for WorkManager's Data log tag under its shrunk name: a is the tag Data's messages go
 * out under, "Data" with WorkManager's prefix (Logger.tagWithPrefix).
 */
public final class h_2 {
    public static final String a = Logger.tagWithPrefix("Data");
}
