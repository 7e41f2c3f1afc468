package app.actions2;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

import com.taldenex.todo.Activities.TaskHistoryActivity;
import com.taldenex.todo.Fragments.DailyFragment;
import com.taldenex.todo.R;
import com.taldenex.todo.RoomPackage.DatabaseHelper;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import app.actions.ActionHandler;
import app.callbacks.OnDateSelectedListener;
import app.check.Habit;
import app.check.SubCheck;
import app.check.SubCheckDao;
import app.check.TaskItem;
import app.helpers.DragHelperBase;
import app.planner.ui.ProjectDetailFragment;
import app.theme.ThemeUtils;
import app.widget.util.WidgetUtils;

/**
 * Carries out the task options popup (DragHelperBase.showItemOptionsPopup) for one task, on the
 * screen that opened it; mode says which: 1 the daily list (a DailyFragment), 2 the task history
 * (a TaskHistoryActivity), 3 a project's tasks (a ProjectDetailFragment). Unless keepPopup is set,
 * the popup closes after an option, and the screen then shows the change.
 *
 * Options: 0 for a habit task pauses the habit, for a project task plans it for today; 1 renames
 * the task; 2 copies its text; 3 deletes it with its subtasks, after asking; 4 moves it to
 * tomorrow; 5 sorts its subtasks by name; 6 archives it or takes it out of the archive; 7 puts its
 * open subtasks before the done ones; 8 adds a copy of it with its subtasks; 9 unplans it (no
 * planned day); 10 picks its planned day.
 */
public final class TaskActionHandler implements OnDateSelectedListener {
    public final Object host;
    public final TaskItem item;
    public final int mode;
    public final boolean keepPopup;
    /** Set when the task no longer belongs on the host's list; the next refresh drops it. */
    public boolean removed;
    /** A copy made by option 8, added to the host's list after the task on the next refresh. */
    public TaskItem added;

    public TaskActionHandler(Object host, TaskItem item, int mode, boolean keepPopup) {
        this.host = host;
        this.item = item;
        this.mode = mode;
        this.keepPopup = keepPopup;
    }

    public Context getContext() {
        switch (mode) {
            case 1:
                return ((DailyFragment) host).getContext();
            case 2:
                return (TaskHistoryActivity) host;
            default:
                return ((ProjectDetailFragment) host).getContext();
        }
    }

    public void onOptionSelected(int option) {
        Context context = getContext();
        if (context == null) return;
        DatabaseHelper db = DatabaseHelper.getInstance(context);
        switch (option) {
            case 0:
                if (item.habitId != -1L) {
                    Habit habit = db.habitDao().getById(item.habitId);
                    if (habit != null) {
                        habit.disabled = true;
                        db.habitDao().update(habit);
                        ActionHandler.getInstance(context).cancelHabitNotification(habit);
                    }
                    removed = mode == 1;
                    closePopup();
                    return;
                }
                item.doingDate = LocalDate.now();
                break;
            case 1:
                closePopup();
                showRenameDialog(context);
                return;
            case 2:
                DragHelperBase.copyTaskToClipboard(context, item);
                closePopup();
                return;
            case 3:
                closePopup();
                showDeleteDialog(context);
                return;
            case 4:
                item.createDate = LocalDate.now().plusDays(1);
                removed = mode == 1;
                break;
            case 5:
                reorderSubtasks(db, Comparator.comparing(
                        (SubCheck subtask) -> subtask.name == null ? "" : subtask.name,
                        String.CASE_INSENSITIVE_ORDER));
                closePopup();
                return;
            case 6:
                item.archived = !item.archived;
                break;
            case 7:
                reorderSubtasks(db, Comparator.comparing((SubCheck subtask) -> subtask.done));
                closePopup();
                return;
            case 8:
                added = copyTask(db);
                closePopup();
                return;
            case 9:
                item.doingDate = null;
                removed = mode == 1 && item.projId != -1L;
                break;
            default:
                closePopup();
                ThemeUtils.showDatePickerDialog(context, item.doingDate, this);
                return;
        }
        db.taskDao().update(item);
        closePopup();
    }

    /** Option 10's picked day becomes the task's planned day. */
    @Override
    public void onDateSelected(LocalDate date) {
        Context context = getContext();
        if (context == null) return;
        item.doingDate = date;
        DatabaseHelper.getInstance(context).taskDao().update(item);
        removed = mode == 1 && item.projId != -1L && !date.isEqual(((DailyFragment) host).selectedDate);
        refreshHost();
    }

    /** The pass-on flag changed (CheckChange has stored it). */
    public void onTaskUpdated() {
        Context context = getContext();
        if (context != null) WidgetUtils.refreshAllWidgets(context);
    }

    public void onPopupDismissed() {
        refreshHost();
    }

    public void closePopup() {
        // Dismissing calls onPopupDismissed, which refreshes the host.
        if (!keepPopup && DragHelperBase.itemOptionsPopup != null && DragHelperBase.itemOptionsPopup.isShowing()) {
            DragHelperBase.itemOptionsPopup.dismiss();
        } else {
            refreshHost();
        }
    }

    /** Shows the host's list again with this task's change, and refreshes the widgets. */
    public void refreshHost() {
        Context context = getContext();
        List tasks;
        switch (mode) {
            case 1:
                tasks = ((DailyFragment) host).allTasks;
                break;
            case 2:
                tasks = ((TaskHistoryActivity) host).historyTasks;
                break;
            default:
                tasks = ((ProjectDetailFragment) host).tasks;
                break;
        }
        if (removed) {
            tasks.remove(item);
            removed = false;
        }
        if (added != null) {
            int index = tasks.indexOf(item);
            tasks.add(index + 1, added);
            added = null;
        }
        switch (mode) {
            case 1:
                ((DailyFragment) host).applyFilteredList(((DailyFragment) host).allTasks);
                break;
            case 2:
                TaskHistoryActivity activity = (TaskHistoryActivity) host;
                activity.refreshList(activity.historyTasks);
                activity.updateEmptyState();
                break;
            default:
                ProjectDetailFragment fragment = (ProjectDetailFragment) host;
                fragment.setupRecyclerView(fragment.tasks);
                fragment.updateEmptyState();
                break;
        }
        if (context != null) WidgetUtils.refreshAllWidgets(context);
    }

    public void showRenameDialog(Context context) {
        EditText input = new EditText(context);
        input.setText(item.name);
        input.setSelection(input.getText().length());
        new AlertDialog.Builder(context)
                .setTitle(R.string.task_rename)
                .setView(input)
                .setPositiveButton(R.string.task_save, (dialog, which) -> {
                    String name = input.getText().toString().trim();
                    // A blank name keeps the old one.
                    if (name.isEmpty()) return;
                    item.name = name;
                    DatabaseHelper.getInstance(context).taskDao().update(item);
                    refreshHost();
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    public void showDeleteDialog(Context context) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.delete_title)
                .setMessage(item.name)
                .setPositiveButton(R.string.delete, (dialog, which) -> {
                    DatabaseHelper db = DatabaseHelper.getInstance(context);
                    SubCheckDao subtaskDao = db.subtaskDao();
                    for (SubCheck subtask : (List<SubCheck>) subtaskDao.getSubChecksByParentId(item.id)) {
                        subtaskDao.deleteById(subtask.id);
                    }
                    db.taskDao().delete(item);
                    removed = true;
                    refreshHost();
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /** Stores the task's subtasks' order as the comparator sorts them (the sort is stable). */
    public void reorderSubtasks(DatabaseHelper db, Comparator<SubCheck> comparator) {
        SubCheckDao subtaskDao = db.subtaskDao();
        ArrayList<SubCheck> subtasks = new ArrayList<>((List<SubCheck>) subtaskDao.getSubChecksByParentId(item.id));
        subtasks.sort(Comparator.comparingInt((SubCheck subtask) -> subtask.order));
        subtasks.sort(comparator);
        for (int i = 0; i < subtasks.size(); i++) {
            SubCheck subtask = subtasks.get(i);
            if (subtask.order != i) {
                subtask.order = i;
                subtaskDao.updateSubCheck(subtask);
            }
        }
    }

    /** Inserts a copy of the task, not done, right after it in its lists, with copies of its subtasks. */
    public TaskItem copyTask(DatabaseHelper db) {
        TaskItem copy = new TaskItem(item.name, item.createDate, null, item.doingDate, item.projId, -1L,
                item.passOn, false, item.dailyOrder + 1, item.projectOrder + 1, item.expanded, item.archived,
                System.currentTimeMillis(), item.remindTime);
        copy.id = db.taskDao().insert(copy);
        SubCheckDao subtaskDao = db.subtaskDao();
        for (SubCheck subtask : (List<SubCheck>) subtaskDao.getSubChecksByParentId(item.id)) {
            subtaskDao.insertSubCheck(new SubCheck(subtask.name, copy.id, subtask.createDate, null,
                    false, subtask.order));
        }
        return copy;
    }
}
