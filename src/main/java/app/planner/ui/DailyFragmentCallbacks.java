/*
 * Receives the callbacks of the daily task list and acts directly on DailyFragment's shared state:
 * its allTasks and visibleTasks lists, adapter, binding, colors and selected date. Checking a task
 * off can fire a confetti celebration at a milestone count, can move completed tasks by
 * re-sorting, and is then saved either as habit history or as a task update. Copying a task stores
 * it with its subtasks and, when it belongs to the shown day, puts it at the top of the list. Each
 * sort method reorders allTasks, saves that order and reapplies the filter, and two more methods
 * create and bind the day cells of a date strip.
 */
package app.planner.ui;

import app.helpers.DragHelperBase;

import app.ui.listeners.FieldExtractor;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import app.todo.list.ItemClickListener;
import app.todo.list.TaskViewHolder;

import app.actions2.TaskActionHandler;
import app.billing.ProPurchaseManager;
import app.calendar.DayViewHolder;
import app.check.HabitHistoryEntity;
import app.check.SubCheck;
import app.check.LocalDateConverter;
import app.check.SubCheckDao;
import app.check.TaskItem;
import app.milestone.MilestoneHelper;
import app.ui.Languages;

import com.taldenex.todo.Fragments.DailyFragment;
import com.taldenex.todo.RoomPackage.DatabaseHelper;

import app.callbacks.ItemActionListener;
import callbacks.SaveCallback;
import app.callbacks.TaskSortListener;

import app.databinding.FragmentDailyBinding;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import np.NPFog;

public final class DailyFragmentCallbacks implements ItemActionListener, SaveCallback,
        E2.j, TaskSortListener {

    /**
     * Every callback reads and changes this fragment's fields, so they all see the same lists and
     * binding.
     */
    public final DailyFragment fragment;

    public DailyFragmentCallbacks(DailyFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Runs after a task's done state changes. Completed tasks are counted over allTasks, not
     * visibleTasks, so the active filter never changes which milestone is reached. After that,
     * ordering, storage and filter visibility are updated in that order.
     */
    @Override
    public void onTaskChanged(TaskItem task) {
        if (task.done) {
            int completedCount = 0;
            for (TaskItem item : (ArrayList<TaskItem>) fragment.allTasks) {
                if (item.done) {
                    completedCount++;
                }
            }
            // The milestone list is raw, so the lookup compares boxed Integer values; with 10 done
            // tasks it asks whether 10 is in the list.
            Integer count = completedCount;
            List milestones = DailyFragment.confettiMilestones;
            // celebrate completed-task milestones, at most once every 10 seconds
            if (milestones.contains(count) && System.currentTimeMillis() - DailyFragment.lastConfettiTime >= 10000L) {
                // The timestamp is static, so the 10-second window covers every DailyFragment
                // instance, and it is taken before the animation; a second milestone reached
                // within 10 seconds is skipped, not queued.
                DailyFragment.lastConfettiTime = System.currentTimeMillis();
                if (milestones.contains(completedCount)) {
                    // This runs before the context check, so it is reached even when getContext
                    // returns null; only the confetti needs a context.
                    MilestoneHelper.onMilestoneReached(fragment.getContext(), completedCount);
                    if (fragment.getContext() != null) {
                        // Four colors read from resources become the confetti palette applied
                        // further down.
                        int color = fragment.getContext().getColor(NPFog.d(2132119001));
                        int color1 = fragment.getContext().getColor(NPFog.d(2132118793));
                        int color2 = fragment.getContext().getColor(NPFog.d(2132119043));
                        int color3 = fragment.getContext().getColor(NPFog.d(2132119094));
                        // These three entries go into the configuration through the last call of
                        // the chain below.
                        ArrayList sizes = new ArrayList<>();
                        sizes.add(new L3.d_2(5.0F, 0.2F, 7));
                        sizes.add(new L3.d_2(7.0F, 0.2F, 11));
                        sizes.add(new L3.d_2(10.0F, 0.2F, 15));
                        TimeUnit unit = TimeUnit.MILLISECONDS;
                        K3.b_2 emitterConfig = new K3.b_2();
                        emitterConfig.b = (emitterConfig.a = unit.convert(100L, unit)) / 50 / 1000.0F;
                        // Builds the confetti configuration by nested calls on J3.b_2.a, each
                        // taking the result of the one inside it.
                        J3.b_2 party = J3.b_2.a(J3.b_2.a(J3.b_2.a(J3.b_2.a(new J3.b_2(0, 360, 30.0F, 0.0F, 0.9F,
                                h3.j.W0(new L3.d_2[]{L3.d_2.d, L3.d_2.e, L3.d_2.f}),
                                h3.j.W0(new Integer[]{16572810, 16740973, 16003181, 11832815}),
                                h3.j.W0(new L3.c_2[]{L3.b_2.c, L3.b_2.a}), 2000L, true, new J3.f(), 0, new J3.g_2(), emitterConfig),
                                360, 0, 0.0F, 0.0F, null, null, null, false, null, 16382), 0, 360, 0.0F, 0.0F, null,
                                null, null, false, null, 16381), 0, 0, 5.0F, 60.0F, null, null, null, false, null,
                                16371), 0, 0, 0.0F, 0.0F, sizes, null, null, false, null, 16351);
                        List colors = Arrays.asList(new Integer[]{color, color1, color2, color3});
                        // The four colors are applied in this second chain, and the result is kept
                        // in fragment.confetti before its party is started on the layout's
                        // KonfettiView.
                        J3.b_2 finalParty = fragment.confetti = J3.b_2.a(J3.b_2.a(J3.b_2.a(party, 0, 0, 0.0F, 0.0F, null, colors, null, false,
                                null, 16319), 0, 0, 0.0F, 0.0F, null, null, null, true, null, 15871), 0, 0, 0.0F, 0.0F,
                                null, null, null, false, new J3.f(), 15359);
                        ((KonfettiView) fragment.binding.konfettiView).start(finalParty.party);
                    }
                }
            }
        }
        // The re-sort is skipped while the search field is shown; with a null binding the
        // condition counts as not searching and the sort still runs.
        if (task.done && fragment.moveCompleted) {
            FragmentDailyBinding binding = fragment.binding;
            if (binding != null ? !((EditText) binding.searchEditText).isShown() : true) {
                // TaskComparator mode 0 decides where done tasks go; the new order is saved and
                // the current filter reapplied so the shown list follows it.
                fragment.allTasks.sort(new TaskComparator(0, fragment));
                fragment.saveTaskOrder();
                fragment.applySelectedFilter();
            }
        }
        // Habit tasks (habitId other than -1) keep completion as a habit history row for the
        // fragment's date. The row for that date is deleted first and re-inserted only when done,
        // so unchecking leaves no row and checking twice still leaves one.
        if (task.habitId != -1L) {
            DatabaseHelper.getInstance(fragment.getContext()).habitHistoryDao().deleteHabitHistory(task.habitId, fragment.dateString);
            if (task.done) {
                HabitHistoryEntity entry = new HabitHistoryEntity();
                entry.doneDate = LocalDateConverter.parse(fragment.dateString);
                entry.habitId = task.habitId;
                DatabaseHelper.getInstance(fragment.getContext()).habitHistoryDao().insertHabitHistory(entry);
            }
            fragment.updateFilterVisibility();
        } else {
            // Ordinary tasks get the real current date, not the fragment's selected date, when
            // completed; unchecking keeps the earlier doneDate and writes only the changed flag
            // through the update.
            if (task.done) {
                task.doneDate = LocalDate.now();
            }
            DatabaseHelper.getInstance(fragment.getContext()).taskDao().update(task);
            fragment.updateFilterVisibility();
        }
    }

    /**
     * Opens the options popup for a long-pressed row; TaskActionHandler mode 1 gets the fragment
     * and task for whichever option is chosen.
     */
    @Override
    public void onTaskLongClick(TaskViewHolder v, TaskItem task) {
        DragHelperBase.showItemOptionsPopup(false, fragment.getContext(), v, task, new TaskActionHandler(fragment, task, 1, false));
    }

    /**
     * Stores a copy of task as a new task with no habit or project, a fresh createdTime and
     * dailyOrder 0, then attaches the given subtasks to it. The on-screen lists change only when
     * the copy's createDate equals the fragment's shown date; otherwise the copy is just saved.
     */
    @Override
    public void saveTaskWithSubtasks(TaskItem task, List itemAttachmentList) {
        TaskItem copy = new TaskItem();
        copy.name = task.name;
        copy.remindTime = task.remindTime;
        copy.createDate = task.createDate;
        copy.createdTime = System.currentTimeMillis();
        copy.passOn = true;
        copy.habitId = -1L;
        copy.projId = -1L;
        copy.dailyOrder = 0;
        // This one comparison gates both the reordering before the insert and the list update
        // after it.
        boolean equal = task.createDate.isEqual(LocalDateConverter.parse(fragment.dateString));
        if (equal) {
            // shift the existing tasks down to make room for the copy at the top
            int i = 0;
            // Each existing task gets its position plus one, so three tasks become 1, 2 and 3 and
            // leave 0 to the copy; each is written to the database separately.
            while (i < fragment.allTasks.size()) {
                TaskItem item = (TaskItem) fragment.allTasks.get(i);
                i++;
                item.dailyOrder = i;
                DatabaseHelper.getInstance(fragment.getContext()).taskDao().update(item);
            }
        }
        // The id returned by the insert is kept on the copy and becomes the parent id of every
        // subtask below.
        long id = copy.id = DatabaseHelper.getInstance(fragment.getContext()).taskDao().insert(copy);
        SubCheckDao subCheckDao = DatabaseHelper.getInstance(fragment.getContext()).subtaskDao();
        if (itemAttachmentList != null && !itemAttachmentList.isEmpty()) {
            // Each subtask passed in is changed in place: re-parented to the copy and set to not
            // done before it is inserted.
            for (SubCheck attachment : (List<SubCheck>) itemAttachmentList) {
                attachment.parentCheckId = id;
                attachment.done = false;
                subCheckDao.insertSubCheck(attachment);
            }
        }
        if (equal) {
            // The filter is reset unless All is already selected, before the copy goes to index 0
            // of both allTasks and visibleTasks and the adapter is told of the insertion.
            if (!((RadioButton) fragment.binding.allFilterButton).isChecked()) {
                fragment.resetFilter();
            }
            fragment.allTasks.add(0, copy);
            fragment.visibleTasks.add(0, copy);
            fragment.adapter.notifyItemInserted(0);
            // The runnable in mode 2 runs 300 ms later on the looper of the calling thread.
            new Handler().postDelayed(new DailyFragmentRunnable(fragment, 2), 300L);
            fragment.updateFilterVisibility();
        }
    }

    /**
     * Every sort takes the same steps: reorder allTasks, save that order, show the full list, then
     * reset the filter. Name sorts compare the FieldExtractor mode 0 values ignoring case, so
     * "apple" comes before "Banana".
     */
    @Override
    public void sortByNameAscending() {
        fragment.allTasks.sort(Comparator.comparing(new FieldExtractor(0),
                String.CASE_INSENSITIVE_ORDER));
        fragment.saveTaskOrder();
        fragment.applyFilteredList(fragment.allTasks);
        fragment.resetFilter();
    }

    @Override
    public void sortByNameDescending() {
        // Reversing the same comparator gives Z to A, still ignoring case.
        fragment.allTasks.sort(Comparator.comparing(new FieldExtractor(0),
                String.CASE_INSENSITIVE_ORDER).reversed());
        fragment.saveTaskOrder();
        fragment.applyFilteredList(fragment.allTasks);
        fragment.resetFilter();
    }

    @Override
    public void sortByDateAscending() {
        // SortComparator receives a mode per sort: 0 here, 1 for priority, 2 for due date, 3 for
        // completion.
        fragment.allTasks.sort(new SortComparator(this, 0));
        fragment.saveTaskOrder();
        fragment.applyFilteredList(fragment.allTasks);
        fragment.resetFilter();
    }

    @Override
    public void sortByPriority() {
        fragment.allTasks.sort(new SortComparator(this, 1));
        fragment.saveTaskOrder();
        fragment.applyFilteredList(fragment.allTasks);
        fragment.resetFilter();
    }

    @Override
    public void onDismiss() {
    }

    /**
     * Shows the purchase manager's info dialog on the host activity; requireActivity throws if the
     * fragment has no activity.
     */
    @Override
    public void scheduleReminder() {
        ProPurchaseManager.getInstance(fragment.getContext()).showInfoDialog(fragment.requireActivity());
    }

    @Override
    public void sortByDueDate() {
        fragment.allTasks.sort(new SortComparator(this, 2));
        fragment.saveTaskOrder();
        fragment.applyFilteredList(fragment.allTasks);
        fragment.resetFilter();
    }

    @Override
    public void sortByCompletion() {
        fragment.allTasks.sort(new SortComparator(this, 3));
        fragment.saveTaskOrder();
        fragment.applyFilteredList(fragment.allTasks);
        fragment.resetFilter();
    }

    /**
     * Creates a day-cell holder for the date strip and looks up its weekday text, day number and
     * highlight views once, so each later bind reuses them.
     */
    @Override
    public E2.i e(View view) {
        DayViewHolder holder = new DayViewHolder(view);
        holder.weekdayText = (TextView) view.findViewById(NPFog.d(2132446707));
        holder.dayText = (TextView) view.findViewById(NPFog.d(2132446704));
        holder.highlight = view.findViewById(NPFog.d(2132446705));
        return holder;
    }

    /**
     * Binds one date to a reused cell. Color, typeface and background are reset to dim and default
     * first, because the holder may still show an earlier date's style. The selected date then
     * gets full text color, bold type and the secondary background; otherwise today gets only the
     * primary background, so a selected today shows the selected style.
     */
    @Override
    public void b(E2.i container, Object data) {
        DayViewHolder holder = (DayViewHolder) container;
        LocalDate date = ((C2.f) data).h;
        Context context = fragment.getContext();
        // The pattern EEEEE gives the narrow weekday form in the app locale, such as M for Monday
        // in English.
        String weekday = date.format(DateTimeFormatter.ofPattern("EEEEE", Languages.getAppLocale(context)));
        TextView weekdayText = holder.weekdayText;
        weekdayText.setText(weekday);
        String day = String.valueOf(date.getDayOfMonth());
        TextView dayText = holder.dayText;
        dayText.setText(day);
        View highlight = holder.highlight;
        highlight.setBackground(null);
        weekdayText.setTextColor(fragment.dimColor);
        dayText.setTextColor(fragment.dimColor);
        weekdayText.setTypeface(fragment.defaultTypeface);
        dayText.setTypeface(fragment.defaultTypeface);
        if (date.isEqual(fragment.selectedDate)) {
            weekdayText.setTextColor(fragment.textColor);
            dayText.setTextColor(fragment.textColor);
            weekdayText.setTypeface(fragment.boldTypeface);
            dayText.setTypeface(fragment.boldTypeface);
            highlight.setBackground(fragment.secondaryIcon);
        } else if (date.isEqual(LocalDate.now())) {
            highlight.setBackground(fragment.primaryIcon);
        }
        // A new click listener in mode 3 with this date and holder is set on every bind and
        // replaces the previous one.
        ItemClickListener listener = new ItemClickListener(this, date, holder, 3);
        ((View) holder.b).setOnClickListener(listener);
    }
}
