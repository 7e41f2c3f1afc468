/*
 * Reacts to callbacks from the project detail screen by reading and changing the
 * ProjectDetailFragment's own state: its tasks and visibleTasks lists, view binding, adapter and
 * project. Each sort callback reorders fragment.tasks in place, saves that order, rebuilds the
 * list from it and checks the all-tasks chip. Saving a task inserts it and its subchecks through
 * DatabaseHelper, then puts it at the top of both lists. A changed task may trigger a milestone
 * and confetti, gets a done date, may be re-sorted, and is then written back, while a saved
 * project is updated and its image, notification and cover refreshed.
 */
package app.planner.ui;

import app.actions.ActionHandler;
import app.actions2.TaskActionHandler;
import app.check.SubCheck;
import app.check.ProjectEntity;
import app.check.SubCheckDao;
import app.check.TaskItem;
import app.databinding.FragmentProjectDetailBinding;
import app.helpers.DragHelperBase;
import app.billing.ProPurchaseManager;
import app.milestone.MilestoneHelper;
import app.todo.list.TaskViewHolder;
import app.ui.AppUtils;
import callbacks.ProjectEditorCallback;
import app.callbacks.ExportDoneListener;
import app.callbacks.ItemActionListener;
import callbacks.SaveCallback;
import app.callbacks.TaskSortListener;
import app.ui.listeners.FieldExtractor;
import app.ui.scroll.MonthScrollListener;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.taldenex.todo.RoomPackage.DatabaseHelper;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import np.NPFog;

/**
 * Handles task related events and actions for the project detail fragment.
 */
public final class TodoListPresenter implements SaveCallback, TaskSortListener, ItemActionListener, ExportDoneListener, ProjectEditorCallback {
    /**
     * The presenter keeps no state of its own, and every callback reads and writes this fragment's
     * fields and views.
     */
    public final ProjectDetailFragment fragment;

    public TodoListPresenter(ProjectDetailFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void scheduleReminder() {
        // Shows the ProPurchaseManager secondary info dialog on the host activity, and
        // requireActivity throws IllegalStateException when the fragment is not attached.
        ProPurchaseManager.getInstance(fragment.getContext()).showSecondaryInfoDialog(fragment.requireActivity());
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void sortByDateAscending() {
        // The new order is saved right after sorting, so the stored order matches fragment.tasks
        // before the list is rebuilt from it.
        fragment.tasks.sort(new SortComparator(this, 0));
        fragment.saveTaskOrder();
        fragment.setupRecyclerView(fragment.tasks);
        fragment.binding.chipAll.setChecked(true);
    }

    @Override
    public void showExportNotice() {
        // Without a context the whole notice is skipped, because every drawable and color below is
        // looked up through it.
        if (fragment.getContext() != null) {
            p2.j snackbar = p2.j.f(fragment.binding.root, 2131886512);
            p2.g_2 snackbarView = snackbar.i_2;
            TextView textView = (TextView) snackbarView.findViewById(2131297067);
            Drawable drawable = fragment.getContext().getDrawable(NPFog.d(2132511776));
            snackbarView.setBackgroundTintList(ColorStateList.valueOf(fragment.getContext().getColor(NPFog.d(2132119052))));
            // Bounds are set from the intrinsic size because setCompoundDrawables, unlike its
            // WithIntrinsicBounds variant, draws nothing for a drawable that has no bounds.
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                textView.setCompoundDrawables(drawable, null, null, null);
            }
            textView.setCompoundDrawablePadding(AppUtils.dpToPx(fragment.getContext(), 16.0F));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextColor(Color.WHITE);
            TextView actionView = (TextView) snackbarView.findViewById(NPFog.d(2132446827));
            actionView.setTypeface(actionView.getTypeface(), Typeface.BOLD);
            actionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
            actionView.setTextColor(Color.WHITE);
            snackbar.g(2131886302, new FragmentClickListener(fragment, 5));
            snackbar.k = 5000;
            snackbar.h();
        }
    }

    @Override
    public void sortByNameDescending() {
        // Reverse of sortByNameAscending(): case-insensitive, descending on the value that
        // FieldExtractor(0) yields.
        fragment.tasks.sort(Comparator.comparing(new FieldExtractor(0), String.CASE_INSENSITIVE_ORDER).reversed());
        fragment.saveTaskOrder();
        fragment.setupRecyclerView(fragment.tasks);
        fragment.binding.chipAll.setChecked(true);
    }

    @Override
    public void sortByDueDate() {
        // Mode 2 orders by createDate with the arguments swapped, which is the reverse of mode 0
        // used by sortByDateAscending.
        fragment.tasks.sort(new SortComparator(this, 2));
        fragment.saveTaskOrder();
        fragment.setupRecyclerView(fragment.tasks);
        fragment.binding.chipAll.setChecked(true);
    }

    @Override
    public void sortByPriority() {
        // Mode 1 puts done tasks before undone ones and orders each group by doneDate with the
        // arguments swapped, and no priority field is read.
        fragment.tasks.sort(new SortComparator(this, 1));
        fragment.saveTaskOrder();
        fragment.setupRecyclerView(fragment.tasks);
        fragment.binding.chipAll.setChecked(true);
    }

    @Override
    public void sortByCompletion() {
        // Mode 3 falls to the comparator's default branch, which puts undone tasks first and then
        // orders by createDate with the arguments swapped.
        fragment.tasks.sort(new SortComparator(this, 3));
        fragment.saveTaskOrder();
        fragment.setupRecyclerView(fragment.tasks);
        fragment.binding.chipAll.setChecked(true);
    }

    @Override
    public void sortByNameAscending() {
        // Uses case-insensitive ascending order of the value FieldExtractor(0) returns for each
        // task.
        fragment.tasks.sort(Comparator.comparing(new FieldExtractor(0), String.CASE_INSENSITIVE_ORDER));
        fragment.saveTaskOrder();
        fragment.setupRecyclerView(fragment.tasks);
        fragment.binding.chipAll.setChecked(true);
    }

    @Override
    public void pickImage() {
        // Without an activity the picker cannot be built, so the call does nothing.
        if (fragment.getActivity() == null) return;
        f1.a_2 b = new f1.a_2(fragment.getActivity());
        b.c = 1;
        b.d = 1;
        b.e = true;
        b.h = 512 * 1024L;
        b.f = 512;
        b.g = 512;
        b.a = g1.a_2.GALLERY;
        b.b(new MonthScrollListener(4, this));
    }

    @Override
    public void onTaskLongClick(TaskViewHolder holder, TaskItem taskItem) {
        // The handler is built with mode 3 and false, and DragHelperBase shows the options popup
        // for this holder and task with it.
        TaskActionHandler taskActionHandler = new TaskActionHandler(fragment, taskItem, 3, false);
        DragHelperBase.showItemOptionsPopup(true, fragment.getContext(), holder, taskItem, taskActionHandler);
    }

    @Override
    public void saveTaskWithSubtasks(TaskItem item, List<SubCheck> attachments) {
        // With no project loaded, nothing is inserted and the request is only logged.
        if (fragment.project == null) {
            Log.d("Project", "Project Model is Null");
        } else {
            // Only name and createDate are copied from the incoming item, and every other field of
            // the new row is set here, with createdTime taken at save time.
            TaskItem task = new TaskItem();
            task.name = item.name;
            task.createDate = item.createDate;
            task.createdTime = System.currentTimeMillis();
            task.passOn = true;
            task.habitId = -1;
            task.archived = false;
            task.projId = fragment.project.id;
            // projectOrder is the negative of the current list size, so a task added to a list of
            // 5 gets -5 and the next one gets -6.
            task.projectOrder = -fragment.tasks.size();
            // insert returns the new row id, which is stored on the task before the subchecks are
            // linked to it.
            task.id = DatabaseHelper.getInstance(fragment.getContext()).taskDao().insert(task);
            SubCheckDao subCheckDao = DatabaseHelper.getInstance(fragment.getContext()).subtaskDao();
            // A null or empty list adds no subchecks.
            if (attachments != null) {
                if (!attachments.isEmpty()) {
                    for (SubCheck subCheck : attachments) {
                        // Each SubCheck passed in is changed in place, pointed at the new task and
                        // reset to not done before insertion.
                        subCheck.parentCheckId = task.id;
                        subCheck.done = false;
                        subCheckDao.insertSubCheck(subCheck);
                    }
                }
            }
            fragment.binding.chipAll.setChecked(true);
            // The task goes to index 0 of both tasks and visibleTasks, matching the chipAll filter
            // checked just above.
            fragment.tasks.add(0, task);
            fragment.visibleTasks.add(0, task);
            fragment.taskAdapter.e(0);
            // fragment.scrollToTop runs 500 ms later on this thread's looper.
            new Handler().postDelayed(fragment::scrollToTop, 500);
            fragment.bindProjectInfo();
            fragment.updateEmptyState();
        }
    }

    @Override
    public void onTaskChanged(TaskItem task) {
        // Milestone counting runs only when the changed task is marked done.
        if (task.done) {
            ArrayList subChecks;
            Iterator<TaskItem> iterator = fragment.tasks.iterator();
            ArrayList doneSubChecks;
            int completedTasksCount = 0;
            // Counts progress over all tasks, with two subtask queries per task: a task with
            // subchecks adds its done subchecks, and a task without any adds 1 if it is done. For
            // example, A with 3 subchecks (2 done), B done with none, and C undone with none give
            // 2 + 1 = 3.
            while (iterator.hasNext()) {
                TaskItem entry = iterator.next();
                subChecks = DatabaseHelper.getInstance(fragment.getContext()).subtaskDao().getSubChecksByParentId(entry.id);
                doneSubChecks = DatabaseHelper.getInstance(fragment.getContext()).subtaskDao().getDoneSubChecksByParentId(entry.id);
                if (!subChecks.isEmpty()) {
                    completedTasksCount = completedTasksCount + doneSubChecks.size();
                } else {
                    if (entry.done) {
                        completedTasksCount++;
                    }
                }
            }

            // Celebrate listed completion counts, at most once every 10 seconds
            if (ProjectDetailFragment.confettiMilestones.contains(completedTasksCount) && System.currentTimeMillis() - ProjectDetailFragment.lastConfettiTime >= 10000) {
                // Stamped before the effect runs; lastConfettiTime is static, so one 10 s window
                // covers every fragment instance.
                ProjectDetailFragment.lastConfettiTime = System.currentTimeMillis();
                if (ProjectDetailFragment.confettiMilestones.contains(completedTasksCount)) {
                    // MilestoneHelper gets the count even when the context is null, because only
                    // the confetti below checks for a context.
                    MilestoneHelper.onMilestoneReached(fragment.getContext(), completedTasksCount);

                    if (fragment.getContext() != null) {
                        final int color1 = fragment.getContext().getColor(NPFog.d(2132119001));
                        final int color2 = fragment.getContext().getColor(NPFog.d(2132118793));
                        final int color3 = fragment.getContext().getColor(NPFog.d(2132119043));
                        final int color4 = fragment.getContext().getColor(NPFog.d(2132119094));

                        ArrayList<L3.d_2> emitterConfigs = new ArrayList<>();
                        emitterConfigs.add(new L3.d_2(5.0F, 0.2F, 7));
                        emitterConfigs.add(new L3.d_2(7.0F, 0.2F, 11));
                        emitterConfigs.add(new L3.d_2(10.0F, 0.2F, 15));

                        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                        K3.b_2 emitter = new K3.b_2();
                        // emitter.a becomes 100 (100 ms converted to ms) and emitter.b becomes 100
                        // / 50 / 1000 = 0.002, where the first division is long division.
                        emitter.b = (emitter.a = timeUnit.convert(100L, timeUnit)) / 50 / 1000.0F;

                        J3.b_2 initialConfig = new J3.b_2(0, 360, 30f, 0f, 0.9f,
                            h3.j.W0(new L3.d_2[]{L3.d_2.d, L3.d_2.e, L3.d_2.f}),
                            h3.j.W0(new Integer[]{16572810, 16740973, 16003181, 11832815}),
                            h3.j.W0(new L3.c_2[]{L3.b_2.c, L3.b_2.a}), 2000L, true, new J3.f(), 0, new J3.g_2(), emitter
                        );

                        J3.b_2 burstConfig = J3.b_2.a(initialConfig, 360, 0, 0f, 0f, null, null, null, false, null, 16382);
                        J3.b_2 emittersConfig = J3.b_2.a(burstConfig, 0, 360, 0f, 0f, null, null, null, false, null, 16381);
                        J3.b_2 streamConfig = J3.b_2.a(emittersConfig, 0, 0, 5f, 60f, null, null, null, false, null, 16371);
                        J3.b_2 streamEmittersConfig = J3.b_2.a(streamConfig, 0, 0, 0f, 0f, emitterConfigs, null, null, false, null, 16351);

                        List<Integer> colorPalette = Arrays.asList(color1, color2, color3, color4);
                        J3.b_2 paletteConfig = J3.b_2.a(streamEmittersConfig, 0, 0, 0f, 0f, null, colorPalette, null, false, null, 16319);
                        J3.b_2 rendererConfig = J3.b_2.a(paletteConfig, 0, 0, 0f, 0f, null, null, null, true, null, 15871);

                        // The final config is kept in fragment.confetti, and confettiView starts
                        // with its party field.
                        fragment.confetti = J3.b_2.a(rendererConfig, 0, 0, 0f, 0f, null, null, null, false, new J3.f(), 15359);
                        fragment.binding.confettiView.start(fragment.confetti.party);
                    }
                }
            }
        }
        // doneDate is stamped with today on every change of a done task, replacing any earlier
        // date, and the update below saves it.
        if (task.done) {
            task.doneDate = LocalDate.now();
        }
        // Re-sorting only happens when the fragment's moveCompleted flag is set.
        if (task.done && fragment.moveCompleted) {
            FragmentProjectDetailBinding binding = fragment.binding;
            boolean emptyViewHidden;
            if (binding != null) {
                // A null binding counts as a hidden empty view, so the re-sort still runs, while a
                // visible empty view skips it.
                emptyViewHidden = !binding.emptyView.isShown();
            } else {
                emptyViewHidden = true;
            }
            if (emptyViewHidden) {
                // After sorting with TaskComparator mode 1, saving and rebuilding, whichever
                // filter chip is checked is applied again so the list matches the chip selection.
                fragment.tasks.sort(new TaskComparator(1, fragment));
                fragment.saveTaskOrder();
                fragment.setupRecyclerView(fragment.tasks);
                if (fragment.binding.chipAll.isChecked()) {
                    fragment.binding.chipAll.setChecked(true);
                    fragment.setupRecyclerView(fragment.tasks);
                }
                if (fragment.binding.chipUnstarred.isChecked()) {
                    fragment.binding.chipUnstarred.setChecked(true);
                    fragment.showUnstarredTasks();
                }
                if (fragment.binding.chipStarred.isChecked()) {
                    fragment.binding.chipStarred.setChecked(true);
                    fragment.showStarredTasks();
                }
                if (fragment.binding.chipCompleted.isChecked()) {
                    fragment.binding.chipCompleted.setChecked(true);
                    fragment.showCompletedTasks();
                }
            }
        }
        // The update runs for every change, done or not, and comes after the in-memory edits so
        // the stored row includes the new doneDate.
        DatabaseHelper.getInstance(fragment.getContext()).taskDao().update(task);
        fragment.bindProjectInfo();
        fragment.updateEmptyState();
    }

    @Override
    public void onSaveWithImage(ProjectEntity updatedProjectData, Uri uri, boolean imageChanged) {
        // The edited project is saved before any image or notification work.
        DatabaseHelper.getInstance(fragment.getContext()).projectDao().update(updatedProjectData);
        if (imageChanged && uri != null) {
            // The image is stored under the project id as text, e.g. id 42 gives "42"; only when
            // imageChanged is true and a uri exists.
            AppUtils.saveImage(fragment.getContext(), uri, updatedProjectData.id + "");
        }
        fragment.bindProjectInfo();
        // The notification for fragment.project is always cancelled first, so one whose remind
        // flag is off keeps none, and both calls read fragment.project rather than
        // updatedProjectData.
        ActionHandler.getInstance(fragment.getContext()).cancelProjectNotification(fragment.project);
        if (fragment.project.remind) {
            ActionHandler.getInstance(fragment.getContext()).scheduleProjectNotification(fragment.project);
        }
        // The cover is rebound with the new data and uri even when imageChanged is false.
        fragment.bindCover(updatedProjectData, uri);
    }
}
