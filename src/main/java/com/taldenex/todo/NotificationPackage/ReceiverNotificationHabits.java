/*
 * Handles a habit reminder broadcast by looking up the habit whose id arrives in the
 * "notification_id" extra, skipping it when the habit no longer exists or already has a history
 * entry for today, and otherwise posting a high-priority notification titled with the habit's
 * name. The message depends on the streak count from AppUtils, using one string resource at zero
 * and another, formatted with the count, otherwise. Strings come from a context switched to the
 * app locale, and posting requires notification permission.
 */
package com.taldenex.todo.NotificationPackage;

import compat.NotificationBuilder;
import compat.NotificationSender;
import compat.Permissions;

import style.TextStyle;

import app.check.Habit;
import app.check.HabitDao;
import app.check.LocalDateConverter;
import app.ui.AppUtils;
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
import com.taldenex.todo.RoomPackage.DatabaseHelper;

import java.time.LocalDate;
import java.util.Locale;

import np.NPFog;

public class ReceiverNotificationHabits extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Apply app locale
        Locale locale = Languages.getAppLocale(context);
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        Context localizedContext = context.createConfigurationContext(config);
        // A missing extra yields 0, which only proceeds if a habit with id 0 exists.
        int habitId = intent.getIntExtra("notification_id", 0);

        // get the habit and check if it's already done
        HabitDao dao = DatabaseHelper.getInstance(context).habitDao();
        Habit habit = dao.getById(habitId);
        if (habit == null) return;

        // Check if done
        String todayStr = LocalDateConverter.format(LocalDate.now());
        // A non-null history row for today's formatted date means the habit is already recorded
        // for today, so no reminder is shown.
        if (DatabaseHelper.getInstance(context).habitHistoryDao().getHabitHistory(
                habit.id, todayStr
        ) != null) return;

        // Get streak count for message
        String message;
        int streakDays = AppUtils.countStreakWithFallback(context, habit,
                LocalDate.now(), true);

        String streakDaysString;
        if (streakDays == 0) {
            streakDaysString = localizedContext.getString(R.string.dialog_continue);
        } else {
            // For a streak of 4, the value 4 is passed as the format argument of this string
            // resource.
            streakDaysString = localizedContext.getString(R.string.dialog_continue_running, streakDays);
        }

        message = streakDaysString;


        // Build the notification
        String title = habit.name;
        Intent mainIntent = new Intent(context, MainActivity.class);

        PendingIntent pendingIntent = PendingIntent.getActivity(
                context,
                habitId,
                mainIntent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
        );

        NotificationBuilder builder = new NotificationBuilder(context, "habit_channel");
        builder.notification.icon = R.drawable.ic_vector_check;
        builder.alertBehavior = NotificationCompat.GROUP_ALERT_CHILDREN;
        builder.contentTitle = NotificationBuilder.limitLength(title);
        builder.contentText = NotificationBuilder.limitLength(message);
        TextStyle style = new TextStyle(2, false);
        style.bigText = NotificationBuilder.limitLength(message);
        builder.setStyle(style);
        builder.priority = NotificationCompat.PRIORITY_HIGH;
        builder.enableAutoCancel();
        builder.contentIntent = pendingIntent;

        NotificationSender sender = new NotificationSender(context);

        if (Permissions.checkSelfPermission(context, android.Manifest.permission.POST_NOTIFICATIONS)
                == PackageManager.PERMISSION_GRANTED) {
            // The habit id serves as both notification id and PendingIntent request code, so a
            // later reminder for the same habit replaces the earlier one rather than stacking.
            sender.notify(habitId, builder.build());
        }
    }
}
