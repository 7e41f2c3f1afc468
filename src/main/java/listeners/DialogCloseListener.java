/*
 * Click handler for the habit dialog's dismiss controls. Both kinds it accepts run the same
 * collapsing height animation on dialogView and pass WidgetUtils.inputDialog along to it.
 */
package listeners;

import android.view.View;

import app.theme.ThemeUtils;
import app.widget.util.WidgetUtils;

/**
 * Closes the habit add/edit dialog (WidgetUtils.inputDialog) with its slide-out, which dismisses it
 * at the end. kind 2 is the dialog's close button, 3 its cancel button; both discard the input.
 */
public final class DialogCloseListener implements View.OnClickListener {
    public final View dialogView;
    public final int kind;

    public DialogCloseListener(View dialogView, int kind) {
        this.dialogView = dialogView;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 2:
            case 3:
                ThemeUtils.animateHeight(dialogView, false, WidgetUtils.inputDialog);
                break;
            default:
                // The kind is only checked when a click comes in, so a listener built with a wrong
                // kind fails on its first click, not when it is made.
                throw new IllegalStateException("Unknown close kind " + kind);
        }
    }
}
