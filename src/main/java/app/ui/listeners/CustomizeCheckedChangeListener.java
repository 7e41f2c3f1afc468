/*
 * Routes a RadioGroup selection to the screen that owns the group. On the customize screen the
 * checked id sets a theme type and refreshes the preview. On the daily list and on a project's
 * task list it applies a task filter. The fragment methods do the filtering; this class only maps
 * chip ids to calls.
 */
package app.ui.listeners;

import android.widget.RadioGroup;

import com.taldenex.todo.Activities.CustomizeActivity;
import com.taldenex.todo.Fragments.DailyFragment;
import com.taldenex.todo.R;

import app.planner.ui.ProjectDetailFragment;

/**
 * One class serves three radio groups. mode picks both the branch and the type obj is
 * cast to, so the two must be passed together or the cast throws ClassCastException.
 */
public final class CustomizeCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final int mode;
    public final Object obj;

    public CustomizeCheckedChangeListener(int mode, Object obj) {
        this.mode = mode;
        this.obj = obj;
    }

    @Override
    /*--
    * Depending on the mode, the checked id picks the theme on the CustomizeActivity
    * or a task filter on the daily or project list.
     */
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (this.mode) {
            case 0:
                CustomizeActivity customizeActivity = (CustomizeActivity) this.obj;
                // Theme types are 0 for light, 1 for dark and 2 for AMOLED. Any other id,
                // including -1 when the group is cleared, leaves themeType as it was, yet the
                // preview below is still refreshed.
                if (checkedId == R.id.rb_theme_light) {
                    customizeActivity.themeType = 0;
                }
                if (checkedId == R.id.rb_theme_dark) {
                    customizeActivity.themeType = 1;
                }
                if (checkedId == R.id.rb_theme_amoled) {
                    customizeActivity.themeType = 2;
                } else {
                    int defaultIndex = CustomizeActivity.DEFAULT_INDEX;
                }
                customizeActivity.updateThemePreview();
                break;
            case 1:
                final boolean shownIntro = DailyFragment.hasShownIntro;
                final DailyFragment mainFragment = (DailyFragment) this.obj;
                // The all chip restores the full list from allTasks instead of filtering, then
                // updates the filter visibility. An id that matches no chip, such as -1 after a
                // clear, changes nothing.
                if (checkedId == R.id.chip_all) {
                    mainFragment.applyFilteredList(mainFragment.allTasks);
                    mainFragment.updateFilterVisibility();
                }
                if (checkedId == R.id.chip_no_start_date) {
                    mainFragment.filterNoStartDate();
                }
                if (checkedId == R.id.chip_has_end_date) {
                    mainFragment.filterHasEndDate();
                }
                if (checkedId == R.id.chip_start_only) {
                    mainFragment.filterStartOnly();
                }
                // Both branches break, so the daily case never falls through into the project cast
                // below.
                if (checkedId == R.id.chip_completed) {
                    mainFragment.showCompletedTasks();
                    break;
                } else {
                    break;
                }
            default:
                // Any mode other than 0 or 1 lands here, so obj must be a ProjectDetailFragment.
                // The all chip rebuilds the list from the fragment's full tasks list.
                ProjectDetailFragment projectDetailFragment = (ProjectDetailFragment) this.obj;
                if (checkedId == R.id.chip_project_all) {
                    projectDetailFragment.setupRecyclerView(projectDetailFragment.tasks);
                }
                if (checkedId == R.id.chip_unstarred) {
                    projectDetailFragment.showUnstarredTasks();
                }
                if (checkedId == R.id.chip_starred) {
                    projectDetailFragment.showStarredTasks();
                }
                if (checkedId == R.id.chip_project_completed) {
                    projectDetailFragment.showCompletedTasks();
                    break;
                } else {
                    break;
                }
        }
    }
}
