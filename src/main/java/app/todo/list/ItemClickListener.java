/*
 * A single click listener class handles four different taps, chosen by the kind passed last to the
 * constructor. owner, first and second carry that kind's objects as Object and are cast back
 * inside onClick. Kinds 0 and 1 toggle a task or a subtask row while holding its adapter's lock.
 * Kind 2 opens a date picker for a task dialog. Every other kind moves the daily fragment's
 * selection to a tapped week-calendar day and restyles that cell.
 */
package app.todo.list;

import app.calendar.DayViewHolder;
import app.check.SubCheck;
import app.check.TaskItem;
import app.dialogs.TaskDialog;
import app.helpers.PickerResultCallback;
import app.planner.ui.DailyFragmentCallbacks;
import app.theme.ThemeUtils;
import com.kizitonwose.calendar.view.WeekCalendarView;
import com.taldenex.todo.Fragments.DailyFragment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.time.LocalDate;
import java.util.concurrent.locks.ReentrantLock;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object first;
    public final Object second;

    /**
     * The argument order is owner, first, second, kind. Objects that do not match the kind fail
     * with ClassCastException at click time, not here.
     */
    public ItemClickListener(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.owner = obj;
        this.first = obj2;
        this.second = obj3;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 takes TaskAdapter, TaskViewHolder and TaskItem. Kind 1 takes TaskCheckAdapter,
        // SimpleTaskHolder and SubCheck. Kind 2 takes DialogState, Context and TextView. Any
        // other kind takes DailyFragmentCallbacks, LocalDate and DayCellBinding.
        switch (this.kind) {
            case 0:
                TaskViewHolder taskViewHolder = (TaskViewHolder) this.first;
                TaskItem taskItem = (TaskItem) this.second;
                TaskAdapter taskAdapter = (TaskAdapter) this.owner;
                // The adapter's lock is a ReentrantLock, so toggleTask can take it again on the
                // same thread without blocking.
                ReentrantLock reentrantLock = taskAdapter.lock;
                reentrantLock.lock();
                try {
                    // The holder's position is read when the click happens, not captured at bind
                    // time.
                    taskAdapter.toggleTask(taskViewHolder, taskItem, taskViewHolder.adapterPosition());
                    reentrantLock.unlock();
                    break;
                } catch (Throwable th) {
                    // The Throwable path exists only to release the lock if the toggle throws, and
                    // then it rethrows. The normal path unlocks before break.
                    reentrantLock.unlock();
                    throw th;
                }
            case 1:
                SimpleTaskHolder simpleTaskHolder = (SimpleTaskHolder) this.first;
                SubCheck itemAttachment = (SubCheck) this.second;
                TaskCheckAdapter taskCheckAdapter = (TaskCheckAdapter) this.owner;
                ReentrantLock reentrantLock2 = taskCheckAdapter.lock;
                reentrantLock2.lock();
                try {
                    taskCheckAdapter.toggleDone(simpleTaskHolder, itemAttachment, simpleTaskHolder.adapterPosition());
                    reentrantLock2.unlock();
                    break;
                } catch (Throwable th2) {
                    reentrantLock2.unlock();
                    throw th2;
                }
            case 2:
                TaskDialog dialogState = (TaskDialog) this.owner;
                // The picker opens on the dialog's current date. PickerResultCallback kind 5
                // receives the dialog and the TextView to act on the chosen date.
                ThemeUtils.showDatePickerDialog((Context) this.first, (LocalDate) dialogState.date, new PickerResultCallback(5, dialogState, (TextView) this.second));
                break;
            default:
                DailyFragmentCallbacks dailyFragmentCallbacks = (DailyFragmentCallbacks) this.owner;
                DailyFragment dailyFragment = dailyFragmentCallbacks.fragment;
                // The old selected date is notified to the week calendar before updateDate
                // replaces it, so the calendar rebinds the previously selected cell.
                dailyFragment.binding.weekCalendar.notifyDateChanged(dailyFragment.selectedDate);
                dailyFragment.updateDate((LocalDate) this.first);
                dailyFragment.applySelectedFilter();
                // The tapped cell is then styled as selected directly, using the fragment's text
                // color, bold typeface and highlight drawable, and then bounced.
                DayViewHolder dayCellBinding = (DayViewHolder) this.second;
                dayCellBinding.dayText.setTextColor(dailyFragment.textColor);
                dayCellBinding.weekdayText.setTextColor(dailyFragment.textColor);
                dayCellBinding.dayText.setTypeface(dailyFragment.boldTypeface);
                dayCellBinding.weekdayText.setTypeface(dailyFragment.boldTypeface);
                dayCellBinding.highlight.setBackground(dailyFragment.secondaryIcon);
                ThemeUtils.bounceView((View) dayCellBinding.b);
                break;
        }
    }
}
