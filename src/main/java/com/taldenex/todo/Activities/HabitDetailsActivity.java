/*
 * Shows one habit's details screen and a month calendar of the days it was done. onCreate builds
 * the binding by hand from the inflated layout, reads the week-start preference, loads the habit
 * by the id in the intent and sets the calendar's month range. Only then does it call bindHabit.
 * bindHabit fills the texts, works out the best streak from the stored history, attaches the
 * switch and click listeners, and sets up the calendar with the done dates. The listeners, adapter
 * and scroll listener are each given the activity itself along with an integer code, and they
 * share its public fields.
 */
package com.taldenex.todo.Activities;

import app.ui.listeners.TransitionActivity;
import app.ui.listeners.MultiListener;
import app.ui.listeners.HabitDetailsClickListener;
import app.ui.listeners.HabitSwitchListener;
import app.ui.listeners.CalendarDayAdapter;

import app.check.HabitHistoryEntity;
import app.check.Habit;

import databinding.HabitDetailsBinding;
import databinding.CalendarBinding;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.ViewCompat;

import c.n_2;

import com.kizitonwose.calendar.view.CalendarView;
import com.taldenex.todo.RoomPackage.DatabaseHelper;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;

import np.NPFog;

import app.ui.AppUtils;
import app.widget.util.WidgetUtils;
import app.theme.ThemeUtils;
import app.ui.scroll.MonthScrollListener;
import app.util.StreakCounter;
import I1.a_2;

/**
 * Every field is public, and the activity is passed as this to each listener, the day adapter and
 * the scroll listener it creates.
 */
public class HabitDetailsActivity extends TransitionActivity {
    public HabitDetailsBinding binding;
    /**
     * Set in onCreate before bindHabit, which needs all three for calendar setup and the month
     * title.
     */
    public YearMonth currentMonth, startMonth, endMonth;
    /**
     * weekStartSunday starts true and is overwritten from the saved preference in onCreate before
     * bindHabit reads it.
     */
    public boolean weekStartSunday = true, limitReached = false;
    public Habit habit;
    /**
     * Replaced on every bindHabit call by a fresh database fetch; it keeps the order returned by
     * the DAO, not the sorted order.
     */
    public ArrayList<HabitHistoryEntity> habitHistory;
    /**
     * Holds the contrast color of the habit color, while the calendar gets a local variable of the
     * same name taken from the best-streak text instead.
     */
    public int textColor;
    /**
     * Index 0 of the ascending sorted history, which is the earliest done date.
     */
    public static final int DEFAULT_INDEX = 0;
    public int clickCount = 0;

    /**
     * bindHabit calls this with the negation of habit.disabled, so pausing a habit greys out its
     * schedule and reminder controls.
     */
    public final void setControlsEnabled(boolean enabled) {
        binding.startDateLabel.setEnabled(enabled);
        binding.startDateText.setEnabled(enabled);
        binding.startDateText.setClickable(enabled);
        binding.remindDaysLabel.setEnabled(enabled);
        binding.remindDaysText.setEnabled(enabled);
        binding.remindDaysText.setClickable(enabled);
        binding.reminderSwitch.setEnabled(enabled);
        // Disabling the controls also disables the reminder time fields; enabling them enables
        // those only while the reminder is on.
        setReminderEnabled(enabled && habit.remind);
    }

    public final void setReminderEnabled(boolean enabled) {
        binding.reminderTimeLabel.setEnabled(enabled);
        binding.reminderTimeText.setEnabled(enabled);
        binding.reminderTimeText.setClickable(enabled);
    }

    public final void bindHabit() {
        // The icon is tinted only when the resolved theme mode is zero or less; otherwise it keeps
        // its drawable's own color.
        if (ThemeUtils.resolveThemeMode(this) <= 0) {
            int color = ThemeUtils.adjustColorForTheme(this, habit.habitColor);
            binding.habitIcon.setColorFilter(color);
        }
        textColor = ThemeUtils.getContrastColor(habit.habitColor);
        binding.habitNameText.setText(habit.name);
        binding.descriptionText.setText(habit.desc);
        // habit.desc must be non-null here, because isEmpty is called on it directly.
        if (habit.desc.isEmpty()) binding.descriptionText.setVisibility(View.GONE);
        else {
            binding.descriptionText.setVisibility(View.VISIBLE);
        }
        // The streak count is turned into text by concatenating it with an empty string.
        binding.currentStreakText.setText(AppUtils.countStreakWithFallback(this, habit, LocalDate.now(), true) + "");

        // best streak: longest run of consecutive done days
        StringBuilder builder = new StringBuilder();
        // This list is sorted in place below and is also the source of the tracking start date
        // further down.
        ArrayList<HabitHistoryEntity> history = DatabaseHelper.getInstance(this).habitHistoryDao().getHabitHistories(habit.id);

        // ensure sorted by doneDate ASC
        history.sort(Comparator.comparing(h -> h.doneDate));

        int bestStreak;
        if (history.isEmpty()) {
            bestStreak = 0;
        } else {
            // For done dates on days 1, 2, 3, 5 and 6: current reaches 3, then day 5 breaks the
            // run, so maxStreak becomes 3 and current resets to 1; day 6 makes current 2, and the
            // result is max(3, 2) = 3. A duplicate date also resets current, because prev plus one
            // day never equals the same date.
            int maxStreak = 0;
            int current = 1;

            LocalDate prev = history.get(0).doneDate;

            for (int i = 1; i < history.size(); i++) {
                LocalDate curr = history.get(i).doneDate;

                if (prev.plusDays(1).isEqual(curr)) {
                    current++;
                } else {
                    maxStreak = Math.max(maxStreak, current);
                    current = 1;
                }

                prev = curr;
            }

            // The last run is never closed inside the loop, so it is compared here; with a single
            // entry the result is 1.
            bestStreak = Math.max(maxStreak, current);
        }
        // The builder is empty when passed, and an empty string is the last argument.
        binding.bestStreakText.setText(StreakCounter.appendAndBuild(builder, bestStreak, ""));

        // This is a second fetch, newest first, for the count and the calendar. The start date
        // below is the earliest entry of the history sorted above.
        habitHistory = DatabaseHelper.getInstance(this).habitHistoryDao().getHabitHistories(habit.id);
        // The total is the row count of the second fetch.
        binding.totalDoneText.setText(habitHistory.size() + "");
        if (habitHistory != null && !habitHistory.isEmpty()) {
            // Reads from history, the ascending sorted list, not from habitHistory.
            LocalDate startDate = history.get(DEFAULT_INDEX).doneDate;
            String relativeDay = AppUtils.relativeDayLabel(this, startDate);

            // When there is no relative label, the absolute short date is shown with a day count;
            // for a start ten days ago, days is 10, and 10 picks the plural form.
            if (relativeDay.isEmpty()) {
                long days = ChronoUnit.DAYS.between(startDate, LocalDate.now());
                binding.trackingSinceText.setText(getString(2131886297,
                        AppUtils.formatShortDate(this, startDate),
                        getResources().getQuantityString(2131755008, (int) days, days)
                ));
            } else {
                binding.trackingSinceText.setText(
                        getString(2131886296, relativeDay)
                );
            }
        } else {
            // With no history the tracking line is hidden rather than left blank.
            binding.trackingSinceText.setVisibility(View.GONE);
        }
        binding.startDateText.setText(AppUtils.formatDateWithRelative(this, habit.startDate));
        // Each click listener gets the activity and a distinct integer code: 4 to 9 here, and 0 to
        // 3 for the week-start text, calendar arrows and back button.
        binding.startDateText.setOnClickListener(new HabitDetailsClickListener(this, 4));
        // The checked state is set before the listener is attached, so on the first bind this call
        // does not reach HabitSwitchListener.
        binding.pauseSwitch.setChecked(habit.disabled);
        binding.pauseSwitch.setOnCheckedChangeListener(new HabitSwitchListener(this, 0));
        binding.remindDaysText.setText(AppUtils.formatDaysCount(this, habit.repeatDay));
        binding.remindDaysText.setOnClickListener(new HabitDetailsClickListener(this, 5));
        // Provisional state, which setControlsEnabled below may turn off when the habit is paused.
        setReminderEnabled(habit.remind);
        binding.reminderSwitch.setChecked(habit.remind);
        binding.reminderSwitch.setOnCheckedChangeListener(new HabitSwitchListener(this, 1));
        binding.reminderTimeText.setText(AppUtils.formatTime(this, habit.remindTime));
        binding.reminderTimeText.setOnClickListener(new HabitDetailsClickListener(this, 6));
        binding.editButton.setOnClickListener(new HabitDetailsClickListener(this, 7));
        binding.deleteButton.setOnClickListener(new HabitDetailsClickListener(this, 8));
        binding.analyticsButton.setOnClickListener(new HabitDetailsClickListener(this, 9));
        // Runs after the reminder switch is bound. setControlsEnabled also calls
        // setReminderEnabled, so the reminder time fields are enabled only when the habit is not
        // paused and its reminder is on.
        setControlsEnabled(!habit.disabled);
        //calender

        Drawable todayDrawable = getDrawable(NPFog.d(2132511822)),
                singleDay = getDrawable(NPFog.d(2132511827)),
                middleDay = getDrawable(NPFog.d(2132511825)),
                startDay = getDrawable(NPFog.d(2132511823)),
                endDay = getDrawable(NPFog.d(2132511824))
                ;
// Tint each drawable
        if (singleDay != null)
            singleDay.setColorFilter(habit.habitColor, android.graphics.PorterDuff.Mode.SRC_IN);
        // The today drawable is left untinted, while the four range drawables take the habit
        // color; SRC_IN keeps each shape's alpha and replaces its color.
        if (middleDay != null)
            middleDay.setColorFilter(habit.habitColor, android.graphics.PorterDuff.Mode.SRC_IN);
        if (startDay != null)
            startDay.setColorFilter(habit.habitColor, android.graphics.PorterDuff.Mode.SRC_IN);
        if (endDay != null)
            endDay.setColorFilter(habit.habitColor, android.graphics.PorterDuff.Mode.SRC_IN);
        // The bold face is derived from the best-streak text's typeface, so calendar days match
        // the screen's font family.
        Typeface typeface = binding.bestStreakText.getTypeface();
        Typeface typefaceBold = Typeface.create(typeface, Typeface.BOLD);
        int futureTextColor = AppUtils.resolveThemeAttr(this, com.google.android.material.R.attr.colorOutline);
        AppUtils.resolveThemeAttr(this, com.google.android.material.R.attr.colorSecondary);
        // This local shadows the field, so the day adapter gets the best-streak text's default
        // color and not the contrast color.
        @ColorInt int textColor = binding.bestStreakText.getTextColors().getDefaultColor();
        // The dates are added in habitHistory order; the adapter receives them as a plain list.
        ArrayList<LocalDate> selectedDates = new ArrayList<>();
        for (var e : habitHistory)
            selectedDates.add(e.doneDate);
        binding.weekStartText.setOnClickListener(new HabitDetailsClickListener(this, 0));
        binding.calendar.calendarView.setDayBinder(new CalendarDayAdapter(this, textColor, typeface,
                futureTextColor, todayDrawable, selectedDates, typefaceBold,
                middleDay, singleDay, endDay, startDay));


        // setup weekdays header
        DayOfWeek firstDay = weekStartSunday ? DayOfWeek.SUNDAY : DayOfWeek.MONDAY;
        // The seven header views are listed in display order, and setWeekDayHeaders labels them
        // starting from firstDay.
        ArrayList<TextView> weekDayViews = new ArrayList<>();
        weekDayViews.add(binding.calendar.weekDay1);
        weekDayViews.add(binding.calendar.weekDay2);
        weekDayViews.add(binding.calendar.weekDay3);
        weekDayViews.add(binding.calendar.weekDay4);
        weekDayViews.add(binding.calendar.weekDay5);
        weekDayViews.add(binding.calendar.weekDay6);
        weekDayViews.add(binding.calendar.weekDay7);
        ThemeUtils.setWeekDayHeaders(this, weekDayViews, firstDay);

// bind calendar
        binding.calendar.calendarView.setup(startMonth, endMonth, firstDay);
        // Scrolling must come after setup, since the month has to lie within startMonth to
        // endMonth.
        binding.calendar.calendarView.scrollToMonth(currentMonth);

        // month header
        binding.calendar.monthTitle.setText(currentMonth.format(java.time.format.DateTimeFormatter.ofPattern("MMM yyyy")));


// observe month scroll
        binding.calendar.calendarView.setMonthScrollListener(new MonthScrollListener(2, this));
        // The arrows get codes 2 for next and 1 for previous, and the scroll listener is created
        // with 2 and the activity.
        binding.calendar.nextButton.setOnClickListener(new HabitDetailsClickListener(this, 2));
        binding.calendar.previousButton.setOnClickListener(new HabitDetailsClickListener(this, 1));
        // Widgets are refreshed on every bind, so any call to bindHabit also updates home-screen
        // widgets.
        WidgetUtils.refreshAllWidgets(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme mode is applied before inflation, so the inflated views are created under it.
        super.onCreate(savedInstanceState);
        ThemeUtils.applyThemeMode(this);
        // The layout is inflated without a parent; its root is cast to RelativeLayout when the
        // binding is built.
        View root = getLayoutInflater().inflate(2131492894, null, false);
        ImageView habitIcon = requireView(root, 2131296354);
        ImageView editButton = requireView(root, 2131296371);
        ImageView backButton = requireView(root, 2131296374);
        ImageView analyticsButton = requireView(root, 2131296385);
        ImageView deleteButton = requireView(root, 2131296386);
        TextView reminderTimeText = requireView(root, 2131296411);
        TextView remindDaysText = requireView(root, 2131296413);
        TextView startDateText = requireView(root, 2131296419);
        // Results that are discarded, like this one, still throw when the view is absent, so each
        // lookup also checks that the view exists.
        requireView(root, 2131296690);
        // The calendar's controls are looked up under calendarRoot, not under the screen root.
        View calendarRoot = requireView(root, 2131296700);
        ImageView previousButton = requireView(calendarRoot, 2131296399);
        ImageView nextButton = requireView(calendarRoot, 2131296406);
        CalendarView calendarView = requireView(calendarRoot, 2131296604);
        TextView weekDay1 = requireView(calendarRoot, 2131296693);
        TextView weekDay2 = requireView(calendarRoot, 2131296694);
        TextView weekDay3 = requireView(calendarRoot, 2131296695);
        TextView weekDay4 = requireView(calendarRoot, 2131296696);
        TextView weekDay5 = requireView(calendarRoot, 2131296697);
        TextView weekDay6 = requireView(calendarRoot, 2131296698);
        TextView weekDay7 = requireView(calendarRoot, 2131296699);
        TextView monthTitle = requireView(calendarRoot, 2131297222);
        CalendarBinding calendar = new CalendarBinding(previousButton, nextButton, calendarView,
                weekDay1, weekDay2, weekDay3, weekDay4, weekDay5, weekDay6, weekDay7, monthTitle);
        requireView(root, 2131296701);
        LinearLayout contentLayout = requireView(root, 2131296705);
        requireView(root, 2131296713);
        requireView(root, 2131296720);
        requireView(root, 2131296722);
        SwitchCompat pauseSwitch = requireView(root, 2131297102);
        SwitchCompat reminderSwitch = requireView(root, 2131297108);
        requireView(root, 2131297184);
        TextView bestStreakText = requireView(root, 2131297204);
        TextView descriptionText = requireView(root, 2131297208);
        TextView weekStartText = requireView(root, 2131297215);
        TextView trackingSinceText = requireView(root, 2131297221);
        TextView reminderTimeLabel = requireView(root, 2131297227);
        TextView remindDaysLabel = requireView(root, 2131297229);
        TextView startDateLabel = requireView(root, 2131297231);
        TextView currentStreakText = requireView(root, 2131297232);
        TextView habitNameText = requireView(root, 2131297234);
        TextView totalDoneText = requireView(root, 2131297235);
        binding = new HabitDetailsBinding((RelativeLayout) root, habitIcon, editButton, backButton,
                analyticsButton, deleteButton, reminderTimeText, remindDaysText, startDateText, calendar,
                contentLayout, pauseSwitch, reminderSwitch, bestStreakText, descriptionText, weekStartText,
                trackingSinceText, reminderTimeLabel, remindDaysLabel, startDateLabel, currentStreakText,
                habitNameText, totalDoneText);
        // The content view is set only after every required view has been found.
        setContentView(root);
        n_2.a(this);
        ViewCompat.setOnApplyWindowInsetsListener(binding.contentLayout,
                new MultiListener(2));
        binding.backButton.setOnClickListener(new HabitDetailsClickListener(this, 3));
        // getting preference
        weekStartSunday = getSharedPreferences("appTheme", MODE_PRIVATE)
                .getBoolean("weekStartSunday", true);

        // -1 is the fallback when the extra is absent, and in that case no database lookup is
        // made.
        long habitId = getIntent().getLongExtra("habitId", -1);
        habit = habitId != -1
                ? DatabaseHelper.getInstance(this).habitDao().getById(habitId)
                : null;
        // On this early return the months, habitHistory and listeners stay unset, and the screen
        // shows the inflated layout unbound.
        if (habit == null) return;
        //calender
        currentMonth = YearMonth.now();
        // The range spans fourteen months: twelve before the current month, the current month
        // itself, and one after it.
        startMonth = currentMonth.minusMonths(12);
        endMonth = currentMonth.plusMonths(1);

        bindHabit();

        Log.d("D", habit.name + " ID: " + habit.id);
    }

    // Looks up a required child view and fails with its resource name when it is missing
    @SuppressWarnings("unchecked")
    private static <T extends View> T requireView(View parent, int id) {
        View view = a_2.k(parent, id);
        // The error message uses the resource name for the id, so a missing view is reported by
        // name rather than by number.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(parent.getResources().getResourceName(id)));
        }
        // The cast is unchecked, so a view of the wrong type surfaces as a ClassCastException at
        // the caller's assignment.
        return (T) view;
    }
}
