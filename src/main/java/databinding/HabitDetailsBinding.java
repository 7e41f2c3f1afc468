/*
 * Gives the habit details screen's code one final field per view, plus a nested CalendarBinding
 * for the month calendar. The constructor stores each argument in the field of the same name, with
 * no copy and no check. Because calendar is taken ready-made, the calendar's views have to be
 * bound before this object can be created.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;

/**
 * Views of HabitDetailsActivity's layout, in the order the activity looks them up; calendar holds the
 * included month calendar's views.
 */
public final class HabitDetailsBinding {
    public final RelativeLayout root;
    public final ImageView habitIcon;
    public final ImageView editButton;
    public final ImageView backButton;
    public final ImageView analyticsButton;
    public final ImageView deleteButton;
    public final TextView reminderTimeText;
    public final TextView remindDaysText;
    public final TextView startDateText;
    /**
     * Nested rather than flattened, so the calendar's views are reached through it, for example
     * calendar.monthTitle, and CalendarBinding can also be built on its own.
     */
    public final CalendarBinding calendar;
    public final LinearLayout contentLayout;
    /**
     * Two switches of the same type sit next to each other; swapping pauseSwitch and
     * reminderSwitch where this binding is built would still compile.
     */
    public final SwitchCompat pauseSwitch;
    public final SwitchCompat reminderSwitch;
    public final TextView bestStreakText;
    public final TextView descriptionText;
    public final TextView weekStartText;
    public final TextView trackingSinceText;
    /**
     * These three labels pair by name with reminderTimeText, remindDaysText and startDateText
     * above, but they are separate views with nothing linking them here.
     */
    public final TextView reminderTimeLabel;
    public final TextView remindDaysLabel;
    public final TextView startDateLabel;
    public final TextView currentStreakText;
    public final TextView habitNameText;
    public final TextView totalDoneText;

    /**
     * Twenty-three positional parameters that mirror the field order, many of them TextViews in a
     * row, so an argument put in the wrong place passes the compiler.
     */
    public HabitDetailsBinding(RelativeLayout root, ImageView habitIcon, ImageView editButton,
            ImageView backButton, ImageView analyticsButton, ImageView deleteButton,
            TextView reminderTimeText, TextView remindDaysText, TextView startDateText,
            CalendarBinding calendar, LinearLayout contentLayout, SwitchCompat pauseSwitch,
            SwitchCompat reminderSwitch, TextView bestStreakText, TextView descriptionText,
            TextView weekStartText, TextView trackingSinceText, TextView reminderTimeLabel,
            TextView remindDaysLabel, TextView startDateLabel, TextView currentStreakText,
            TextView habitNameText, TextView totalDoneText) {
        this.root = root;
        this.habitIcon = habitIcon;
        this.editButton = editButton;
        this.backButton = backButton;
        this.analyticsButton = analyticsButton;
        this.deleteButton = deleteButton;
        this.reminderTimeText = reminderTimeText;
        this.remindDaysText = remindDaysText;
        this.startDateText = startDateText;
        this.calendar = calendar;
        this.contentLayout = contentLayout;
        this.pauseSwitch = pauseSwitch;
        this.reminderSwitch = reminderSwitch;
        this.bestStreakText = bestStreakText;
        this.descriptionText = descriptionText;
        this.weekStartText = weekStartText;
        this.trackingSinceText = trackingSinceText;
        this.reminderTimeLabel = reminderTimeLabel;
        this.remindDaysLabel = remindDaysLabel;
        this.startDateLabel = startDateLabel;
        this.currentStreakText = currentStreakText;
        this.habitNameText = habitNameText;
        this.totalDoneText = totalDoneText;
    }
}
