/*
 * Collapses a customize sheet by calling ThemeUtils.animateHeight with false on the sheet's root
 * view and its dialog. This undoes the reveal that DialogShowListener performs with true and no
 * dialog. Only the default branch also commits state: it writes the activity's in-memory fontSize
 * to the fontSizeValue label and then to prefs.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.TextView;

import com.taldenex.todo.Activities.CustomizeActivity;

import app.util.StreakCounter;
import app.theme.ThemeUtils;

/**
 * Buttons in the customize bottom sheets. Each code collapses its sheet through the dialog field
 * it was opened with: 0 appIconDialog, 1 and 2 themeColorDialog, 3 to 5 fontSizeDialog.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final int action;
    public final CustomizeActivity activity;
    public final View dialogView;

    public DialogButtonListener(CustomizeActivity customizeActivity, View view, int action) {
        this.action = action;
        this.activity = customizeActivity;
        this.dialogView = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ThemeUtils.animateHeight(this.dialogView, false, this.activity.appIconDialog);
                return;
            case 1:
                ThemeUtils.animateHeight(this.dialogView, false, this.activity.themeColorDialog);
                return;
            case 2:
                ThemeUtils.animateHeight(this.dialogView, false, this.activity.themeColorDialog);
                return;
            case 3:
                ThemeUtils.animateHeight(this.dialogView, false, this.activity.fontSizeDialog);
                return;
            case 4:
                ThemeUtils.animateHeight(this.dialogView, false, this.activity.fontSizeDialog);
                return;
            // Reached by code 5, the font sheet's okay button, and by any unlisted code. Codes 3
            // and 4 leave the stored size alone, and the next opening rereads it from prefs, so
            // their edits are dropped.
            default:
                CustomizeActivity customizeActivity = this.activity;
                ThemeUtils.animateHeight(this.dialogView, false, customizeActivity.fontSizeDialog);
                ((TextView) customizeActivity.binding.fontSizeValue).setText(StreakCounter.appendAndBuild(new StringBuilder(), customizeActivity.fontSize, ""));
                customizeActivity.prefsEditor.putInt("fontSize", customizeActivity.fontSize);
                customizeActivity.prefsEditor.apply();
                return;
        }
    }
}
