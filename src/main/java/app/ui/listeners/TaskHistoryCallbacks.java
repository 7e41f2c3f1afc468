/*
 * Receives sort-popup choices and task item events for the task history screen. Each sort reorders
 * historyTasks in place, redraws the list from it and checks the filterAll radio button. Item
 * events either open an options popup or persist a changed task.
 */
package app.ui.listeners;

import android.widget.RadioButton;

import com.taldenex.todo.Activities.TaskHistoryActivity;
import com.taldenex.todo.RoomPackage.DatabaseHelper;

import java.time.LocalDate;
import java.util.Comparator;

import app.actions2.TaskActionHandler;
import app.todo.list.TaskViewHolder;
import app.check.TaskItem;
import app.helpers.DragHelperBase;
import app.callbacks.TaskSortListener;
import app.callbacks.ItemActionListener;

public final class TaskHistoryCallbacks implements TaskSortListener, ItemActionListener {
    public final TaskHistoryActivity activity;

    public TaskHistoryCallbacks(TaskHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void sortByNameAscending() {
        // Keys from FieldExtractor mode 0 are compared ignoring case; for example, apple sorts
        // before Banana. A null key would make CASE_INSENSITIVE_ORDER throw NullPointerException.
        activity.historyTasks.sort(Comparator.comparing(new FieldExtractor(0), String.CASE_INSENSITIVE_ORDER));

        activity.refreshList(activity.historyTasks);
        ((RadioButton) activity.binding.filterAll).setChecked(true);
    }

    @Override
    public void sortByDateAscending() {
        // TaskDateComparator receives mode 2 and this callback object; the other sorts use modes
        // 0, 3 and 1.
        activity.historyTasks.sort(new TaskDateComparator(this, 2));
        activity.refreshList(activity.historyTasks);
        ((RadioButton) activity.binding.filterAll).setChecked(true);
    }

    @Override
    public void sortByNameDescending() {
        // Uses the same key as the ascending name sort, reversed, so Banana comes before apple.
        activity.historyTasks.sort(Comparator.comparing(new FieldExtractor(0), String.CASE_INSENSITIVE_ORDER).reversed());

        activity.refreshList(activity.historyTasks);
        ((RadioButton) activity.binding.filterAll).setChecked(true);
    }

    @Override
    public void onTaskLongClick(TaskViewHolder v, TaskItem entity) {
        int i = TaskHistoryActivity.defaultFilter;
        TaskHistoryActivity activity = this.activity;
        // Opens the options popup for the long-pressed task, with actions sent to a
        // TaskActionHandler of mode 2 bound to that entity.
        DragHelperBase.showItemOptionsPopup(false, activity, v, entity, new TaskActionHandler(activity, entity, 2, false));
    }

    @Override
    public void sortByCompletion() {
        activity.historyTasks.sort(new TaskDateComparator(this, 0));
        activity.refreshList(activity.historyTasks);
        ((RadioButton) activity.binding.filterAll).setChecked(true);
    }

    @Override
    public void onTaskChanged(TaskItem task) {
        int i = TaskHistoryActivity.defaultFilter;
        TaskHistoryActivity activity = this.activity;
        // Marking a task done stamps today's date and replaces any earlier doneDate, while an
        // undone task keeps its old doneDate.
        if (task.done) {
            task.doneDate = LocalDate.now();
        }

        DatabaseHelper.getInstance(activity)
                .taskDao()
                .update(task);

        // The empty state is refreshed only after the row has been written.
        activity.updateEmptyState();
    }

    @Override
    public void sortByDueDate() {
        activity.historyTasks.sort(new TaskDateComparator(this, 3));
        activity.refreshList(activity.historyTasks);

        ((RadioButton) activity.binding.filterAll).setChecked(true);
    }

    @Override
    public void sortByPriority() {
        activity.historyTasks.sort(new TaskDateComparator(this, 1));
        activity.refreshList(activity.historyTasks);

        ((RadioButton) activity.binding.filterAll).setChecked(true);
    }
}
