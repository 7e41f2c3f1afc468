package compat;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.IconCompat;

import style.TextStyle;

/**
 * Stand-in for AndroidX core's NotificationCompat.Builder under the app's name. The receivers set
 * the builder's state as plain fields (the library keeps those package-private), so this class
 * holds them and hands each on to the real setter when the notification is built:
 * notification.icon is setSmallIcon, contentTitle/contentText/contentIntent/priority their
 * setters, largeIcon setLargeIcon, alertBehavior setGroupAlertBehavior.
 */
public class NotificationBuilder extends NotificationCompat.Builder {
    public final Context context;
    /** Holds the small icon (its icon field) until build(). */
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public int priority;
    public IconCompat largeIcon;
    public int alertBehavior;
    private NotificationCompat.Style style;

    public NotificationBuilder(Context context, String channelId) {
        super(context, channelId);
        this.context = context;
    }

    /** NotificationCompat.Builder.limitCharSequenceLength: text cut to the length a notification keeps. */
    public static CharSequence limitLength(CharSequence text) {
        return limitCharSequenceLength(text);
    }

    public void enableAutoCancel() {
        setAutoCancel(true);
    }

    @Override
    public NotificationCompat.Builder setStyle(NotificationCompat.Style style) {
        this.style = style;
        return super.setStyle(style);
    }

    @Override
    public Notification build() {
        // Every field is passed to its setter here, so a value set earlier through an inherited
        // setter is replaced by the field, which is null or 0 if unset. NotificationCompat.Builder
        // would keep that earlier value.
        setSmallIcon(notification.icon);
        setContentTitle(contentTitle);
        setContentText(contentText);
        setContentIntent(contentIntent);
        setPriority(priority);
        setGroupAlertBehavior(alertBehavior);
        if (largeIcon != null) {
            setLargeIcon(largeIcon.getBitmap());
        }
        if (style instanceof TextStyle) {
            TextStyle textStyle = (TextStyle) style;
            textStyle.bigText(textStyle.bigText);
        }
        return super.build();
    }
}
