package style;

import androidx.core.app.NotificationCompat;

/**
 * Stand-in for AndroidX core's NotificationCompat.BigTextStyle under the app's name. The
 * receivers set the long text as the field bigText; compat.NotificationBuilder hands it on to the
 * real bigText(...) when it builds the notification.
 */
public class TextStyle extends NotificationCompat.BigTextStyle {
    public CharSequence bigText;

    /**
     * kind 2 is the big-text style, the only kind the receivers build; the flag (false in every
     * call) changes nothing.
     */
    public TextStyle(int kind, boolean flag) {
        if (kind != 2) {
            throw new IllegalArgumentException("Only the big-text style (kind 2) is built: " + kind);
        }
    }
}
