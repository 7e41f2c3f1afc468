/*
 * Builds and wires the nested subtask list of one task row. Subtasks are loaded for the parent's
 * id, sorted and handed to a new TaskCheckAdapter, and the row's SubCheckRecycler gets a fresh
 * layout manager, adapter, tree-line decoration and drag helper. The colours and check icon are
 * copied from the TaskAdapter so that the parent row can be redrawn when a subtask changes.
 */
package app.todo.list;

import android.content.Context;
import android.graphics.drawable.LayerDrawable;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.taldenex.todo.Adapters.SubCheckRecycler;
import com.taldenex.todo.RoomPackage.DatabaseHelper;

import java.util.ArrayList;
import java.util.Comparator;

import app.actions2.WrappedTarget;
import app.callbacks.ItemActionListener;
import app.check.TaskItem;
import app.ui.AppUtils;
import app.ui.listeners.IntFieldExtractor;

/**
 * The subtask list inside one task row. TaskAdapter makes one on every bind; the constructor fills
 * the row's SubCheckRecycler with the task's subtasks (in their stored order) and wires it up:
 * a TaskCheckAdapter whose WrappedTarget (kind 25) points back here, so that ticking a subtask
 * updates this parent row (WrappedTarget.updateCompletion), the tree lines beside the rows, and
 * drag-to-reorder (DragReorderCallback mode 0). A recycled row drops the previous task's
 * decoration and drag helper first.
 */
public final class SubtaskListBinder {
    public final Context context;
    public final TaskItem task;
    public final TaskAdapter taskAdapter;
    public final int position;
    public final TaskViewHolder holder;
    public final ItemActionListener taskCallback;
    /** The subtasks shown, sorted by their order column. */
    public final ArrayList tasks;
    public final TaskCheckAdapter adapter;
    /** Title colour of a done parent task, and of an open one. */
    public final int completedTextColor;
    public final int defaultTextColor;
    /** The parent row's done icon. */
    public final LayerDrawable checkDrawable;

    public SubtaskListBinder(Context context, TaskItem task, TaskAdapter taskAdapter, int position,
            TaskViewHolder holder, ItemActionListener taskCallback, int dividerStart) {
        this.context = context;
        this.task = task;
        this.taskAdapter = taskAdapter;
        this.position = position;
        this.holder = holder;
        this.taskCallback = taskCallback;
        this.completedTextColor = taskAdapter.doneTextColor;
        this.defaultTextColor = taskAdapter.textColor;
        this.checkDrawable = taskAdapter.checkDrawable;

        // The result is sorted in place before the adapter gets it, so the adapter and this binder
        // share one ordered list.
        tasks = DatabaseHelper.getInstance(context).subtaskDao().getSubChecksByParentId(task.id);
        tasks.sort(Comparator.comparingInt(new IntFieldExtractor(2)));
        // Subtask rows start where the row's divider starts, under the parent's title.
        adapter = new TaskCheckAdapter(context, tasks, dividerStart, new WrappedTarget(25, this));

        SubCheckRecycler list = holder.subCheckList;
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        // A recycled row still carries the previous task's decoration. Removing every decoration
        // first leaves exactly one; without it the tree lines would be drawn once per past bind.
        while (list.getItemDecorationCount() > 0) {
            list.removeItemDecorationAt(0);
        }
        // A 1dp line halfway into the start padding, with a tick at the middle of each check icon.
        list.addItemDecoration(new DividerDecoration(context, AppUtils.dpToPx(context, 1.0f),
                defaultTextColor, adapter.iconSize / 2.0f, (float) dividerStart));
        // Detaching the old helper before making a new one keeps a recycled row from having two
        // touch helpers react to the same drag.
        if (list.itemTouchHelper != null) {
            list.itemTouchHelper.attachToRecyclerView(null);
        }
        // The new helper is stored on the list so that the next bind of this row can detach it.
        list.itemTouchHelper = new ItemTouchHelper(new DragReorderCallback(0, this));
        list.itemTouchHelper.attachToRecyclerView(list);
    }
}
