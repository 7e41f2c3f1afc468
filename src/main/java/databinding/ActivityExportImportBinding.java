/*
 * Gives the export and import screen's code one final field per view, so each view is found once
 * and then reached by name. The constructor stores each argument in the field of the same name
 * without copying or checking, so a null passed in stays null. Many neighbouring parameters share
 * a type (six CheckBoxes, four LinearLayouts, over a dozen TextViews), so two swapped arguments
 * still compile and only show up as the wrong view being driven at run time.
 */
package databinding;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

/**
 * Views of ExportImportActivity's layout, in the order the activity looks them up.
 */
public final class ActivityExportImportBinding {
    public final LinearLayout rootView;
    public final TextView exportButton;
    public final TextView importButton;
    public final TextView selectText;
    public final TextView exportSelectedText;
    /**
     * The six check boxes are stored in the same order as their parameters; nothing here ties a
     * box to a kind of data except its name.
     */
    public final CheckBox tasksCheckBox;
    public final CheckBox habitsCheckBox;
    public final CheckBox projectsCheckBox;
    public final CheckBox notesCheckBox;
    public final CheckBox checkinsCheckBox;
    public final CheckBox remindersCheckBox;
    /**
     * These four label rows pair by name with backupDateText, dailyCountText, habitCountText and
     * projectCountText further down, but nothing in the code links a label to its text.
     */
    public final LinearLayout backupDateLabel;
    public final LinearLayout dailyCountLabel;
    public final LinearLayout habitCountLabel;
    public final LinearLayout projectCountLabel;
    /**
     * SwitchCompat from AppCompat, not the framework Switch, so callers use the AppCompat API on
     * it.
     */
    public final SwitchCompat autoExportSwitch;
    public final Toolbar toolbar;
    public final TextView tasksSummaryText;
    public final TextView habitsSummaryText;
    public final TextView projectsSummaryText;
    public final TextView fileNameText;
    public final TextView backupDateText;
    public final TextView dailyCountText;
    public final TextView habitCountText;
    public final TextView projectCountText;

    /**
     * The parameter list mirrors the field list one for one, so a new view has to go into the same
     * place in both lists and into every call that builds this binding.
     */
    public ActivityExportImportBinding(LinearLayout rootView, TextView exportButton, TextView importButton,
            TextView selectText, TextView exportSelectedText, CheckBox tasksCheckBox,
            CheckBox habitsCheckBox, CheckBox projectsCheckBox, CheckBox notesCheckBox,
            CheckBox checkinsCheckBox, CheckBox remindersCheckBox, LinearLayout backupDateLabel,
            LinearLayout dailyCountLabel, LinearLayout habitCountLabel,
            LinearLayout projectCountLabel, SwitchCompat autoExportSwitch, Toolbar toolbar,
            TextView tasksSummaryText, TextView habitsSummaryText, TextView projectsSummaryText,
            TextView fileNameText, TextView backupDateText, TextView dailyCountText,
            TextView habitCountText, TextView projectCountText) {
        this.rootView = rootView;
        this.exportButton = exportButton;
        this.importButton = importButton;
        this.selectText = selectText;
        this.exportSelectedText = exportSelectedText;
        this.tasksCheckBox = tasksCheckBox;
        this.habitsCheckBox = habitsCheckBox;
        this.projectsCheckBox = projectsCheckBox;
        this.notesCheckBox = notesCheckBox;
        this.checkinsCheckBox = checkinsCheckBox;
        this.remindersCheckBox = remindersCheckBox;
        this.backupDateLabel = backupDateLabel;
        this.dailyCountLabel = dailyCountLabel;
        this.habitCountLabel = habitCountLabel;
        this.projectCountLabel = projectCountLabel;
        this.autoExportSwitch = autoExportSwitch;
        this.toolbar = toolbar;
        this.tasksSummaryText = tasksSummaryText;
        this.habitsSummaryText = habitsSummaryText;
        this.projectsSummaryText = projectsSummaryText;
        this.fileNameText = fileNameText;
        this.backupDateText = backupDateText;
        this.dailyCountText = dailyCountText;
        this.habitCountText = habitCountText;
        this.projectCountText = projectCountText;
    }
}
