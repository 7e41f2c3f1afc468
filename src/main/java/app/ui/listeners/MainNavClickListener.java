/*
 * Routes bottom-bar taps to MainActivity. Tabs 1 and 3 record the screen, swap the fragment and
 * highlight the bar; tab 0 is left to showDaily, and tab 2 shows a sheet without changing the
 * screen.
 */
package app.ui.listeners;

import android.view.View;

import app.billing.ProPurchaseManager;
import app.planner.ui.HabitListFragment;
import app.planner.ui.SettingsFragment;
import app.planner.ui.ProjectListSheet;

import com.taldenex.todo.Activities.MainActivity;

/**
 * MainActivity's bottom bar. tab: 0 daily (a second tap opens the date picker), 1 habits,
 * 2 the project list sheet, 3 settings, 4 the pro badge, which opens the pro dialog.
 */
public final class MainNavClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int tab;

    public MainNavClickListener(MainActivity activity, int tab) {
        this.activity = activity;
        this.tab = tab;
    }

    @Override
    public void onClick(View view) {
        MainActivity activity = this.activity;
        switch (tab) {
            case 0:
                activity.showDaily();
                break;
            case 1:
                // currentScreen and the bar index use separate numberings: habits is screen 2 and
                // bar index 2, but settings is screen 3 and bar index 4. BackPressHandler treats
                // every screen but 0 as away from daily.
                activity.currentScreen = 2;
                activity.replaceFragment(new HabitListFragment());
                activity.setSelectedTab(2);
                break;
            case 2:
                // The sheet lies over the current screen, so the screen and its tab stay as they are.
                ProjectListSheet sheet = activity.taskListSheet;
                // A new sheet is made only when none is showing, so repeated taps do not stack
                // sheets; the reference is kept so that the next tap can check it.
                if (sheet == null || !sheet.isAdded()) {
                    sheet = new ProjectListSheet();
                    activity.taskListSheet = sheet;
                    sheet.show(activity.getSupportFragmentManager(), "projects");
                }
                break;
            case 3:
                activity.currentScreen = 3;
                activity.replaceFragment(new SettingsFragment());
                activity.setSelectedTab(4);
                break;
            default:
                ProPurchaseManager.getInstance(activity).showProDialog(activity);
                break;
        }
    }
}
