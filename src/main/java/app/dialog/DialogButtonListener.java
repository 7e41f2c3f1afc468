/*
 * Handles the confirm click for one of two dialogs, with the branch chosen by mode. The task
 * branch rejects a blank name, cleans the dialog's subtask list in place, builds a TaskItem from
 * the dialog's date and reminder, passes item and list to the save callback, then hides the
 * keyboard and animates the anchor. The repeat branch, when its radio button is checked, stores a
 * parsed positive day count in the static DragHelperBase.selectedRepeatDay, then reports that
 * static value and animates with the static repeatDialog.
 */
package app.dialog;

import app.helpers.DragHelperBase;
import app.ui.AppUtils;
import app.theme.ThemeUtils;
import app.check.SubCheck;
import app.check.TaskItem;
import app.dialogs.TaskDialog;
import callbacks.SaveCallback;
import app.callbacks.OnRepeatSelectedListener;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;

import np.NPFog;

/**
 * One listener serving two dialogs. With mode 0, source is a TaskDialog and target a SaveCallback.
 * Any other mode treats source as a RadioButton and target as an OnRepeatSelectedListener.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final int mode;
    public final Object source;
    public final Object target;
    public final View anchor;

    public final EditText input;
    public final Context context;

    public DialogButtonListener(Object source, EditText input, Context context, Object target, View anchor, int mode) {
        this.mode = mode;
        this.source = source;
        this.input = input;
        this.context = context;
        this.target = target;
        this.anchor = anchor;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            // Saves the task entered in a TaskDialog
            case 0: {
                TaskDialog builder = (TaskDialog) this.source;
                String name = input.getText().toString().trim();

                // A name of only spaces trims to empty, so it gets the error too, and nothing is
                // saved.
                if (name.isEmpty()) {
                    input.setError(context.getString(NPFog.d(2130808296)));
                } else {

                    // Trim attachment names and drop empty ones
                    ArrayList<SubCheck> items = builder.subtasks;
                    if (items != null && !items.isEmpty()) {
                        // Removing through the iterator avoids a ConcurrentModificationException
                        // and edits builder.subtasks itself. For example, [" a ", "", null]
                        // becomes ["a"].
                        Iterator<SubCheck> iterator = builder.subtasks.iterator();
                        while (iterator.hasNext()) {
                            SubCheck k = iterator.next();
                            String a = k.name;
                            if (a != null && !a.isEmpty()) {
                                k.name = a.trim();
                            } else iterator.remove();
                        }
                    }

                    TaskItem toDoItem = new TaskItem();
                    toDoItem.name = name;
                    // The cast throws ClassCastException if builder.date holds anything but a
                    // LocalDate or null.
                    toDoItem.createDate = (LocalDate) builder.date;
                    toDoItem.remindTime = builder.remindTime;

                    ArrayList<SubCheck> items1 = builder.subtasks;
                    SaveCallback eventCallback = (SaveCallback) target;
                    // This is the same list that was just cleaned above.
                    eventCallback.saveTaskWithSubtasks(toDoItem, items1);

                    // Runs only after a successful save, so a failed check leaves the keyboard and
                    // dialog as they are.
                    AppUtils.hideKeyboard(context, input);
                    Dialog dialog = (Dialog) builder.dialog;
                    ThemeUtils.animateHeight(anchor, false, dialog);
                }
                break;
            }
            // Applies the repeat-day count, reading a custom value when its radio button is checked
            default: {
                Context z = context;
                RadioButton button = (RadioButton) source;
                // When the button is unchecked, no input is read and the stored selectedRepeatDay
                // is reported unchanged.
                if (button.isChecked()) {
                    String count = input.getText().toString().trim();
                    int days;
                    try {
                        // "0" or "-3" parse but fail the next check, while "abc" or "" throws and
                        // gets a different error. Both paths return before the callback fires.
                        days = Integer.parseInt(count);

                        if (days <= 0) {
                            input.setError(z.getString(NPFog.d(2130808005)));
                            return;
                        }

                    } catch (NumberFormatException exception) {
                        input.setError(z.getString(NPFog.d(2130808298)));
                        return;
                    }

                    // The value is static, so it persists across clicks and listener instances.
                    DragHelperBase.selectedRepeatDay = days;
                }

                OnRepeatSelectedListener callback = (OnRepeatSelectedListener) target;
                // The static field is read in both cases, so either branch reports the same stored
                // value.
                int selectedDay = DragHelperBase.selectedRepeatDay;
                callback.onRepeatSelected(selectedDay);

                Dialog repeatDialog = DragHelperBase.repeatDialog;
                ThemeUtils.animateHeight(anchor, false, repeatDialog);
                break;
            }
        }
    }
}
