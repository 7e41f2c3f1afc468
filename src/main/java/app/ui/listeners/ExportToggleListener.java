/*
 * Stores each export or import switch on ExportImportActivity, where ExportImportClickListener
 * reads it when an import or export button is pressed. The mode given to an instance names the
 * field it writes.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import com.taldenex.todo.Activities.ExportImportActivity;

public final class ExportToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final ExportImportActivity activity;

    public ExportToggleListener(ExportImportActivity exportImportActivity, int mode) {
        this.mode = mode;
        this.activity = exportImportActivity;
    }

    // Stores the toggled export or import option, chosen by mode, on the activity.
    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ExportImportActivity exportImportActivity = this.activity;
        switch (this.mode) {
            case 0:
                // The value is only stored; nothing is refreshed or saved until the import or
                // export button is pressed.
                exportImportActivity.includeSettings = isChecked;
                return;
            case 1:
                exportImportActivity.includeReminders = isChecked;
                return;
            case 2:
                exportImportActivity.includeNotes = isChecked;
                return;
            case 3:
                exportImportActivity.includeTasks = isChecked;
                return;
            case 4:
                exportImportActivity.includeProjects = isChecked;
                return;
            case 5:
                exportImportActivity.includeHabits = isChecked;
                return;
            // Modes 0 to 5 each own one field. Any other value writes includeCheckins, which
            // import reads as its daily-tasks flag.
            default:
                exportImportActivity.includeCheckins = isChecked;
                return;
        }
    }
}
