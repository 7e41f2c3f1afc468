/*
 * Turns each reminder's settings into its next trigger moment through the one shared
 * nextOccurrence rule, then arms the alarm and enqueues its follow-up job in the same call; each
 * cancel method removes both halves the same way. A lazily built singleton keeps the application
 * context for all of this. An alarm is found again by rebuilding an equal PendingIntent with the
 * same receiver and request code. Arming uses FLAG_UPDATE_CURRENT and cancelling uses
 * FLAG_NO_CREATE, so cancelling something never set does nothing.
 */
package app.actions;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.check.Habit;
import app.check.ProjectEntity;

import com.taldenex.todo.NotificationPackage.ReceiverNotificationDaily;
import com.taldenex.todo.NotificationPackage.ReceiverNotificationHabits;
import com.taldenex.todo.NotificationPackage.ReceiverNotificationProject;
import com.taldenex.todo.NotificationPackage.WorkerRescheduleDaily;
import com.taldenex.todo.NotificationPackage.WorkerRescheduleHabit;
import com.taldenex.todo.NotificationPackage.WorkerRescheduleProject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.concurrent.TimeUnit;

/**
 * Schedules and cancels the app's reminders. Each reminder is one exact alarm to its receiver
 * (ReceiverNotificationDaily, ReceiverNotificationHabits, ReceiverNotificationProject; the habit
 * and project receivers read the int extra "notification_id"). The receivers post once and do not
 * re-arm, so each alarm goes with a WorkManager job that runs a minute after it and schedules the
 * next one (WorkerRescheduleDaily, and WorkerRescheduleHabit/Project with the Long input
 * "habit_id"/"project_id").
 *
 * A reminder's time of day is taken from a moment in milliseconds (the time pickers store the
 * picked moment). The settings switches in "appTheme" (allReminders and dailyReminders,
 * habitsReminders, projectsReminders; on by default) are honoured: with a switch off nothing is
 * scheduled.
 */
public final class ActionHandler {
    private static final String PREFS = "appTheme";
    /**
     * These are unique work names. The habit and project prefixes get the id appended, so each
     * habit or project has its own job that REPLACE can swap, while the daily reminder has one
     * fixed name.
     */
    private static final String DAILY_WORK = "daily_reminder";
    private static final String HABIT_WORK = "habit_reminder_";
    private static final String PROJECT_WORK = "project_reminder_";
    /** The reschedule job runs this long after its alarm. */
    private static final long RESCHEDULE_AFTER_MS = TimeUnit.MINUTES.toMillis(1);

    private static ActionHandler instance;

    /** The application context. */
    public final Context context;

    private ActionHandler(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so that two first calls cannot build two instances. Only the first caller's
     * context is used, and its application context is kept so the singleton does not hold on to an
     * Activity; the passed context is the fallback when getApplicationContext returns null.
     */
    public static synchronized ActionHandler getInstance(Context context) {
        if (instance == null) {
            Context appContext = context.getApplicationContext();
            instance = new ActionHandler(appContext != null ? appContext : context);
        }
        return instance;
    }

    /**
     * Arms the daily reminder for the next moment at the time of day of timeOfDay. 0 means the
     * saved "dailyRemindTime", or 09:10:30 when none is saved (the default the settings show).
     */
    public void scheduleDailyNotification(long timeOfDay) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (!remindersOn("dailyReminders")) return;
        // A timeOfDay of 0 means no explicit time. The default is built as today at 09:10:30, but
        // only its time of day is used, since nextOccurrence drops the date part.
        if (timeOfDay == 0L) {
            long defaultTime = LocalDate.now().atTime(9, 10, 30)
                    .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
            timeOfDay = prefs.getLong("dailyRemindTime", defaultTime);
        }
        // Counting from today with a one-day step gives today at that time if it is still ahead,
        // otherwise tomorrow.
        long triggerAt = nextOccurrence(LocalDate.now(), 1, timeOfDay);
        setAlarm(triggerAt, dailyIntent(PendingIntent.FLAG_UPDATE_CURRENT));
        enqueueReschedule(DAILY_WORK, WorkerRescheduleDaily.class, null, 0L, triggerAt);
    }

    public void cancelDailyNotification() {
        cancelAlarm(dailyIntent(PendingIntent.FLAG_NO_CREATE));
        WorkManager.getInstance(context).cancelUniqueWork(DAILY_WORK);
    }

    /**
     * Arms the habit's reminder for its next due day (startDate, then every repeatDay days) at its
     * remindTime. A habit without a reminder, or a paused one, gets none.
     */
    public void scheduleHabitNotification(Habit habit) {
        // If any guard is hit, the method returns before touching the alarm or the job, so a
        // schedule already set for this habit stays in place; only cancelHabitNotification removes
        // it.
        if (!habit.remind || habit.disabled || !remindersOn("habitsReminders")) return;
        long triggerAt = nextOccurrence(habit.startDate, habit.repeatDay, habit.remindTime);
        setAlarm(triggerAt, receiverIntent(ReceiverNotificationHabits.class, habit.id,
                PendingIntent.FLAG_UPDATE_CURRENT));
        enqueueReschedule(HABIT_WORK + habit.id, WorkerRescheduleHabit.class, "habit_id", habit.id,
                triggerAt);
    }

    public void cancelHabitNotification(Habit habit) {
        cancelAlarm(receiverIntent(ReceiverNotificationHabits.class, habit.id,
                PendingIntent.FLAG_NO_CREATE));
        WorkManager.getInstance(context).cancelUniqueWork(HABIT_WORK + habit.id);
    }

    /**
     * Arms the project's reminder for its next day (startDate, then every repeatDay days) at its
     * remindTime. Projects without a reminder, archived or deleted ones get none.
     */
    public void scheduleProjectNotification(ProjectEntity project) {
        if (!project.remind || project.archived || project.deleted
                || !remindersOn("projectsReminders")) return;
        long triggerAt = nextOccurrence(project.startDate, project.repeatDay, project.remindTime);
        setAlarm(triggerAt, receiverIntent(ReceiverNotificationProject.class, project.id,
                PendingIntent.FLAG_UPDATE_CURRENT));
        enqueueReschedule(PROJECT_WORK + project.id, WorkerRescheduleProject.class, "project_id",
                project.id, triggerAt);
    }

    public void cancelProjectNotification(ProjectEntity project) {
        cancelAlarm(receiverIntent(ReceiverNotificationProject.class, project.id,
                PendingIntent.FLAG_NO_CREATE));
        WorkManager.getInstance(context).cancelUniqueWork(PROJECT_WORK + project.id);
    }

    /**
     * Both the master switch and the specific one must be on. A key that was never written counts
     * as on.
     */
    private boolean remindersOn(String key) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return prefs.getBoolean("allReminders", true) && prefs.getBoolean(key, true);
    }

    /**
     * The first moment after now that falls on start plus a multiple of intervalDays (at least 1;
     * no start date counts from today) at the time of day of timeOfDay.
     */
    static long nextOccurrence(LocalDate start, int intervalDays, long timeOfDay) {
        ZoneId zone = ZoneId.systemDefault();
        // An interval of 0 or less is raised to 1, so the loop below always moves forward.
        int interval = Math.max(1, intervalDays);
        // Only the wall-clock time of timeOfDay in the current zone is kept, truncated to whole
        // seconds; its date is ignored.
        LocalTime time = Instant.ofEpochMilli(timeOfDay).atZone(zone).toLocalTime()
                .truncatedTo(ChronoUnit.SECONDS);
        LocalDateTime now = LocalDateTime.now(zone);
        LocalDate day = start != null ? start : now.toLocalDate();
        // Example: start 1 Jan, interval 3, now 11 Jan 12:00, time 08:00. Here behind is 10 and 10
        // / 3 * 3 is 9, so day becomes 10 Jan. A start date in the future is kept as it is.
        if (day.isBefore(now.toLocalDate())) {
            // The last due day on or before today
            long behind = ChronoUnit.DAYS.between(day, now.toLocalDate());
            day = day.plusDays(behind / interval * interval);
        }
        LocalDateTime next = LocalDateTime.of(day, time);
        // Continuing the example, 10 Jan 08:00 is not after now, so one step gives 13 Jan 08:00. A
        // moment equal to now also moves on, so no alarm is ever set for the present instant.
        while (!next.isAfter(now)) {
            next = next.plusDays(interval);
        }
        return next.atZone(zone).toInstant().toEpochMilli();
    }

    private PendingIntent dailyIntent(int flag) {
        Intent intent = new Intent(context, ReceiverNotificationDaily.class);
        // Request code 0 and the receiver class alone identify the daily alarm, so arming again
        // updates the same PendingIntent and cancelling finds it. Android 12 and later require the
        // mutability flag to be given.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | flag);
    }

    /** Keyed by the id, so each habit or project has its own alarm. */
    private PendingIntent receiverIntent(Class<?> receiver, long id, int flag) {
        Intent intent = new Intent(context, receiver);
        // The system ignores extras when it matches PendingIntents. It is the request code, not
        // notification_id, that keeps one habit's or project's alarm apart from another's.
        intent.putExtra("notification_id", (int) id);
        return PendingIntent.getBroadcast(context, (int) id, intent, PendingIntent.FLAG_IMMUTABLE | flag);
    }

    private void setAlarm(long triggerAt, PendingIntent pendingIntent) {
        // Both branches use RTC_WAKEUP, which reads triggerAt as wall-clock epoch milliseconds and
        // wakes the device, and an AllowWhileIdle variant so the alarm can still fire during Doze.
        AlarmManager alarmManager = context.getSystemService(AlarmManager.class);
        // Without the exact-alarm grant (Android 12 and later) the alarm is set inexact instead of
        // failing.
        if (Build.VERSION.SDK_INT >= 31 && !alarmManager.canScheduleExactAlarms()) {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
        } else {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
        }
    }

    /** pendingIntent is null when no such alarm was set. */
    private void cancelAlarm(PendingIntent pendingIntent) {
        if (pendingIntent == null) return;
        // The alarm is removed first. Then the PendingIntent itself is cancelled, so a later
        // FLAG_NO_CREATE lookup no longer finds it.
        context.getSystemService(AlarmManager.class).cancel(pendingIntent);
        pendingIntent.cancel();
    }

    private void enqueueReschedule(String name, Class<? extends ListenableWorker> worker, String key,
                                   long id, long triggerAt) {
        // Example: an alarm two hours ahead gives a delay of 2 h 1 min. A trigger already in the
        // past clamps to 0, so the job waits only the one minute.
        long delay = Math.max(0L, triggerAt - System.currentTimeMillis()) + RESCHEDULE_AFTER_MS;
        OneTimeWorkRequest.Builder request = new OneTimeWorkRequest.Builder(worker)
                .setInitialDelay(delay, TimeUnit.MILLISECONDS);
        // The daily job passes a null key and gets no input. Habit and project jobs carry their id
        // as a Long under their key.
        if (key != null) {
            request.setInputData(new Data.Builder().putLong(key, id).build());
        }
        // A new schedule replaces the pending job of the same reminder.
        WorkManager.getInstance(context).enqueueUniqueWork(name, ExistingWorkPolicy.REPLACE, request.build());
    }
}
