/*
 * One listener class serves three unrelated buttons. It stores four untyped slots and a kind, and
 * onClick casts the slots to the types that kind expects. A wrong slot order therefore fails with
 * ClassCastException only when the button is tapped. Kind 1 also acts as the date callback, so the
 * same object opens the picker and then receives the chosen date, reading the same slots. Any
 * other kind throws IllegalStateException on click.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldenex.todo.R;

import java.time.LocalDate;

import app.callbacks.OnDateSelectedListener;
import app.theme.ThemeUtils;
import app.ui.AppUtils;
import callbacks.TextInputCallback;

/**
 * Click listener of the input dialogs; kind picks the action.
 * 0: the project editor's remove-photo button (first: the ProjectEditorDialog, fourth: its colour
 *    icon): drops the cover photo and shows the project colour instead.
 * 1: the project editor's end date (first: the ProjectEditorDialog, second: the Context, third: the
 *    date field, fourth: the "in N days" text): opens the date picker; the picked day becomes the
 *    end date.
 * 2: the confirm button of ThemeUtils.showTextInputDialog (first: the text field, third: the
 *    TextInputCallback callback, fourth: the dialog view): hands on the text and slides the dialog out.
 */
public final class InputDialogClickListener implements View.OnClickListener, OnDateSelectedListener {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    public InputDialogClickListener(Object first, Object second, Object third, Object fourth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    /** Kind 0: ProjectEditorDialog's remove-photo button (editor, edited project, context, colour icon). */
    public InputDialogClickListener(Object editor, Object project, Object context, Object colorIcon) {
        this(editor, project, context, colorIcon, 0);
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                ProjectEditorDialog editor = (ProjectEditorDialog) first;
                // photoChanged is set together with clearing the Uri, so a null photoUri after
                // this tap is marked as a change rather than left looking untouched.
                editor.photoUri = null;
                editor.photoChanged = true;
                editor.imageView.setImageResource(R.drawable.vector_photo);
                // Restores the same look the editor opens with when there is no photo: the
                // placeholder vector over the project colour.
                editor.imageView.setBackgroundColor(editor.color);
                ((ImageView) fourth).setColorFilter(editor.color);
                editor.removeButton.setVisibility(View.GONE);
                break;
            }
            case 1:
                // Seeds the picker with the current end date and passes this listener as the
                // callback, so onDateSelected below runs with these same slots.
                ThemeUtils.showDatePickerDialog((Context) second, ((ProjectEditorDialog) first).endDate, this);
                break;
            case 2:
                ((TextInputCallback) third).onSaveNote(((EditText) first).getText().toString());
                ThemeUtils.animateHeight((View) fourth, false, ThemeUtils.inputDialog);
                break;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }

    /** Kind 1's picked end date. */
    @Override
    public void onDateSelected(LocalDate date) {
        // Only kind 1 registers this object as a date callback. Here second is therefore the
        // Context, third the date field and fourth the relative-days text.
        Context context = (Context) second;
        ((ProjectEditorDialog) first).endDate = date;
        ((TextView) third).setText(AppUtils.formatDateWithRelative(context, date));
        ((TextView) fourth).setText(ProjectEditorDialog.formatRelativeDays(context, date));
    }
}
