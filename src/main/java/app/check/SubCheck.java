/*
 * A plain mutable record. The full constructor sets every field except id, which stays 0 so
 * TableInsertAdapter's nullif(?, 0) lets the database pick it. The empty constructor leaves every
 * field at its default.
 */
package app.check;

import java.time.LocalDate;

/**
 * One row of subCheckTable: a subtask of the task whose id is parentCheckId.
 */
public final class SubCheck {
    public long id;
    public String name;
    public long parentCheckId;
    public LocalDate createDate;
    public LocalDate doneDate;
    public boolean done;
    public int order;

    public SubCheck(String name, long parentCheckId, LocalDate createDate, LocalDate doneDate, boolean done,
            int order) {
        this.name = name;
        this.parentCheckId = parentCheckId;
        this.createDate = createDate;
        this.doneDate = doneDate;
        this.done = done;
        this.order = order;
    }

    public SubCheck() {
    }
}
