/*
 * Holds one task row as plain mutable fields that callers read and change in place; for example,
 * CheckChange sets passOn and then saves the whole object through the task DAO.
 */
package app.check;

import java.time.LocalDate;

/**
 * One row of checkTable: a task of a day, of a project (projId) or the companion task of a habit
 * (habitId). -1 in projId or habitId means none, which a new task starts with.
 */
public final class TaskItem {
    public long id;
    public String name;
    public LocalDate createDate;
    public LocalDate doneDate;
    public LocalDate doingDate;
    /**
     * Only the no-argument constructor keeps this -1 default. The full constructor overwrites it
     * with whatever is passed, so a caller wanting "no project" must pass -1 itself.
     */
    public long projId = -1;
    public long habitId = -1;
    public boolean passOn;
    public boolean done;
    public int dailyOrder;
    public int projectOrder;
    public boolean expanded;
    public boolean archived;
    public long createdTime;
    public long remindTime;

    /**
     * Copies every column except id, which this constructor leaves at 0.
     */
    public TaskItem(String name, LocalDate createDate, LocalDate doneDate, LocalDate doingDate, long projId,
            long habitId, boolean passOn, boolean done, int dailyOrder, int projectOrder, boolean expanded,
            boolean archived, long createdTime, long remindTime) {
        this.name = name;
        this.createDate = createDate;
        this.doneDate = doneDate;
        this.doingDate = doingDate;
        this.projId = projId;
        this.habitId = habitId;
        this.passOn = passOn;
        this.done = done;
        this.dailyOrder = dailyOrder;
        this.projectOrder = projectOrder;
        this.expanded = expanded;
        this.archived = archived;
        this.createdTime = createdTime;
        this.remindTime = remindTime;
    }

    /**
     * Leaves every field at its default: null dates and name, false flags, zero counters and
     * times, and -1 for projId and habitId.
     */
    public TaskItem() {
    }
}
