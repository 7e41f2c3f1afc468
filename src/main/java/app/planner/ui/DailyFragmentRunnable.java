/*
 * Runnable posted for one DailyFragment with a kind code. Only kind 2 does anything, and every
 * other kind runs as a no-op.
 */
package app.planner.ui;

import com.taldenex.todo.Fragments.DailyFragment;

/**
 * Work posted for a DailyFragment; kind selects it. 2: after a task was added on top of the list,
 * the list scrolls back to the top so the new task is in sight.
 */
public final class DailyFragmentRunnable implements Runnable {
    public final DailyFragment fragment;
    public final int kind;

    public DailyFragmentRunnable(DailyFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                // The fragment's view may be gone by the time this runs.
                if (fragment.binding != null) {
                    // The scroll goes to adapter position 0. Because this runnable is posted, it
                    // runs after the code that posted it has returned.
                    fragment.binding.taskRecyclerView.smoothScrollToPosition(0);
                }
                break;
            default:
                break;
        }
    }
}
