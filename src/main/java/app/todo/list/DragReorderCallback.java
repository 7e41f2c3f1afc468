/*
 * Reorders a list while a row is dragged, for one of five screens chosen by mode, and writes the
 * new order out at each move step. Every branch first dismisses one of the shared DragHelperBase
 * popups, reads both adapter positions and rejects negative ones. Modes 1 and 3 work on a filtered
 * visible list and map the move back onto the full list before calling saveTaskOrder. Modes 0, 2
 * and the default swap two entries, then renumber and update every row through the database. After
 * the data changes, the owner's adapter is notified with the same two positions.
 */
package app.todo.list;

import android.content.Context;
import android.util.Log;
import android.widget.PopupWindow;

import app.check.Habit;
import app.check.SubCheck;
import app.check.ProjectEntity;
import app.check.TaskItem;
import app.helpers.DragHelperBase;
import app.planner.ui.ProjectDetailFragment;
import app.planner.ui.HabitListFragment;
import app.planner.ui.ProjectListSheet;
import app.widget.util.WidgetUtils;
import com.taldenex.todo.Fragments.DailyFragment;
import com.taldenex.todo.RoomPackage.DatabaseHelper;

import java.util.Collections;

import recycler.ItemMoveCallback;
import recycler.ListAdapter;
import recycler.ViewHolder;

public final class DragReorderCallback extends ItemMoveCallback {
    /**
     * Cast to the screen type that the mode expects on every move, so a mismatched mode and owner
     * throws ClassCastException.
     */
    public final Object owner;
    // selects which screen's list the owner is and how it is reordered
    public final int mode;

    /**
     * The int becomes mode; onMove uses it to decide which owner type is expected.
     */
    public DragReorderCallback(int i, Object owner) {
        super();
        this.mode = i;
        this.owner = owner;
    }

    /**
     * In modes 1 and 3, returns true only when the data was moved. Modes 0 and 2 always return
     * false, even after a swap. The default branch returns true whenever both positions are valid.
     */
    @Override
    public final boolean onMove(ViewHolder source, ViewHolder target) {
        switch (this.mode) {
            case 3: {
                // Closes the shared item-options popup if it is open, before any reordering.
                PopupWindow popupWindow = DragHelperBase.itemOptionsPopup;
                if ((popupWindow != null && popupWindow.isShowing())) {
                    DragHelperBase.itemOptionsPopup.dismiss();
                }
                int fromPosition = source.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                boolean moved = false;
                if (fromPosition >= 0 && toPosition >= 0) {
                    ProjectDetailFragment projectDetailFragment = (ProjectDetailFragment) this.owner;
                    // Adapter positions index visibleTasks, which can hold fewer items than tasks.
                    // Both positions are bounds-checked there, and the items are then located in
                    // tasks with indexOf.
                    if (fromPosition < projectDetailFragment.visibleTasks.size() && toPosition < projectDetailFragment.visibleTasks.size()) {
                        TaskItem fromItem = (TaskItem) projectDetailFragment.visibleTasks.get(fromPosition);
                        TaskItem toItem = (TaskItem) projectDetailFragment.visibleTasks.get(toPosition);
                        int fromIndex = projectDetailFragment.tasks.indexOf(fromItem);
                        int toIndex = projectDetailFragment.tasks.indexOf(toItem);
                        // Example: visible [B, D] and tasks [A, B, C, D]. Moving 0 to 1 gives
                        // fromIndex 1 and toIndex 3, so removing B and inserting it at 3 yields
                        // [A, C, D, B], and the visible list becomes [D, B]. If either item is
                        // missing from tasks, nothing changes and false is returned.
                        if (fromIndex != -1 && toIndex != -1) {
                            TaskItem movedItem = (TaskItem) projectDetailFragment.tasks.remove(fromIndex);
                            projectDetailFragment.tasks.add(toIndex, movedItem);
                            projectDetailFragment.visibleTasks.remove(fromPosition);
                            projectDetailFragment.visibleTasks.add(toPosition, movedItem);
                            // Both lists are updated before saveTaskOrder runs, and the adapter is
                            // told about visible positions, not full-list indices.
                            projectDetailFragment.saveTaskOrder();
                            projectDetailFragment.taskAdapter.notifyItemMoved(fromPosition, toPosition);
                            moved = true;
                        }
                    }
                }
                return moved;
            }
            // Same mapping as the branch above, on DailyFragment's visibleTasks and allTasks,
            // saved through its saveTaskOrder and adapter.
            case 1: {
                PopupWindow popupWindow = DragHelperBase.itemOptionsPopup;
                if ((popupWindow != null && popupWindow.isShowing())) {
                    DragHelperBase.itemOptionsPopup.dismiss();
                }
                int fromPosition = source.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                boolean moved = false;
                if (fromPosition >= 0 && toPosition >= 0) {
                    DailyFragment dailyFragment = (DailyFragment) this.owner;
                    if (fromPosition < dailyFragment.visibleTasks.size() && toPosition < dailyFragment.visibleTasks.size()) {
                        TaskItem fromItem = (TaskItem) dailyFragment.visibleTasks.get(fromPosition);
                        TaskItem toItem = (TaskItem) dailyFragment.visibleTasks.get(toPosition);
                        int fromIndex = dailyFragment.allTasks.indexOf(fromItem);
                        int toIndex = dailyFragment.allTasks.indexOf(toItem);
                        if (fromIndex != -1 && toIndex != -1) {
                            TaskItem movedItem = (TaskItem) dailyFragment.allTasks.remove(fromIndex);
                            dailyFragment.allTasks.add(toIndex, movedItem);
                            dailyFragment.visibleTasks.remove(fromPosition);
                            dailyFragment.visibleTasks.add(toPosition, movedItem);
                            dailyFragment.saveTaskOrder();
                            dailyFragment.adapter.notifyItemMoved(fromPosition, toPosition);
                            moved = true;
                        }
                    }
                }
                return moved;
            }
            case 2: {
                // This branch closes the shared date popup rather than the options popup.
                PopupWindow popupWindow = DragHelperBase.datePopup;
                if ((popupWindow != null && popupWindow.isShowing())) {
                    DragHelperBase.datePopup.dismiss();
                }
                int fromPosition = source.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                HabitListFragment projectListFragment = (HabitListFragment) this.owner;
                // -1 (NO_POSITION) while a layout is pending: the step is ignored.
                if (fromPosition < 0 || toPosition < 0) {
                    return false;
                }
                // Swaps the two entries. Every habit's order is then rewritten to its new list
                // index and each habit is updated through habitDao, so n habits cost n updates per
                // move step.
                Collections.swap(projectListFragment.habits, fromPosition, toPosition);
                for (int index = 0; index < projectListFragment.habits.size(); index++) {
                    ((Habit) projectListFragment.habits.get(index)).order = index;
                    DatabaseHelper.getInstance(projectListFragment.requireContext()).habitDao().update((Habit) projectListFragment.habits.get(index));
                }
                ListAdapter projectAdapter = projectListFragment.adapter;
                // The adapter may be null; the data and database are still reordered.
                if (projectAdapter != null) {
                    projectAdapter.notifyItemMoved(fromPosition, toPosition);
                }
                return false;
            }
            case 0: {
                PopupWindow popupWindow = DragHelperBase.datePopup;
                if ((popupWindow != null && popupWindow.isShowing())) {
                    DragHelperBase.datePopup.dismiss();
                }
                int fromPosition = source.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                SubtaskListBinder taskListDialog = (SubtaskListBinder) this.owner;
                // Swaps only when both positions fit the list (-1 while a layout is pending does
                // not). Otherwise the positions and size are logged and nothing changes.
                if (fromPosition >= 0 && toPosition >= 0 && fromPosition <= taskListDialog.tasks.size() - 1 && toPosition <= taskListDialog.tasks.size() - 1) {
                    // After the swap, each sub-item is renumbered by index and saved with
                    // updateSubCheck, then refreshAllWidgets runs with the binder's context.
                    Collections.swap(taskListDialog.tasks, fromPosition, toPosition);
                    for (int index = 0; index < taskListDialog.tasks.size(); index++) {
                        ((SubCheck) taskListDialog.tasks.get(index)).order = index;
                        DatabaseHelper.getInstance(taskListDialog.context).subtaskDao().updateSubCheck((SubCheck) taskListDialog.tasks.get(index));
                    }
                    Context context = taskListDialog.context;
                    WidgetUtils.refreshAllWidgets(context);
                    ListAdapter taskListDialogAdapter = taskListDialog.adapter;
                    if (taskListDialogAdapter != null) {
                        taskListDialogAdapter.notifyItemMoved(fromPosition, toPosition);
                    }
                    return false;
                }
                // Reached only when a position is negative or past the end; the values are logged
                // under tag D.
                Log.d("D", "from index: " + fromPosition + "\nto index: " + toPosition + "\nsize: " + taskListDialog.tasks.size());
                return false;
            }
            // Any other mode reorders a ProjectListSheet's active tasks and saves them through the
            // project table.
            default: {
                PopupWindow popupWindow = DragHelperBase.labelPopup;
                if ((popupWindow != null && popupWindow.isShowing())) {
                    DragHelperBase.labelPopup.dismiss();
                }
                int fromPosition = source.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                ProjectListSheet taskListSheet = (ProjectListSheet) this.owner;
                if (fromPosition < 0 || toPosition < 0) {
                    return false;
                }
                // Same swap-and-renumber as the habit branch, over activeProjects.
                Collections.swap(taskListSheet.activeProjects, fromPosition, toPosition);
                for (int index = 0; index < taskListSheet.activeProjects.size(); index++) {
                    ((ProjectEntity) taskListSheet.activeProjects.get(index)).order = index;
                    DatabaseHelper.getInstance(taskListSheet.requireContext()).projectDao().update((ProjectEntity) taskListSheet.activeProjects.get(index));
                }
                ListAdapter taskListSheetAdapter = taskListSheet.adapter;
                if (taskListSheetAdapter != null) {
                    taskListSheetAdapter.notifyItemMoved(fromPosition, toPosition);
                }
                // Unlike the habit and sub-item branches, a valid move here returns true.
                return true;
            }
        }
    }
}
