/*
 * Each test builds a habit that started 30 days before DAY and marks days as done by counting back
 * from DAY. countStreak walks back from the given day in steps of repeatDay and stops at the first
 * step that is not done. With true, countStreakWithFallback starts at the day before when the
 * given day is not done yet. setUp and tearDown reset the DatabaseHelper singleton so every test
 * starts on an empty history.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import app.check.Habit;
import app.check.HabitHistoryDao;
import app.check.HabitHistoryEntity;

import com.taldenex.todo.RoomPackage.DatabaseHelper;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The streak that the habit reminder, the habit widget and the daily widget show. */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    private static final LocalDate DAY = LocalDate.of(2026, 3, 10);
    private Context context;
    private Habit habit;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        DatabaseHelper.instance = null;
        habit = new Habit();
        habit.name = "run";
        habit.startDate = DAY.minusDays(30);
        habit.repeatDay = 1;
        habit.id = DatabaseHelper.getInstance(context).habitDao().insert(habit);
    }

    @After
    public void tearDown() {
        DatabaseHelper.instance.close();
        DatabaseHelper.instance = null;
    }

    private void doneDaysBefore(int... days) {
        HabitHistoryDao history = DatabaseHelper.getInstance(context).habitHistoryDao();
        for (int day : days) {
            history.insertHabitHistory(new HabitHistoryEntity(habit.id, DAY.minusDays(day)));
        }
    }

    @Test
    public void streakStepsByTheRepeatInterval() {
        habit.repeatDay = 2;
        // With repeatDay 2 the walk checks 0, 2, 4 and 6 days back: 0, 2 and 4 are done and 6 is
        // not, so the streak is 3. Days 5 and 8 fall between the steps and are never looked at.
        doneDaysBefore(0, 2, 4, 5, 8);
        assertEquals(3, AppUtils.countStreak(context, habit, DAY));
    }

    @Test
    public void streakEndsAtTheFirstGap() {
        // From DAY, days 0 and 1 are done and 2 is missing, so 2. From DAY-3, days 3, 4 and 5 are
        // done and 6 is missing, so 3. From DAY-2 that day itself is not done, so 0.
        doneDaysBefore(0, 1, 3, 4, 5);
        assertEquals(2, AppUtils.countStreak(context, habit, DAY));
        assertEquals(3, AppUtils.countStreak(context, habit, DAY.minusDays(3)));
        assertEquals(0, AppUtils.countStreak(context, habit, DAY.minusDays(2)));
    }

    @Test
    public void aDayNotYetDoneFallsBackToTheStreakEndingYesterday() {
        doneDaysBefore(1, 2, 3);
        // DAY itself is not done. With the fallback the run ending the day before (days 1, 2, 3)
        // gives 3; without it the result is 0.
        assertEquals(3, AppUtils.countStreakWithFallback(context, habit, DAY, true));
        assertEquals(0, AppUtils.countStreakWithFallback(context, habit, DAY, false));
        // Once DAY is done too, the run covers days 0 to 3 and the count is 4 with no fallback
        // needed.
        doneDaysBefore(0);
        assertEquals(4, AppUtils.countStreakWithFallback(context, habit, DAY, true));
    }
}
