/*
 * Holds a habit id and a done date; neither constructor sets id, so it starts at 0.
 */
package app.check;

import java.time.LocalDate;

public final class HabitHistoryEntity {
    public long id;
    public long habitId;
    public LocalDate doneDate;

    public HabitHistoryEntity(long habitId, LocalDate doneDate) {
        this.habitId = habitId;
        this.doneDate = doneDate;
    }

    public HabitHistoryEntity() {
    }
}
