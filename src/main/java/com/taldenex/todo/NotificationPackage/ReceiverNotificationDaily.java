/*
 * Runs when a daily broadcast arrives and posts one notification whose title and message are
 * picked at random from string arrays, resolved in the app's chosen language rather than the
 * device's. A localized context is built first so the resource lookups use that locale, while the
 * builder, pending intent and sender still use the original context. Tapping the notification
 * opens MainActivity, and it is posted only when notification permission is granted; otherwise the
 * broadcast ends without output.
 */
package com.taldenex.todo.NotificationPackage;

import compat.NotificationBuilder;
import compat.NotificationSender;
import compat.Permissions;

import style.TextStyle;

import app.ui.Languages;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

import androidx.core.app.NotificationCompat;

import com.taldenex.todo.Activities.MainActivity;
import com.taldenex.todo.R;

import java.util.Locale;
import java.util.Random;

public class ReceiverNotificationDaily extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Apply app locale
        Locale locale = Languages.getAppLocale(context);
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        Context localizedContext = context.createConfigurationContext(config);
        
        // Pick a random title and message
        String[] titles = localizedContext.getResources().getStringArray(R.array.daily_notification_titles);
        // An empty array falls back to the literal "message"; otherwise nextInt(length) yields an
        // index from 0 to length-1, so a three-item array picks index 0, 1 or 2.
        String title = titles.length == 0 ? "message" : titles[new Random().nextInt(titles.length)];

        String[] messages = localizedContext.getResources().getStringArray(R.array.daily_notification_messages);
        String message = messages.length == 0 ? "message" : messages[new Random().nextInt(messages.length)];

        // Time-based id so daily notifications don't replace each other
        int notificationId = (int) System.currentTimeMillis();
        Intent mainIntent = new Intent(context, MainActivity.class);
        // The cast keeps only the low 32 bits of the millisecond clock, so the id can be negative;
        // reusing it as the request code gives each notification its own PendingIntent instead of
        // updating a shared one.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context,
                notificationId,
                mainIntent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
        );
        NotificationBuilder builder = new NotificationBuilder(context, "daily_channel");
        builder.notification.icon = R.drawable.ic_vector_check;
        builder.contentTitle = NotificationBuilder.limitLength(title);
        builder.contentText = NotificationBuilder.limitLength(message);
        TextStyle style = new TextStyle(2, false);
        style.bigText = NotificationBuilder.limitLength(message);
        builder.setStyle(style);
        builder.priority = NotificationCompat.PRIORITY_DEFAULT;
        builder.enableAutoCancel();
        builder.contentIntent = pendingIntent;
        NotificationSender sender = new NotificationSender(context);
        if (Permissions.checkSelfPermission(context, android.Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            sender.notify(notificationId, builder.build());
        }
    }
}
