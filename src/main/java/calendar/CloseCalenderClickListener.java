/*
 * Maps each kind to the dialog it closes and passes that dialog, with false, to
 * ThemeUtils.animateHeight. The dialogs are read from ThemeUtils at click time, not when the
 * listener is built.
 */
package calendar;

import android.view.View;

import app.theme.ThemeUtils;

/**
 * Closes one of ThemeUtils' bottom dialogs by sliding its view out (the dialog is dismissed when
 * the slide ends). kind 0 is the calendar's close button and 1 the calendar's background; kind 4 is
 * the cancel button of the text input dialog.
 */
public final class CloseCalenderClickListener implements View.OnClickListener {
    public final View dialogView;
    public final int kind;

    public CloseCalenderClickListener(View dialogView, int kind) {
        this.dialogView = dialogView;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
            case 1:
                ThemeUtils.animateHeight(dialogView, false, ThemeUtils.calendarDialog);
                break;
            case 4:
                ThemeUtils.animateHeight(dialogView, false, ThemeUtils.inputDialog);
                break;
            default:
                // Any kind other than 0, 1 or 4 throws on click.
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
