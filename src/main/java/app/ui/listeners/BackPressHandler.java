/*
 * Back handler constructed with true, so it is enabled from the start and takes every back press
 * of its screen; kind picks which screen's rule runs.
 */
package app.ui.listeners;

import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.taldenex.todo.Activities.MainActivity;
import com.taldenex.todo.Activities.TaskHistoryActivity;

/**
 * Back press of a screen; kind selects it.
 * 0 MainActivity: from any other screen back goes to the daily screen; on the daily screen it
 * closes the app.
 * 1 TaskHistoryActivity: an open search is closed first; otherwise the screen is closed.
 */
public final class BackPressHandler extends OnBackPressedCallback {
    public final Object target;
    public final int kind;

    public BackPressHandler(Object target, int kind) {
        super(true);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        switch (kind) {
            case 0: {
                MainActivity activity = (MainActivity) target;
                // Any currentScreen other than 0 counts as away from daily, so back always returns
                // to daily before it can close the app.
                if (activity.currentScreen != 0) {
                    activity.showDaily();
                } else {
                    activity.finish();
                }
                break;
            }
            // Every kind other than 0 is treated as TaskHistoryActivity.
            default: {
                TaskHistoryActivity activity = (TaskHistoryActivity) target;
                // A null binding skips the search check and closes the screen.
                if (activity.binding != null && activity.binding.searchPanel.getVisibility() == View.VISIBLE) {
                    activity.setSearchMode(false);
                } else {
                    activity.finish();
                }
                break;
            }
        }
    }
}
