/*
 * Connects one text field of the project editor to the picker it opens, and passes this same
 * object as the picker's result callback. Whichever result method the picker calls writes the
 * value into the editor's form fields and redraws this field. The current form value is given to
 * the picker as its starting value, so reopening a picker starts from the last choice.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.time.LocalDate;

import app.callbacks.OnDateSelectedListener;
import app.callbacks.OnRepeatSelectedListener;
import app.callbacks.OnTimeSetListener;
import app.helpers.DragHelperBase;
import app.theme.ThemeUtils;
import app.ui.AppUtils;

/**
 * A picker field of the project editor (ProjectEditorDialog): the tap opens the picker, its result
 * goes into the editor's form and the field's text. Kind 0 the reminder repeat interval, 1 the
 * reminder time, 2 the start date.
 */
public final class ProjectPickerClickListener implements View.OnClickListener, OnRepeatSelectedListener,
        OnTimeSetListener, OnDateSelectedListener {
    public final ProjectEditorDialog editor;
    public final Context context;
    public final TextView field;
    /**
     * Fixed per field; any value other than 0 or 1 opens the date picker.
     */
    public final int kind;

    public ProjectPickerClickListener(ProjectEditorDialog editor, Context context, TextView field, int kind) {
        this.editor = editor;
        this.context = context;
        this.field = field;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                DragHelperBase.showRepeatDialog(context, editor.repeatDay, this);
                break;
            case 1:
                DragHelperBase.showTimePickerDialog(context, editor.remindTime, this);
                break;
            default:
                ThemeUtils.showDatePickerDialog(context, editor.startDate, this);
                break;
        }
    }

    @Override
    public void onRepeatSelected(int days) {
        // Each result updates the editor first, because SaveProjectClickListener reads the
        // editor's fields, not the field's text.
        editor.repeatDay = days;
        field.setText(AppUtils.formatDaysCount(context, days));
    }

    @Override
    public void onTimeSet(long timeInMillis) {
        editor.remindTime = timeInMillis;
        field.setText(AppUtils.formatTime(context, timeInMillis));
    }

    @Override
    public void onDateSelected(LocalDate date) {
        editor.startDate = date;
        field.setText(AppUtils.formatDateWithRelative(context, date));
    }
}
