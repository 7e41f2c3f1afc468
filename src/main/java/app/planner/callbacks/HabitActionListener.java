/*
 * Callback with a single method that receives the habit a row or the editor acts on.
 */
package app.planner.callbacks;

import app.check.Habit;

/**
 * Told of a habit: tapped in the habit list, or saved in the habit editor.
 */
public interface HabitActionListener {
    void onItemAction(Habit habit);
}
