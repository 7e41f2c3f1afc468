/*
 * Closes one of DragHelperBase's two bottom dialogs by collapsing its view; the kind chooses which
 * dialog.
 */
package app.ui.click;

import android.app.Dialog;
import android.view.View;

import app.helpers.DragHelperBase;
import app.theme.ThemeUtils;

/**
 * The close button and the dimmed background of DragHelperBase's bottom dialogs: slides the
 * dialog's view out, which dismisses the dialog. Kinds 5 and 6 close the repeat dialog, kinds 7
 * and 8 the time picker.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final View dialogView;
    public final int kind;

    public ViewClickListener(View dialogView, int kind) {
        this.dialogView = dialogView;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Dialog dialog;
        // Only 5 and 6 select the repeat dialog. Every other kind, not just 7 and 8, falls through
        // to the time picker.
        switch (kind) {
            case 5:
            case 6:
                dialog = DragHelperBase.repeatDialog;
                break;
            default:
                dialog = DragHelperBase.timePickerDialog;
                break;
        }
        // The dialog is read from its static field at click time, not at construction.
        ThemeUtils.animateHeight(dialogView, false, dialog);
    }
}
