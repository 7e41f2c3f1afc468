/*
 * Filters a task list as text is typed; kind selects which screen supplies the full list and
 * receives the result. onTextChanged hands the current text to applySearch. applySearch keeps each
 * TaskItem whose name contains the query, ignoring case, and passes the matches to that screen's
 * list setter. An empty query restores the full list and resets the screen's filter control.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.RadioButton;

import com.taldenex.todo.Activities.TaskHistoryActivity;
import com.taldenex.todo.Fragments.DailyFragment;

import app.check.TaskItem;
import app.planner.ui.ProjectDetailFragment;

import java.util.ArrayList;

public final class SearchTextWatcher implements TextWatcher {

    // 0: task history, 1: daily list, anything else: project details
    public final int kind;
    /**
     * Must match kind: a TaskHistoryActivity, DailyFragment or ProjectDetailFragment. Any other
     * type throws ClassCastException on the first edit.
     */
    public final Object target;

    public SearchTextWatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Runs on every edit with the whole current text. Each keystroke therefore rebuilds the
        // filtered list from the full list rather than narrowing the previous result.
        applySearch(charSequence, i, i2, i3);
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
        }
    }

    private final void afterTaskHistoryTextChanged(Editable editable) {
    }

    private final void afterDailyTextChanged(Editable editable) {
    }

    private final void afterProjectTextChanged(Editable editable) {
    }

    private final void beforeTaskHistoryTextChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void beforeDailyTextChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void beforeProjectTextChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void applySearch(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
            case 0: {
                String query = charSequence.toString();
                TaskHistoryActivity taskHistoryActivity = (TaskHistoryActivity) this.target;
                // Empty text selects the All filter button and shows every task again.
                if (query.isEmpty()) {
                    ((RadioButton) taskHistoryActivity.binding.filterAll).setChecked(true);
                    taskHistoryActivity.refreshList(taskHistoryActivity.allTasks);
                } else {
                    ArrayList<TaskItem> list = new ArrayList<>();
                    // The cast assumes allTasks is an ArrayList of TaskItem; matches keep their
                    // original order.
                    for (TaskItem taskItem : (ArrayList<TaskItem>) taskHistoryActivity.allTasks) {
                        // Both sides are lowercased with the default locale, so "buy" matches a
                        // task named "Buy milk". A task with a null name throws
                        // NullPointerException.
                        if (taskItem.name.toLowerCase().contains(query.toLowerCase())) {
                            list.add(taskItem);
                        }
                    }
                    taskHistoryActivity.refreshList(list);
                }
                return;
            }
            case 1: {
                String query = charSequence.toString();
                DailyFragment dailyFragment = (DailyFragment) this.target;
                if (query.isEmpty()) {
                    // A cleared search resets the fragment's filter, shows all tasks, and then
                    // updates filter visibility, in that order.
                    dailyFragment.resetFilter();
                    dailyFragment.applyFilteredList(dailyFragment.allTasks);
                    dailyFragment.updateFilterVisibility();
                } else {
                    ArrayList<TaskItem> list = new ArrayList<>();
                    for (TaskItem taskItem : (ArrayList<TaskItem>) dailyFragment.allTasks) {
                        if (taskItem.name.toLowerCase().contains(query.toLowerCase())) {
                            list.add(taskItem);
                        }
                    }
                    dailyFragment.applyFilteredList(list);
                }
                return;
            }
            default: {
                String query = charSequence.toString();
                ProjectDetailFragment projectDetailFragment = (ProjectDetailFragment) this.target;
                if (query.isEmpty()) {
                    // Checks the All chip again and rebuilds the recycler view from the project's
                    // full task list.
                    projectDetailFragment.binding.chipAll.setChecked(true);
                    projectDetailFragment.setupRecyclerView(projectDetailFragment.tasks);
                } else {
                    ArrayList<TaskItem> list = new ArrayList<>();
                    for (TaskItem taskItem : (ArrayList<TaskItem>) projectDetailFragment.tasks) {
                        if (taskItem.name.toLowerCase().contains(query.toLowerCase())) {
                            list.add(taskItem);
                        }
                    }
                    projectDetailFragment.setupRecyclerView(list);
                }
                return;
            }
        }
    }
}
