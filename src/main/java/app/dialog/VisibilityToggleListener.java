/*
 * Reacts to a switch being flipped by saving its state for the habit save button and showing or
 * hiding a dependent view.
 */
package app.dialog;

import android.view.View;
import android.widget.CompoundButton;

import app.widget.util.WidgetUtils;

/**
 * kind 0: the habit dialog's reminder switch. Stores the state in WidgetUtils.reminderEnabled and
 * shows the reminder rows (target) only while it is on.
 */
public final class VisibilityToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final View target;

    public VisibilityToggleListener(int kind, View target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only kind 0 is handled; any other kind throws on the first toggle instead of doing
        // nothing.
        if (kind != 0) {
            throw new IllegalStateException("Unknown toggle kind " + kind);
        }
        WidgetUtils.reminderEnabled = isChecked;
        // GONE rather than INVISIBLE, so the hidden rows take no space in the dialog.
        target.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }
}
