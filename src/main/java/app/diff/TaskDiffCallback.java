/*
 * Gives DiffUtil the list sizes and two levels of comparison: identity by id, then equality of the
 * displayed fields. DiffUtil asks areContentsTheSame only for pairs that areItemsTheSame accepted.
 * A changed row is therefore rebound in place, while a new id is handled as a removal plus an
 * insertion.
 */
package app.diff;

import androidx.recyclerview.widget.DiffUtil;

import app.check.TaskItem;

import java.util.List;
import java.util.Objects;

/**
 * Compares the task list a screen shows with the one it is about to show, so the adapter gets only
 * the rows that changed. Rows are the same task when their ids match, and unchanged when the
 * fields a row shows match too.
 */
public final class TaskDiffCallback extends DiffUtil.Callback {
    public final List<TaskItem> oldList;
    public final List<TaskItem> newList;

    public TaskDiffCallback(List<TaskItem> oldList, List<TaskItem> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        // A renamed task with the same id still counts as the same item, so only its content is
        // redrawn.
        return oldList.get(oldPosition).id == newList.get(newPosition).id;
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        TaskItem a = oldList.get(oldPosition);
        TaskItem b = newList.get(newPosition);
        // Objects.equals lets null names or dates match each other. Changes to TaskItem fields
        // left out here do not trigger a rebind.
        return a.done == b.done && a.expanded == b.expanded && a.remindTime == b.remindTime
                && Objects.equals(a.name, b.name) && Objects.equals(a.createDate, b.createDate)
                && Objects.equals(a.doneDate, b.doneDate) && Objects.equals(a.doingDate, b.doingDate);
    }
}
