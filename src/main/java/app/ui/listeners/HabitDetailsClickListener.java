/*
 * Handles taps on the habit detail screen, with kind selecting one of ten actions on the shared
 * HabitDetailsActivity state. The month arrows step currentMonth between startMonth and endMonth
 * and scroll the calendar. Picker buttons open dialogs whose results return through a new
 * HabitDetailsCallbacks, and the default kind opens a delete confirmation wired to
 * ActionDialogListener kind 0.
 */
package app.ui.listeners;

import android.view.View;

import app.theme.ThemeUtils;
import app.helpers.DragHelperBase;
import app.dialogs.DialogUtils;
import app.widget.util.WidgetUtils;

import com.taldenex.todo.Activities.HabitDetailsActivity;

public final class HabitDetailsClickListener implements View.OnClickListener {

    public final int kind;
    public final HabitDetailsActivity activity;

    public HabitDetailsClickListener(HabitDetailsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override public final void onClick(View v) {
        HabitDetailsActivity activity = this.activity;
        switch (kind) {
            case 0: {
                // Starting from clickCount 0, seven taps raise it to 7, the eighth shows the
                // message and sets limitReached, and every later tap returns here with no effect.
                if (activity.limitReached) return;
                if (activity.clickCount >= 7) {
                    DialogUtils.showMessage(activity, 2131886633);
                    activity.limitReached = true;
                } else activity.clickCount++;
                break;
            }
            case 1: {
                // Equality with startMonth is the only bound, so the back arrow stops there; the
                // forward arrow is limited the same way by endMonth.
                if (!activity.currentMonth.equals(activity.startMonth)) {
                    activity.currentMonth = activity.currentMonth.minusMonths(1);
                    activity.binding.calendar.calendarView.smoothScrollToMonth(activity.currentMonth);
                }
                break;
            }
            case 2: {
                if (!activity.currentMonth.equals(activity.endMonth)) {
                    activity.currentMonth = activity.currentMonth.plusMonths(1);
                    activity.binding.calendar.calendarView.smoothScrollToMonth(activity.currentMonth);
                }
                break;
            }
            case 3: {
                activity.finish();
                break;
            }
            case 4: {
                // Each picker gets its own HabitDetailsCallbacks, but all of them write back into
                // this activity's habit.
                ThemeUtils.showDatePickerDialog(activity, activity.habit.startDate, new HabitDetailsCallbacks(activity));
                break;
            }
            case 5: {
                DragHelperBase.showRepeatDialog(activity, activity.habit.repeatDay, new HabitDetailsCallbacks(activity));
                break;
            }
            case 6: {
                DragHelperBase.showTimePickerDialog(activity, activity.habit.remindTime, new HabitDetailsCallbacks(activity));
                break;
            }
            case 7: {
                WidgetUtils.requestPinHabitWidget(activity, activity.habit.id, activity);
                break;
            }
            case 8: {
                WidgetUtils.showHabitEditDialog(activity, activity.habit, new HabitDetailsCallbacks(activity));
                break;
            }
            default: {
                e1.o_2 _builder = new e1.o_2(activity);
                _builder.i(2131886233);
                // The message is set directly on the builder's params
                h.b_2 _params = (h.b_2) _builder.i;
                _params.f = _params.a.getText(2131886231);
                // The button set through h() runs ActionDialogListener kind 0, which deletes the
                // habit and finishes this activity; the one set through g() only dismisses.
                _builder.h(2131886230, new ActionDialogListener(0, activity));
                _builder.g(2131886154, new DismissDialogListener(0));
                _builder.j();
            }
        }
    }
}
