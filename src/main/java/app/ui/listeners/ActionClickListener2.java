/*
 * One click handler shared by many buttons. The kind chosen at construction selects a branch in
 * onClick, which casts first, second and, for kind 3, third to the types that branch expects. A
 * listener built with the wrong objects for its kind throws ClassCastException on click, and an
 * unknown kind throws IllegalStateException.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.taldenex.todo.Activities.MainActivity;
import com.taldenex.todo.Activities.WidgetPreviewActivity;
import com.taldenex.todo.Activities.WidgetShowProjectAndHabitActivity;
import com.taldenex.todo.Fragments.DailyFragment;

import java.util.List;

import app.callbacks.OnDateSelectedListener;
import app.check.Habit;
import app.check.SubCheck;
import app.check.ProjectEntity;
import app.dialog.ProjectEditorDialog;
import app.dialogs.TaskDialog;
import app.helpers.DragHelperBase;
import app.planner.callbacks.HabitActionListener;
import app.planner.ui.DailyFragmentCallbacks;
import app.theme.ThemeUtils;
import app.todo.list.ChecklistAdapter;
import app.todo.list.EditViewHolder;
import app.todo.list.GroupedTaskAdapter;
import colorpicker.ColorPickerDialog;

/**
 * Click listener for several screens; kind picks the action, first and second are what it acts on.
 * 7: the "set" button of ThemeUtils.showDatePickerDialog (first: the OnDateSelectedListener,
 *    second: the dialog view): hands on the selected date and slides the dialog out.
 * 1, 2: the "create" button of a widget's habit or project picker (first: WidgetPreviewActivity,
 *    resp. WidgetShowProjectAndHabitActivity; second: the picker's view): opens the app, where
 *    habits and projects are made, and slides the picker out.
 * 3 (the constructor without a kind): a subtask row's delete button in the add-task sheet (the
 *    ChecklistAdapter, the subtask and its row holder): removes the subtask from the sheet.
 * 4: a habit row (first: the ChecklistAdapter, second: the Habit): tells the adapter's host.
 * 5, 6: a habit, resp. project, row of a widget's picker (first: the GroupedTaskAdapter, second:
 *    the Habit, resp. ProjectEntity): hands its id to the adapter's listener.
 * 8: the project editor's colour icon (first: the ProjectEditorDialog, second: its ColorPickerDialog):
 *    opens the picker on the project's colour.
 * 10: "copy" in a subtask's popup (first: the Context, second: the SubCheck): copies its text.
 * 12: the daily list's add button (first: the DailyFragment, second: its TaskDialog): opens the
 *    add-task sheet on the day shown.
 */
public final class ActionClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;
    /** Kind 3's row holder. */
    public Object third;

    /** Kind 3: the add-task sheet's subtask row (adapter, the subtask, its EditViewHolder). */
    public ActionClickListener2(ChecklistAdapter adapter, SubCheck subtask, EditViewHolder holder) {
        // Delegates to the general constructor with kind 3, then stores the holder. Only this
        // constructor sets third; every other kind leaves it null.
        this(3, adapter, subtask);
        this.third = holder;
    }

    public ActionClickListener2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 1:
            case 2: {
                // Both kinds start MainActivity from the picker activity before collapsing the
                // picker. Kind 1 reads the dialog from WidgetPreviewActivity and kind 2 from
                // WidgetShowProjectAndHabitActivity, so first must be that exact class.
                Activity activity = (Activity) first;
                activity.startActivity(new Intent(activity, MainActivity.class));
                ThemeUtils.animateHeight((View) second, false, kind == 1
                        ? ((WidgetPreviewActivity) activity).dialog
                        : ((WidgetShowProjectAndHabitActivity) activity).dialog);
                break;
            }
            case 3: {
                ChecklistAdapter adapter = (ChecklistAdapter) first;
                // The position is taken from the holder at click time, so earlier removals that
                // shifted this row are accounted for.
                int position = ((EditViewHolder) third).bindingPosition();
                // The row may be gone already (a second tap during the removal).
                if (position < 0 || position >= adapter.items.size()) break;
                // The subtask is removed from the adapter's list by index but from the sheet's
                // list by object (second), because positions in the two lists need not match.
                adapter.items.remove(position);
                // The sheet keeps the subtasks too; when it holds them in a list of its own, the
                // subtask goes from there as well.
                List sheetList = ((app.checklist.ChecklistHost) adapter.host).dialog.subtasks;
                // The comparison is by reference, so two separate lists with equal contents are
                // both updated.
                if (sheetList != adapter.items) sheetList.remove(second);
                // The adapter is notified only after both lists have changed, so it redraws from
                // the already shortened list.
                adapter.notifyItemRemoved(position);
                break;
            }
            case 4: {
                ChecklistAdapter adapter = (ChecklistAdapter) first;
                ((HabitActionListener) adapter.host).onItemAction((Habit) second);
                break;
            }
            case 5:
                ((GroupedTaskAdapter) first).listener.onPicked(((Habit) second).id);
                break;
            case 6:
                ((GroupedTaskAdapter) first).listener.onPicked(((ProjectEntity) second).id);
                break;
            case 8:
                ((ColorPickerDialog) second).show(((ProjectEditorDialog) first).color);
                break;
            case 10: {
                String text = ((SubCheck) second).name;
                // A subtask without a name copies an empty string instead of passing null.
                DragHelperBase.copyToClipboard((Context) first, text == null ? "" : text);
                // The popup is closed only if DragHelperBase still holds one in its static field.
                if (DragHelperBase.datePopup != null) DragHelperBase.datePopup.dismiss();
                break;
            }
            case 12: {
                DailyFragment fragment = (DailyFragment) first;
                ((TaskDialog) second).show(fragment.getContext(), fragment.selectedDate, null, new DailyFragmentCallbacks(fragment));
                break;
            }
            case 7:
                ((OnDateSelectedListener) first).onDateSelected(ThemeUtils.calendarSelectedDate);
                ThemeUtils.animateHeight((View) second, false, ThemeUtils.calendarDialog);
                break;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
