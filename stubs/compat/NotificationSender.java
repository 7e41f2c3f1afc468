package compat;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * Stand-in for AndroidX core's NotificationManagerCompat under the app's name. The real class is
 * final, so this wraps the one NotificationManagerCompat.from(context) gives.
 */
public final class NotificationSender {
    public final NotificationManagerCompat manager;

    public NotificationSender(Context context) {
        this.manager = NotificationManagerCompat.from(context);
    }

    /** The callers check POST_NOTIFICATIONS before they post. */
    @SuppressLint("MissingPermission")
    public void notify(int id, Notification notification) {
        manager.notify(id, notification);
    }
}
