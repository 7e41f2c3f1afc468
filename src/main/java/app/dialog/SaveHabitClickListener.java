/*
 * Validates the habit dialog's name and copies the dialog's text fields into a Habit. It also
 * copies in the settings that other dialog listeners left in WidgetUtils' static fields, such as
 * VisibilityToggleListener for the reminder switch. Those statics are read as they stand at the
 * moment of the tap. The habit then goes to the HabitActionListener before the dialog is animated
 * closed.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import app.check.Habit;
import app.planner.callbacks.HabitActionListener;
import app.theme.ThemeUtils;
import app.widget.util.WidgetUtils;

import com.taldenex.todo.R;

/**
 * The habit dialog's save button. Fills the habit being edited, or a new one when habit is null,
 * from the dialog (name, description, and the start date, colour, reminder switch, repeat
 * interval and reminder time kept in WidgetUtils' statics), hands it to the listener, which
 * stores it, and closes the dialog. An empty name is refused: the field shows an error and the
 * dialog stays open.
 */
public final class SaveHabitClickListener implements View.OnClickListener {
    public final EditText nameField;
    public final Context context;
    /**
     * Null means a new habit; otherwise this same object is changed in place, so the caller's
     * reference sees the edits.
     */
    public final Habit habit;
    public final EditText descriptionField;
    public final HabitActionListener listener;
    public final View dialogView;

    public SaveHabitClickListener(EditText nameField, Context context, Habit habit, EditText descriptionField,
                                  HabitActionListener listener, View dialogView) {
        this.nameField = nameField;
        this.context = context;
        this.habit = habit;
        this.descriptionField = descriptionField;
        this.listener = listener;
        this.dialogView = dialogView;
    }

    @Override
    public void onClick(View v) {
        // Trimmed first, so a name of only spaces counts as empty and is refused.
        String name = nameField.getText().toString().trim();
        if (name.isEmpty()) {
            nameField.setError(context.getString(R.string.habit_name_required));
            return;
        }
        Habit target = habit != null ? habit : new Habit();
        target.name = name;
        target.desc = descriptionField.getText().toString().trim();
        target.startDate = WidgetUtils.startDate;
        target.habitColor = WidgetUtils.selectedColor;
        target.remind = WidgetUtils.reminderEnabled;
        target.repeatDay = WidgetUtils.repeatDays;
        target.remindTime = WidgetUtils.reminderTimeMillis;
        listener.onItemAction(target);
        // Runs after the listener returns, so the habit is handed over before the dialog starts
        // closing.
        ThemeUtils.animateHeight(dialogView, false, WidgetUtils.inputDialog);
    }
}
