/*
 * Handles a habit action from HabitListFragment: action 0 opens the habit's detail screen, and
 * every other action saves a new habit with the task that stands for it, then refreshes the list.
 */
package app.planner.ui;

import android.content.Intent;

import app.actions.ActionHandler;
import app.check.Habit;
import app.check.TaskItem;

import com.taldenex.todo.Activities.HabitDetailsActivity;
import com.taldenex.todo.R;
import com.taldenex.todo.RoomPackage.DatabaseHelper;

import app.planner.callbacks.HabitActionListener;

public final class HabitClickHandler implements HabitActionListener {
    public final HabitListFragment fragment;
    public final int action;

    public HabitClickHandler(HabitListFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onItemAction(Habit habit) {
        switch (action) {
            case 0 -> {
                Intent intent = new Intent(fragment.getContext(), HabitDetailsActivity.class);
                intent.putExtra("habitId", habit.id);
                fragment.startActivity(intent);
                // The slide animation is set on the activity right after startActivity.
                fragment.requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
            default -> onAddHabit(habit);
        }
    }

    /**
     * Puts the new habit last by using the current list size as its order, so 4 existing habits
     * give order 4. The generated id links the companion task through habitId, which is how the
     * daily list tells habit tasks from ordinary ones (habitId -1).
     */
    private void onAddHabit(Habit habit) {
        habit.order = fragment.habits.size();
        long id = habit.id = DatabaseHelper.getInstance(fragment.getContext()).habitDao().insert(habit);
        TaskItem task = new TaskItem();
        task.name = habit.name;
        task.createDate = habit.startDate;
        task.createdTime = System.currentTimeMillis();
        task.habitId = id;
        DatabaseHelper.getInstance(fragment.getContext()).taskDao().insert(task);

        // The list is rebuilt after both inserts, and a reminder is scheduled only when remind is
        // set.
        fragment.setupRecyclerView();
        if (habit.remind)
            ActionHandler.getInstance(fragment.getContext()).scheduleHabitNotification(habit);
    }
}
