/*
 * Runs the reminder path end to end. ActionHandler schedules alarms, the tests fire them through
 * the shadow AlarmManager, and the posted notifications are read back from the shadow
 * NotificationManager. setUp first clears the singletons Robolectric keeps between tests. Only
 * then does it start WorkManager through the manifest's startup provider, grant notification
 * permission and open the database, so each test gets fresh instances. Habits and projects are
 * stored in the database, where the receivers look them up by id. The last test moves the saved
 * times and runs the enqueued reschedule workers directly, to see them rearm each alarm.
 */
package com.taldenex.todo.NotificationPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;
import androidx.work.Configuration;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

import app.actions.ActionHandler;
import app.check.Habit;
import app.check.HabitHistoryEntity;
import app.check.ProjectEntity;

import com.taldenex.todo.R;
import com.taldenex.todo.RoomPackage.DatabaseHelper;

import java.lang.reflect.Field;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class RemindersTest {
    /**
     * TODAY comes from the real clock, not a fixed date, because assertNextAt compares trigger
     * times with the current moment.
     */
    private static final LocalDate TODAY = LocalDate.now();
    /**
     * Both times are set on TODAY. assertNextAt checks only the time of day and that the alarm
     * falls within the next 24 hours, so an alarm may land today or tomorrow.
     */
    private static final LocalTime MORNING = LocalTime.of(7, 45);
    private static final LocalTime EVENING = LocalTime.of(20, 15);

    private Application context;
    private DatabaseHelper db;

    @Before
    public void setUp() throws Exception {
        // A new process starts with no singletons; Robolectric keeps them from the previous test.
        clearStatic(ActionHandler.class, "instance");
        // AppInitializer and WorkManagerImpl keep their instances in static fields. Clearing them
        // lets the provider below start a new WorkManager bound to this test's application.
        clearStatic(AppInitializer.class, "sInstance");
        clearStatic(WorkManagerImpl.class, "sDelegatedInstance");
        clearStatic(WorkManagerImpl.class, "sDefaultInstance");
        // This field is reachable directly, so it is reset without reflection.
        DatabaseHelper.instance = null;
        context = RuntimeEnvironment.getApplication();
        // The system's part: the manifest's provider starts WorkManager.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.taldenex.todo.androidx-startup");
        // Permission is granted before any receiver runs, since the receivers post notifications.
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The database is opened after the reset, so getInstance builds a new one for this test.
        db = DatabaseHelper.getInstance(context);
    }

    @After
    public void tearDown() {
        // Closing and clearing the instance lets the next test's getInstance open a new database.
        if (DatabaseHelper.instance != null) {
            DatabaseHelper.instance.close();
            DatabaseHelper.instance = null;
        }
    }

    @Test
    public void dailyReminderPostsAtTheSavedTime() {
        // The daily schedule reads its switches and time from the appTheme preferences, so they
        // are committed first. commit writes synchronously, unlike apply.
        context.getSharedPreferences("appTheme", 0).edit()
                .putBoolean("allReminders", true).putBoolean("dailyReminders", true)
                .putLong("dailyRemindTime", millis(TODAY, MORNING)).commit();

        // Even with 0 passed, the alarm must land at MORNING, so the time saved under
        // dailyRemindTime is the one used.
        ActionHandler.getInstance(context).scheduleDailyNotification(0L);

        ScheduledAlarm alarm = onlyAlarmOf(ReceiverNotificationDaily.class);
        assertNextAt(MORNING, alarm);
        fire(alarm);
        Notification posted = onlyNotification();
        assertEquals("daily_channel", posted.getChannelId());
        // The title and the message must each be one entry of their string arrays, so any entry is
        // accepted.
        assertTrue(Arrays.asList(context.getResources().getStringArray(R.array.daily_notification_titles))
                .contains(title(posted)));
        assertTrue(Arrays.asList(context.getResources().getStringArray(R.array.daily_notification_messages))
                .contains(text(posted)));
    }

    @Test
    public void dailyReminderOffSchedulesNothing() {
        // Only dailyReminders is set, to false. That alone must stop scheduling, even when an
        // explicit time is passed.
        context.getSharedPreferences("appTheme", 0).edit().putBoolean("dailyReminders", false).commit();

        ActionHandler.getInstance(context).scheduleDailyNotification(millis(TODAY, MORNING));

        assertEquals(0, alarmsOf(ReceiverNotificationDaily.class).size());
    }

    @Test
    public void habitReminderPostsOnlyForAHabitNotDoneToday() {
        // pending was done on each of the two days before today. done was finished today. unknown
        // gets id 99 but is never inserted.
        Habit pending = habit("read");
        db.habitHistoryDao().insertHabitHistory(new HabitHistoryEntity(pending.id, TODAY.minusDays(1)));
        db.habitHistoryDao().insertHabitHistory(new HabitHistoryEntity(pending.id, TODAY.minusDays(2)));
        Habit done = habit("run");
        db.habitHistoryDao().insertHabitHistory(new HabitHistoryEntity(done.id, TODAY));
        // unknown carries reminder settings, so an alarm is still scheduled for it, but no stored
        // habit has its id.
        Habit unknown = new Habit();
        unknown.id = 99;
        unknown.remind = true;
        unknown.repeatDay = 1;
        unknown.remindTime = millis(TODAY, MORNING);

        for (Habit habit : List.of(pending, done, unknown)) {
            ActionHandler.getInstance(context).scheduleHabitNotification(habit);
        }
        List<ScheduledAlarm> alarms = alarmsOf(ReceiverNotificationHabits.class);
        // All three habits get an alarm, so the narrowing to one notification has to happen when
        // each alarm fires.
        assertEquals(3, alarms.size());
        alarms.forEach(this::fire);

        Notification posted = onlyNotification();
        assertEquals("habit_channel", posted.getChannelId());
        assertEquals("read", title(posted));
        // The streak counts the consecutive done days before today. Yesterday and the day before
        // give 2.
        assertEquals("Keep your 2-day streak going!", text(posted));
    }

    @Test
    public void projectReminderOnlyForALiveProject() {
        // live ends five days after TODAY, which the text reports as 5 days left; old is archived.
        ProjectEntity live = project("launch", false);
        project("old", true);

        // Every stored project is handed to scheduling, yet only one alarm exists afterwards, so
        // the archived one is skipped at scheduling time.
        for (Object project : db.projectDao().getAll()) {
            ActionHandler.getInstance(context).scheduleProjectNotification((ProjectEntity) project);
        }

        ScheduledAlarm alarm = onlyAlarmOf(ReceiverNotificationProject.class);
        assertNextAt(MORNING, alarm);
        fire(alarm);
        Notification posted = onlyNotification();
        assertEquals("project_channel", posted.getChannelId());
        assertEquals("launch", title(posted));
        assertEquals("5 days left", text(posted));
    }

    @Test
    public void rescheduleWorkersRearmAtTheNewTimes() throws Exception {
        // Everything is first scheduled at MORNING. The stored times then move to EVENING without
        // calling the schedule methods again, so only the reschedule workers can move the alarms.
        context.getSharedPreferences("appTheme", 0).edit().putLong("dailyRemindTime", millis(TODAY, MORNING)).commit();
        Habit habit = habit("read");
        ProjectEntity project = project("launch", false);
        ActionHandler.getInstance(context).scheduleDailyNotification(0L);
        ActionHandler.getInstance(context).scheduleHabitNotification(habit);
        ActionHandler.getInstance(context).scheduleProjectNotification(project);

        context.getSharedPreferences("appTheme", 0).edit().putLong("dailyRemindTime", millis(TODAY, EVENING)).commit();
        habit.remindTime = millis(TODAY, EVENING);
        db.habitDao().update(habit);
        project.remindTime = millis(TODAY, EVENING);
        db.projectDao().update(project);
        // Each worker class must have exactly one job, enqueued by the matching schedule call
        // above.
        runEnqueued(WorkerRescheduleDaily.class);
        runEnqueued(WorkerRescheduleHabit.class);
        runEnqueued(WorkerRescheduleProject.class);

        // onlyAlarmOf also proves that each worker replaced its MORNING alarm instead of adding a
        // second one.
        assertNextAt(EVENING, onlyAlarmOf(ReceiverNotificationDaily.class));
        assertNextAt(EVENING, onlyAlarmOf(ReceiverNotificationHabits.class));
        assertNextAt(EVENING, onlyAlarmOf(ReceiverNotificationProject.class));
    }

    /**
     * Stores a daily habit started ten days ago with a MORNING reminder. The id from the insert is
     * kept so history rows and receivers can refer to it.
     */
    private Habit habit(String name) {
        Habit habit = new Habit();
        habit.name = name;
        habit.startDate = TODAY.minusDays(10);
        habit.repeatDay = 1;
        habit.remind = true;
        habit.remindTime = millis(TODAY, MORNING);
        habit.id = db.habitDao().insert(habit);
        return habit;
    }

    /**
     * Stores a project that runs from TODAY to five days later, with a MORNING reminder and the
     * given archived flag; the returned id is kept.
     */
    private ProjectEntity project(String title, boolean archived) {
        ProjectEntity project = new ProjectEntity(title, 0, "", TODAY, TODAY.plusDays(5), 0, archived, false,
                true, 1, millis(TODAY, MORNING), "");
        project.id = db.projectDao().insert(project);
        return project;
    }

    /** Runs the pending work of this worker class as WorkManager would: its factory, its enqueued input. */
    private void runEnqueued(Class<? extends Worker> workerClass) throws Exception {
        // Bypasses WorkManager's scheduler so the job runs now, on this thread. The job is found
        // by a tag equal to the worker's class name, so the schedule calls must tag it that way.
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(context);
        List<WorkInfo> infos = workManager.getWorkInfosByTag(workerClass.getName()).get();
        assertEquals(1, infos.size());
        WorkInfo info = infos.get(0);
        // WorkManager's database may not be read on the main thread.
        WorkSpec spec = CompletableFuture.supplyAsync(() ->
                workManager.getWorkDatabase().workSpecDao().getWorkSpec(info.getId().toString())).get();
        Configuration configuration = workManager.getConfiguration();
        // The parameters carry the job's id, its saved input data and its tags, with run attempt
        // and generation 0. The configuration's executors and worker factory complete them.
        WorkerParameters parameters = new WorkerParameters(info.getId(), spec.input, info.getTags(),
                new WorkerParameters.RuntimeExtras(), 0, 0, configuration.getExecutor(),
                workManager.getWorkTaskExecutor(), configuration.getWorkerFactory(), null, null);
        // The configured factory is asked first, with the class name saved in the WorkSpec as the
        // fallback, so the worker is built the way WorkManager would build it.
        Worker worker = (Worker) configuration.getWorkerFactory()
                .createWorkerWithDefaultFallback(context, spec.workerClassName, parameters);
        // doWork runs synchronously here, and any result other than success fails the test.
        assertEquals(ListenableWorker.Result.success(), worker.doWork());
    }

    /**
     * Keeps only the alarms whose PendingIntent was saved with an explicit component naming this
     * receiver class. Alarms without an operation or without a component are skipped.
     */
    private List<ScheduledAlarm> alarmsOf(Class<?> receiver) {
        List<ScheduledAlarm> alarms = new ArrayList<>();
        for (ScheduledAlarm alarm : shadowOf(context.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            Intent intent = alarm.operation == null ? null : shadowOf(alarm.operation).getSavedIntent();
            if (intent != null && intent.getComponent() != null
                    && intent.getComponent().getClassName().equals(receiver.getName())) {
                alarms.add(alarm);
            }
        }
        return alarms;
    }

    private ScheduledAlarm onlyAlarmOf(Class<?> receiver) {
        List<ScheduledAlarm> alarms = alarmsOf(receiver);
        assertEquals(1, alarms.size());
        return alarms.get(0);
    }

    /** The alarm goes off: its PendingIntent is sent and the broadcast is delivered. */
    private void fire(ScheduledAlarm alarm) {
        shadowOf(context.getSystemService(AlarmManager.class)).fireAlarm(alarm);
        // The broadcast is delivered through the main looper, so idling it makes the receiver
        // finish before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Exactly one notification may exist across every alarm fired so far; this is how the tests
     * show the other receivers posted nothing.
     */
    private Notification onlyNotification() {
        List<Notification> posted = shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, posted.size());
        return posted.get(0);
    }

    /** The alarm is the next moment at this time of day. */
    private static void assertNextAt(LocalTime time, ScheduledAlarm alarm) {
        // The trigger time is read in the system zone, the same zone millis used. So MORNING saved
        // as 07:45 comes back as 07:45.
        LocalDateTime when = LocalDateTime.ofInstant(Instant.ofEpochMilli(alarm.triggerAtTime), ZoneId.systemDefault());
        LocalDateTime now = LocalDateTime.now();
        assertEquals(time, when.toLocalTime());
        // The alarm must be strictly after now and at most one day later, so a time already passed
        // today must roll over to tomorrow.
        assertTrue(when + " is not within a day after " + now, when.isAfter(now) && !when.isAfter(now.plusDays(1)));
    }

    private static long millis(LocalDate day, LocalTime time) {
        return day.atTime(time).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static String title(Notification notification) {
        return notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
    }

    private static String text(Notification notification) {
        return notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    /**
     * Nulls a static field found by name, reaching private singleton fields through setAccessible.
     * If a field is renamed, getDeclaredField throws NoSuchFieldException and setUp fails.
     */
    private static void clearStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
