/*
 * Header item in TaskAdapter's grouped rows, holding the date that the header labels.
 */
package app.todo.list;

import java.time.LocalDate;

public final class DateHeader {
    public LocalDate date;
}
