/*
 * Checks that DragReorderCallback refuses a move when both holders have no adapter position, for
 * kind 2 over a habit list and kind 4 over a project list. It returns false and leaves the backing
 * list exactly as it was.
 */
package app.todo.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import app.check.Habit;
import app.check.ProjectEntity;
import app.planner.ui.HabitListFragment;
import app.planner.ui.ProjectListSheet;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import recycler.ViewHolder;

@RunWith(RobolectricTestRunner.class)
public class DragReorderCallbackTest {
    /** A row that is not laid out yet: its adapter position is -1. */
    private static ViewHolder pendingRow() {
        return new ViewHolder(new View(RuntimeEnvironment.getApplication())) {
        };
    }

    @Test
    public void dragStepWhileLayoutIsPendingChangesNothing() {
        HabitListFragment habits = new HabitListFragment();
        Habit habit = new Habit();
        // A mutable copy, so a swap or removal would really change it and fail the assert below.
        habits.habits = new ArrayList<>(List.of(habit));
        // Both holders report -1, so there is no valid index to swap and onMove has to return
        // false.
        assertFalse(new DragReorderCallback(2, habits).onMove(pendingRow(), pendingRow()));
        assertEquals(List.of(habit), habits.habits);

        ProjectListSheet projects = new ProjectListSheet();
        ProjectEntity project = new ProjectEntity();
        projects.activeProjects = new ArrayList<>(List.of(project));
        assertFalse(new DragReorderCallback(4, projects).onMove(pendingRow(), pendingRow()));
        assertEquals(List.of(project), projects.activeProjects);
    }
}
