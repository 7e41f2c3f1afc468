/*
 * Checks that TaskDateComparator, built with a null first argument and 3, orders tasks by due
 * date, earliest first. A task with no due date goes after every task that has one.
 */
package app.ui.listeners;

import static org.junit.Assert.assertEquals;

import app.check.TaskItem;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The history screen's sort orders. */
@RunWith(RobolectricTestRunner.class)
public class TaskDateComparatorTest {
    /**
     * The create date is fixed, so tasks differ only in done and due dates. The -1 pair fills the
     * project and habit ids.
     */
    private static TaskItem task(String name, LocalDate doneDate, LocalDate dueDate) {
        return new TaskItem(name, LocalDate.of(2026, 1, 1), doneDate, dueDate, -1, -1, true, true, 0, 0, false, false, 0, 0);
    }

    @Test
    public void sortByDueDateOrdersByTheDueDate() {
        LocalDate day = LocalDate.of(2026, 2, 1);
        List<TaskItem> tasks = new ArrayList<>(List.of(
                task("late", day, day.plusDays(9)),
                task("early", day.plusDays(5), day.plusDays(1)),
                task("none", day.plusDays(2), null)));
        // sortByDueDate's rule (TaskHistoryCallbacks)
        tasks.sort(new TaskDateComparator(null, 3));
        // The due dates are day+9, day+1 and none. So early (day+1) precedes late (day+9), even
        // though late was done first, and none comes last.
        assertEquals(List.of("early", "late", "none"), tasks.stream().map(t -> t.name).collect(Collectors.toList()));
    }
}
