/*
 * A plain mutable record with an empty constructor. TableInsertAdapter.bindColumns writes its
 * fields in habitTable's column order, storing startDate as text and the two booleans as 0 or 1.
 */
package app.check;

import java.time.LocalDate;

/**
 * One row of habitTable. A habit is due from startDate on, every repeatDay days; disabled pauses
 * it, and remind with remindTime sets its reminder.
 */
public final class Habit {
    public long id;
    public String name;
    public String desc;
    public boolean disabled;
    public LocalDate startDate;
    public int repeatDay;
    public boolean remind;
    public long remindTime;
    public int order;
    public int habitColor;
    public String habitEmoji;

    public Habit() {
    }
}
