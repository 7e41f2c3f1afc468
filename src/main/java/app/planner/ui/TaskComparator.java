/*
 * Orders TaskItem lists with one comparison in two steps: the done flag decides first, and the
 * caller's chosen order field breaks ties within each group.
 */
package app.planner.ui;

import app.check.TaskItem;

import java.util.Comparator;

/**
 * Moves done tasks below open ones and keeps the saved order within each group. kind 0 orders a
 * DailyFragment's list by dailyOrder, kind 1 a ProjectDetailFragment's by projectOrder. The
 * fragment is the list's owner and is kept only to tell the callers apart.
 */
public final class TaskComparator implements Comparator<TaskItem> {
    public final int kind;
    public final Object fragment;

    public TaskComparator(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public int compare(TaskItem a, TaskItem b) {
        if (a.done != b.done) {
            // Boolean.compare puts false before true. With a open and b done it returns a negative
            // number, so a sorts first.
            return Boolean.compare(a.done, b.done);
        }
        // Equal order values return 0, so such tasks keep whatever relative order the sort gives
        // them.
        return kind == 0 ? Integer.compare(a.dailyOrder, b.dailyOrder) : Integer.compare(a.projectOrder, b.projectOrder);
    }
}
