/*
 * Handles a test broadcast by logging its arrival and posting a notification on the daily channel
 * whose title carries the current time, formatted as hours, minutes, seconds and AM/PM marker in
 * the app locale. Every post uses the fixed id 1234, so each new test notification replaces the
 * previous one instead of stacking. The body text is a fixed English string. Any exception while
 * building or sending is caught and logged rather than escaping the receiver, and without
 * notification permission the method returns without posting.
 */
package com.taldenex.todo.NotificationPackage;

import compat.NotificationBuilder;
import compat.NotificationSender;
import compat.Permissions;

import app.ui.Languages;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.taldenex.todo.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class ReceiverNotificationTest extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Apply app locale
        Locale locale = Languages.getAppLocale(context);
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        Context localizedContext = context.createConfigurationContext(config);
        Log.d("NotificationDebug", "BroadcastReceiver triggered"); // check that the broadcast is received
        try {
            // Current time in 12-hour format
            long time = System.currentTimeMillis();
            // hh is the 12-hour field, so 14:05:09 prints as 02:05:09 followed by the locale's PM
            // marker.
            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss a", Languages.getAppLocale(context));
            String timeString = sdf.format(time);

            NotificationBuilder builder = new NotificationBuilder(context, "daily_channel");
            builder.notification.icon = R.drawable.ic_vector_check;
            builder.contentTitle = NotificationBuilder.limitLength("Test Notification " + timeString);
            builder.contentText = NotificationBuilder.limitLength("This is a test notification that repeats every minute");
            builder.priority = NotificationCompat.PRIORITY_DEFAULT;
            builder.enableAutoCancel();

            NotificationSender sender = new NotificationSender(context);

            if (Permissions.checkSelfPermission(context, android.Manifest.permission.POST_NOTIFICATIONS)
                    != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            sender.notify(1234, builder.build());
            Log.d("NotificationDebug", "Notification sent successfully");
        } catch (Exception e) {
            Log.e("NotificationDebug", "Error showing notification", e);
        }
    }
}
