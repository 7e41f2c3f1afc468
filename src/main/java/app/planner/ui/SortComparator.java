/*
 * Orders TaskItem objects for list sorting, with the rule picked by the int given at construction:
 * 0 compares create dates, 2 compares them with the arguments swapped, 1 compares done state then
 * done date, and any other value compares done state then create date with the arguments swapped.
 * Every date comparison goes through ProjectDetailFragment.compareDates.
 */
package app.planner.ui;

import app.check.TaskItem;

import java.time.LocalDate;
import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int sortType;
    public final Object presenter;

    public SortComparator(Object todoListPresenter, int i) {
        this.sortType = i;
        this.presenter = todoListPresenter;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int compareDates;
        int i = this.sortType;
        TaskItem task = (TaskItem) obj;
        TaskItem task2 = (TaskItem) obj2;
        // Case 2 passes the dates in the opposite order to case 0, so for every pair it gives the
        // opposite sign.
        switch (i) {
            case 0:
                LocalDate dueDate = task.createDate;
                LocalDate dueDate2 = task2.createDate;
                compareDates = ProjectDetailFragment.compareDates(dueDate, dueDate2);
                break;
            case 1:
                boolean completedA = task.done;
                boolean completedB = task2.done;
                if (completedA == completedB) {
                    LocalDate completedDateB = task2.doneDate;
                    LocalDate completedDateA = task.doneDate;
                    compareDates = ProjectDetailFragment.compareDates(completedDateB, completedDateA);
                    break;
                } else {
                    // The arguments are swapped here, so a done task against an undone one gives
                    // Boolean.compare(false, true) = -1 and done tasks come first.
                    compareDates = Boolean.compare(completedB, completedA);
                    break;
                }
            case 2:
                LocalDate dueDateB = task2.createDate;
                LocalDate dueDateA = task.createDate;
                compareDates = ProjectDetailFragment.compareDates(dueDateB, dueDateA);
                break;
            default:
                boolean completedA2 = task.done;
                boolean completedB2 = task2.done;
                if (completedA2 == completedB2) {
                    LocalDate dueDateA2 = task.createDate;
                    LocalDate dueDateB2 = task2.createDate;
                    compareDates = ProjectDetailFragment.compareDates(dueDateB2, dueDateA2);
                    break;
                } else {
                    // Unlike case 1, undone tasks come first here, because Boolean.compare(false,
                    // true) = -1 puts the undone one earlier.
                    compareDates = Boolean.compare(completedA2, completedB2);
                    break;
                }
        }
        return compareDates;
    }
}
