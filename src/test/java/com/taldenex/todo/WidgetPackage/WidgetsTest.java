/*
 * Robolectric tests that drive the app's home-screen widgets end to end: habits and tasks are
 * seeded through the Room DAOs, widgets are created and clicked through ShadowAppWidgetManager,
 * and the rendered views are read back. Each test starts from a cleared DatabaseHelper singleton,
 * which tearDown closes again, and with InitializationProvider already run. Every action that
 * sends an intent (a tap, a pin, an alarm) is followed by idling the main looper, since the
 * broadcasts and redraws are handled there and the assertions would otherwise see the old views.
 */
package com.taldenex.todo.WidgetPackage;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import app.check.CheckDao;
import app.check.Habit;
import app.check.HabitHistoryEntity;
import app.check.TaskItem;
import app.ui.AppUtils;
import app.widget.util.WidgetUtils;

import com.taldenex.todo.Activities.WidgetAddTaskActivity;
import com.taldenex.todo.R;
import com.taldenex.todo.RoomPackage.DatabaseHelper;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    /**
     * Read once when the class loads, so every seeded date and expected cell counts from the same
     * day.
     */
    private static final LocalDate TODAY = LocalDate.now();
    private Context context;
    private ShadowAppWidgetManager widgets;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Cleared so the first getInstance in this test opens a database for this test's
        // application instead of returning one left from an earlier test.
        DatabaseHelper.instance = null;
        // The system's part: the manifest's provider starts WorkManager before any component runs.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.taldenex.todo.androidx-startup");
        widgets = shadowOf(AppWidgetManager.getInstance(context));
    }

    @After
    public void tearDown() {
        if (DatabaseHelper.instance != null) {
            DatabaseHelper.instance.close();
            DatabaseHelper.instance = null;
        }
    }

    /**
     * Inserts a habit that began 30 days before TODAY, so every day these tests mark lies after
     * its start; returns the row id from insert.
     */
    private long habit(String name) {
        Habit habit = new Habit();
        habit.name = name;
        habit.startDate = TODAY.minusDays(30);
        habit.repeatDay = 1;
        habit.habitColor = 0xFF388E3C;
        return DatabaseHelper.getInstance(context).habitDao().insert(habit);
    }

    private void done(long habitId, LocalDate day) {
        DatabaseHelper.getInstance(context).habitHistoryDao().insertHabitHistory(new HabitHistoryEntity(habitId, day));
    }

    /**
     * Looks the row up by its formatted date; the tests read null as not done.
     */
    private HabitHistoryEntity history(long habitId, LocalDate day) {
        return DatabaseHelper.getInstance(context).habitHistoryDao().getHabitHistory(habitId, AppUtils.formatDate(day));
    }

    /** Places a habit widget and binds it to the habit as the habit picker's choice does. */
    private int placeHabitWidget(long habitId) {
        // createWidget already runs the provider for the still unbound widget, so after the id is
        // bound to the habit the habit widgets must be refreshed to show it.
        int widgetId = widgets.createWidget(WidgetHabitProvider.class, R.layout.widget_habit);
        WidgetUtils.saveHabitWidgetId(context, widgetId, habitId);
        WidgetUtils.refreshHabitWidgets(context);
        return widgetId;
    }

    /** The habit widget the launcher binds for the app's pin request, once it has answered. */
    private int pinHabitWidget(long habitId) {
        // Ids before the request, so the pinned widget is the one id that is new afterwards.
        int[] before = habitWidgetIds();
        // Pinning is reported as supported so that the request goes through.
        widgets.setRequestPinAppWidgetSupported(true);
        WidgetUtils.requestPinHabitWidget(context, habitId, null);
        // Handles the answer to the pin request on the main looper before the ids are read again.
        shadowOf(getMainLooper()).idle();
        return Arrays.stream(habitWidgetIds()).filter(id -> Arrays.stream(before).noneMatch(old -> old == id)).findFirst().getAsInt();
    }

    private int[] habitWidgetIds() {
        return AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, WidgetHabitProvider.class));
    }

    private String text(int widgetId, int viewId) {
        return ((TextView) widgets.getViewFor(widgetId).findViewById(viewId)).getText().toString();
    }

    private void tap(int widgetId, int viewId) {
        widgets.getViewFor(widgetId).findViewById(viewId).performClick();
        // Delivers the click's intent and the redraw it causes before the caller asserts.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void habitWidgetShowsStreakAndDayCellTogglesItsDay() {
        long habitId = habit("Read");
        done(habitId, TODAY.minusDays(1));
        done(habitId, TODAY.minusDays(2));
        int widgetId = placeHabitWidget(habitId);
        assertEquals("Read", text(widgetId, R.id.habit_name_tv));
        // Today is not done yet, so the streak ending yesterday is shown.
        assertEquals("2", text(widgetId, R.id.streak_tv));

        // The fourth of the seven cells is three days back.
        tap(widgetId, R.id.day4_frame);
        // Three days back now joins yesterday and the day before, so the run grows from 2 to 3.
        assertNotNull(history(habitId, TODAY.minusDays(3)));
        assertEquals("3", text(widgetId, R.id.streak_tv));

        // A second tap on the same cell deletes the row again, taking the streak back to 2.
        tap(widgetId, R.id.day4_frame);
        assertNull(history(habitId, TODAY.minusDays(3)));
        assertEquals("2", text(widgetId, R.id.streak_tv));
    }

    @Test
    public void pinBindsTheNewHabitWidgetToTheHabit() {
        int placed = placeHabitWidget(habit("Read"));
        int pinned = pinHabitWidget(habit("Walk"));
        assertEquals("Walk", text(pinned, R.id.habit_name_tv));
        assertEquals("Read", text(placed, R.id.habit_name_tv));
    }

    @Test
    public void pinnedHabitIsClaimedOnlyOnce() {
        pinHabitWidget(habit("Walk"));
        // Placed normally after the pin; the pinned habit must not be handed to it too, so it
        // shows the empty container of an unbound widget.
        int later = widgets.createWidget(WidgetHabitProvider.class, R.layout.widget_habit);
        assertEquals(View.VISIBLE, widgets.getViewFor(later).findViewById(R.id.widget_empty_container).getVisibility());
    }

    @Test
    public void quickAddSavesTheTaskOnTopOfTheDayAndFinishes() {
        // Five days ahead rather than today, so the date can only come from the selectedDate
        // extra.
        LocalDate day = TODAY.plusDays(5);
        CheckDao tasks = DatabaseHelper.getInstance(context).taskDao();
        TaskItem first = new TaskItem("first", day, null, null, -1, -1, false, false, 0, 0, false, false, 0, 0);
        first.id = tasks.insert(first);

        // The daily widget's add button intent (WidgetDailyTaskProvider.updateWidget), which its
        // RemoteViews never deliver: the widget stops at the hidden colour presets before building it.
        Intent add = new Intent(context, WidgetAddTaskActivity.class)
                .putExtra("selectedDate", AppUtils.formatDate(day))
                .putExtra("widgetId", 1)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // setup takes the activity through create, start and resume before its sheet's dialog is
        // read.
        WidgetAddTaskActivity activity = Robolectric.buildActivity(WidgetAddTaskActivity.class, add).setup().get();
        Dialog sheet = activity.dateSheet.dialog;
        ((EditText) sheet.findViewById(R.id.task_title_input)).setText("  Buy milk  ");
        sheet.findViewById(R.id.task_save_button).performClick();
        // Advances the main looper by a second, so posts delayed up to that long also run before
        // the checks.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The new task is the one whose id differs from the first; get throws if none was saved.
        TaskItem saved = tasks.findByDate(AppUtils.formatDate(day)).stream().filter(t -> t.id != first.id).findFirst().get();
        assertEquals("Buy milk", saved.name);
        assertTrue(saved.passOn);
        // The new task takes position 0 and the task already on that day moves down to 1.
        assertEquals(0, saved.dailyOrder);
        assertEquals(1, tasks.findById(first.id).dailyOrder);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void midnightAlarmRedrawsHabitWidgetWithCurrentStreak() {
        long habitId = habit("Read");
        int widgetId = placeHabitWidget(habitId);
        assertEquals("0", text(widgetId, R.id.streak_tv));

        WidgetUtils.scheduleDailyAlarm(context);
        ShadowAlarmManager alarms = shadowOf(context.getSystemService(AlarmManager.class));
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // Start of tomorrow in the system zone, as epoch milliseconds.
        long midnight = TODAY.plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // The trigger must fall in the first second after that midnight: for midnight M, any value
        // from M to M + 999 passes.
        assertTrue(alarm.getTriggerAtMs() >= midnight && alarm.getTriggerAtMs() < midnight + 1000);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertEquals(WidgetUpdateReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // Today is marked done without a refresh, so only the alarm can make the widget show it.
        done(habitId, TODAY);
        // Firing sends the receiver's intent; idling delivers it and the redraw, after which
        // today's entry makes the streak 1.
        alarms.fireAlarm(alarm);
        shadowOf(getMainLooper()).idle();
        assertEquals("1", text(widgetId, R.id.streak_tv));
    }
}
