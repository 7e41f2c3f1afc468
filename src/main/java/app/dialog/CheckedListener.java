/*
 * Copies the switch state into the editor's public remind field and toggles the repeat container
 * in step with it.
 */
package app.dialog;

import android.view.View;
import android.widget.CompoundButton;

/**
 * The project editor's reminder switch (ProjectEditorDialog): keeps the form's flag and shows the
 * reminder's repeat and time fields only while it is on.
 */
public final class CheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ProjectEditorDialog editor;
    public final View repeatContainer;

    public CheckedListener(ProjectEditorDialog editor, View repeatContainer) {
        this.editor = editor;
        this.repeatContainer = repeatContainer;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        editor.remind = checked;
        // GONE, rather than INVISIBLE, removes the repeat row from layout, so the form shrinks
        // while reminders are off.
        repeatContainer.setVisibility(checked ? View.VISIBLE : View.GONE);
    }
}
