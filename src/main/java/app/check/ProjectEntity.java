/*
 * Holds one project with every column of projectTable as a public field. ProjectDao builds these
 * from cursor rows and hands them to its adapters for insert, update and delete.
 */
package app.check;

import java.time.LocalDate;

public final class ProjectEntity {
    public boolean archived;
    public String description;
    public boolean deleted;
    public boolean remind;
    public long remindTime;
    public String title;
    public LocalDate endDate;
    public LocalDate startDate;
    public String emoji;
    public int repeatDay;
    public int order;
    public int color;
    public long id;

    /**
     * Takes every column except id, with color second instead of in table order. ProjectDao sets
     * id after calling this constructor.
     */
    public ProjectEntity(String title, int color, String description, LocalDate startDate, LocalDate endDate, int order,
            boolean archived, boolean deleted, boolean remind, int repeatDay,
            long remindTime, String emoji) {
        this.title = title;
        this.color = color;
        this.description = description;
        this.startDate = startDate;
        this.endDate = endDate;
        this.order = order;
        this.archived = archived;
        this.deleted = deleted;
        this.remind = remind;
        this.repeatDay = repeatDay;
        this.remindTime = remindTime;
        this.emoji = emoji;
    }

    /**
     * Leaves text and dates null, flags false and numbers 0.
     */
    public ProjectEntity() {
    }
}
