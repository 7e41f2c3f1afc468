/*
 * Settings screen for four reminder switches stored in the appTheme SharedPreferences: a master
 * switch plus daily, habits and projects, each defaulting to true. onCreate reads each flag and
 * checks its switch before attaching a RemindersCheckedListener, whose second argument (0 to 3)
 * tells it which switch it serves. The master flag enables or disables the other three switches,
 * and setDailyTimeEnabled greys out the daily time row. The daily time is read as milliseconds and
 * shown through AppUtils.formatTime, and the project and habit lists are loaded last.
 */
package com.taldenex.todo.Activities;

import bindings.RemindersBinding;

import app.ui.listeners.MultiListener;
import app.ui.listeners.RemindersCheckedListener;
import app.ui.listeners.RemindersClickListener;
import app.ui.listeners.TransitionActivity;

import app.theme.ThemeUtils;

import app.ui.AppUtils;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import c.n_2;

import com.taldenex.todo.RoomPackage.DatabaseHelper;

import java.util.ArrayList;
import java.util.Calendar;

import np.NPFog;

public class RemindersActivity extends TransitionActivity {

    /** Kind of the master switch (all reminders), the first of RemindersCheckedListener's kinds. */
    public static final int defaultValue = 0;

    /**
     * The appTheme preferences file, which here holds the four reminder flags and dailyRemindTime.
     */
    public SharedPreferences prefs;
    public RemindersBinding binding;
    /**
     * Milliseconds from prefs, or today at 09:10:30 in the default time zone when nothing is
     * saved.
     */
    public long dailyRemindTime;

    /**
     * Filled at the end of onCreate from the project and habit DAOs' getAll calls.
     */
    public ArrayList projectList;
    public ArrayList habitList;

    /**
     * Same required-view lookup as in the other activities: a null result throws
     * NullPointerException with the resource name, and the unchecked cast takes its type from the
     * caller.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T findRequiredView(View root, int id) {
        View child = I1.a_2.k(root, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(id)));
        }
        return (T) child;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeUtils.applyThemeMode(this);

        View view = getLayoutInflater().inflate(NPFog.d(2132774240), null, false);
        TextView dailyTimeText = findRequiredView(view, 2131296384);
        SwitchCompat allSwitch = findRequiredView(view, 2131297103);
        SwitchCompat dailySwitch = findRequiredView(view, 2131297104);
        SwitchCompat habitsSwitch = findRequiredView(view, 2131297105);
        SwitchCompat projectsSwitch = findRequiredView(view, 2131297107);
        Toolbar toolbar = findRequiredView(view, 2131297184);
        TextView dailyLabel = findRequiredView(view, 2131297227);
        LinearLayout root = (LinearLayout) view;
        binding = new RemindersBinding(root, dailyTimeText, allSwitch, dailySwitch, habitsSwitch,
                projectsSwitch, toolbar, dailyLabel);
        setContentView(root);
        n_2.a(this);

        // Makes sure the view helper's static state is set up first
        ViewCompat.setOnApplyWindowInsetsListener(
                binding.root,
                new MultiListener(5)
        );

        // Navigation icon clicks use RemindersClickListener kind 0, and the daily time text below
        // uses kind 1.
        binding.toolbar.setNavigationOnClickListener(new RemindersClickListener(
                this,
                0
        ));

        prefs = getSharedPreferences("appTheme", MODE_PRIVATE);

        final String ALL_REMINDS = "allReminders";
        boolean allReminded = prefs.getBoolean(ALL_REMINDS, true);
        // When the master flag is off, the three dependent switches are disabled but still show
        // their own saved states.
        binding.dailySwitch.setEnabled(allReminded);
        // setDailyTimeEnabled runs again in the daily step below, so the daily time row is enabled
        // only when both allReminders and dailyReminders are on.
        setDailyTimeEnabled(allReminded);
        binding.habitsSwitch.setEnabled(allReminded);
        binding.projectsSwitch.setEnabled(allReminded);
        // setChecked runs before the listener is attached, so restoring the saved value does not
        // call RemindersCheckedListener. The same order is kept for every switch below.
        binding.allSwitch.setChecked(allReminded);
        binding.allSwitch.setOnCheckedChangeListener(new RemindersCheckedListener(
                this,
                0
        ));

        final String DAILY_REMINDS = "dailyReminders";
        boolean dailyReminded = prefs.getBoolean(DAILY_REMINDS, true);
        // Example: with the master flag on and daily off this gives false, so the time row ends up
        // disabled even though the call above enabled it.
        setDailyTimeEnabled(allReminded && dailyReminded);
        binding.dailySwitch.setChecked(dailyReminded);
        binding.dailySwitch.setOnCheckedChangeListener(new RemindersCheckedListener(
                this,
                1
        ));

        // Fallback time for when nothing is saved: today at 09:10:30. MILLISECOND is not set, so
        // it keeps the value from getInstance.
        Calendar defaultCal = Calendar.getInstance();
        defaultCal.set(Calendar.HOUR_OF_DAY, 9);
        defaultCal.set(Calendar.MINUTE, 10);
        defaultCal.set(Calendar.SECOND, 30);
        dailyRemindTime = prefs.getLong("dailyRemindTime", defaultCal.getTimeInMillis());
        binding.dailyTimeText.setText(AppUtils.formatTime(this, dailyRemindTime));

        binding.dailyTimeText.setOnClickListener(new RemindersClickListener(
                this,
                1
        ));

        // The habits and projects flags are restored the same way, with listener kinds 2 and 3.
        final String HABITS_REMINDS = "habitsReminders";
        boolean habitsReminded = prefs.getBoolean(HABITS_REMINDS, true);
        binding.habitsSwitch.setChecked(habitsReminded);
        binding.habitsSwitch.setOnCheckedChangeListener(new RemindersCheckedListener(
                this,
                2
        ));

        final String PROJECT_REMINDS = "projectsReminders";
        boolean projectsReminded = prefs.getBoolean(PROJECT_REMINDS, true);
        binding.projectsSwitch.setChecked(projectsReminded);
        binding.projectsSwitch.setOnCheckedChangeListener(new RemindersCheckedListener(
                this,
                3
        ));

        projectList = DatabaseHelper.getInstance(this).projectDao().getAll();
        habitList = DatabaseHelper.getInstance(this).habitDao().getAll();
    }

    /**
     * The label and the time text are enabled together, and clickable follows enabled on the time
     * text, which carries the kind-1 click listener.
     */
    public final void setDailyTimeEnabled(boolean enabled) {
        binding.dailyLabel.setEnabled(enabled);
        binding.dailyTimeText.setEnabled(enabled);
        binding.dailyTimeText.setClickable(enabled);
    }
}
