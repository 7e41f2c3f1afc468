/*
 * Packs many unrelated one-shot actions into one Runnable type so they can be posted to handlers
 * or executors. The constructor stores a kind code, a target and an argument, and run casts both
 * to whatever that kind expects. Kind 0 is the timeout posted by DelayedWorkTracker and hands the
 * token to its processor. The other kinds save tasks, show a dialog or toast, move focus or
 * scrolling, register a callback, run a command through an executor, or finish a job. Any unlisted
 * kind falls through to the job branch.
 */
package app.delayedwork;

import D0.E_2;

import E0.l_2;
import E0.y_2;

import app.ui.listeners.DismissDialogListener;
import app.ui.listeners.DialogActionListener;

import K0.f;

import app.todo.list.EditViewHolder;

import N0.j;

import app.todo.list.ChecklistAdapter;

import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import c.A_2;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.taldenex.todo.Activities.MainActivity;
import com.taldenex.todo.Activities.TaskHistoryActivity;
import com.taldenex.todo.Fragments.DailyFragment;
import com.taldenex.todo.R;
import com.taldenex.todo.RoomPackage.DatabaseHelper;

import app.planner.ui.ProjectDetailFragment;
import app.check.TaskItem;

import e1.o_2;

import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import t3.g_2;

/**
 * Runs one of several small tasks, selected by {@code kind}, on a target and an argument.
 */
public final class SwitchRunnable implements Runnable {
    /**
     * Values 0 to 13 have their own case; every other value, negative ones included, finishes a
     * job.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public SwitchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // The names are crossed: arg holds the target and value holds the argument, so each case
        // casts arg as the receiver.
        Object value = argument;
        Object arg = this.target;
        switch (kind) {
            case 0:
                DelayedWorkTracker tracker = (DelayedWorkTracker) arg;
                // Only passes the token and the code 3 on; the tracker's map entry for the token
                // stays in place.
                tracker.processor.i((l_2) value, 3);
                return;
            case 1:
                ((H.b_2) arg).h((Typeface) value);
                return;
            case 2:
                t2.a_2 updateInfo = (t2.a_2) value;
                int mode = MainActivity.INITIAL_MODE;
                MainActivity activity = (MainActivity) arg;
                // The dialog is built only while the activity is alive; if its window token is
                // still invalid, the BadTokenException is caught and logged instead of crashing.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    try {
                        o_2 builder = new o_2(activity);
                        builder.i(R.string.update_title);
                        h.b_2 alertParams = (h.b_2) builder.i;
                        // Sets the message by writing straight into the builder's parameter object
                        // rather than through a builder method.
                        alertParams.f = alertParams.a.getText(R.string.update_message);
                        builder.h(R.string.update_button, new DialogActionListener(0, activity, updateInfo));
                        builder.g(R.string.negative_button, new DismissDialogListener(1));
                        builder.j();
                    } catch (WindowManager.BadTokenException e) {
                        Log.w("MainActivity", "Error showing update dialog", e);
                    }
                }
                return;
            case 3:
                TaskHistoryActivity historyActivity = (TaskHistoryActivity) arg;
                // While search is visible the change is neither stored nor shown.
                if (!historyActivity.searchVisible) {
                    DatabaseHelper.getInstance(historyActivity).taskDao().update((TaskItem) value);
                    historyActivity.adapter.updateItems(historyActivity.historyTasks);
                }

                return;
            case 4:
                // Calls a on each listener in list order with field e of the argument; an empty
                // list does nothing.
                Iterator iterator = ((List) arg).iterator();
                while (iterator.hasNext()) {
                    ((J0.a_2) iterator.next()).a(((f) value).e);
                }

                return;
            case 5:
                // The UUID goes in string form, for example 123e4567-e89b-12d3-a456-426614174000.
                String id = ((UUID) value).toString();
                g_2.d("id.toString()", id);
                E_2.i((y_2) arg, id);
                return;
            case 6:
                // Targets the last row: with 5 items the position is 4. If that row has no view
                // holder, such as when it is not laid out, nothing is focused.
                int lastPosition = ((ChecklistAdapter) arg).items.size() - 1;
                EditViewHolder holder = (EditViewHolder) ((RecyclerView) value).findViewHolderForAdapterPosition(lastPosition);
                if (holder != null) {
                    holder.editor.requestFocus();
                }

                return;
            case 7:
                DailyFragment dailyFragment = (DailyFragment) arg;
                // Skips both the write and the order save while the initialized flag is set.
                if (!dailyFragment.initialized) {
                    DatabaseHelper.getInstance(dailyFragment.getContext()).taskDao().update((TaskItem) value);
                    dailyFragment.saveTaskOrder();
                }

                return;
            case 8:
                boolean introShown = DailyFragment.hasShownIntro;
                DailyFragment fragment = (DailyFragment) arg;
                // getClass only forces a NullPointerException on a null target; its result is
                // unused.
                fragment.getClass();
                // The button's left offset within its parent becomes the scroll x; y stays 0.
                int left = ((RadioButton) value).getLeft();
                ((HorizontalScrollView) fragment.binding.filterScrollView).smoothScrollTo(left, 0);
                return;
            case 9:
                ProjectDetailFragment projectFragment = (ProjectDetailFragment) arg;
                // Same pattern as case 7, gated on the filtering flag.
                if (!projectFragment.isFiltering) {
                    DatabaseHelper.getInstance(projectFragment.getContext()).taskDao().update((TaskItem) value);
                    projectFragment.saveTaskOrder();
                }

                return;
            case 10:
                Toast.makeText((Context) arg, (String) value, Toast.LENGTH_SHORT).show();
                return;
            case 11:
                int ignored = c.l_2.z;
                c.l_2 componentActivity = (c.l_2) arg;
                componentActivity.getClass();
                c.g_2 callback = new c.g_2((A_2) value, componentActivity);
                componentActivity.h_3.a(callback);
                return;
            case 12:
                Runnable command = (Runnable) value;
                j executor = (j) arg;
                // getClass again only fails fast on a null executor.
                executor.getClass();

                // The finally means executor.a runs whether the command returns or throws.
                try {
                    command.run();
                } finally {
                    executor.a();
                }

                return;
            case 13:
                // Same as case 12 with the roles swapped: the target is the command and the
                // argument the executor.
                Runnable task = (Runnable) arg;
                g_2.e("$command", task);
                j serialExecutor = (j) value;
                g_2.e("this$0", serialExecutor);

                try {
                    task.run();
                } finally {
                    serialExecutor.a();
                }

                return;
            default:
                int ignoredJobValue = JobInfoSchedulerService.h;
                JobInfoSchedulerService jobService = (JobInfoSchedulerService) arg;
                JobParameters jobParameters = (JobParameters) value;
                // Passing false tells JobScheduler the job is done and needs no reschedule.
                jobService.jobFinished(jobParameters, false);
        }
    }
}
