/*
 * Every tap first hides the keyboard and clears focus from whichever field holds it. Only kind 1
 * then runs the collapsing height animation on the editor's view.
 */
package app.dialog;

import android.view.View;

import app.theme.ThemeUtils;
import app.ui.AppUtils;

/**
 * Taps on the project editor's panels (ProjectEditorDialog). Kind 1, the dimmed area around the
 * form, slides the editor out, which closes it unsaved; kind 2, the form's own background, only
 * takes the focus and the keyboard away from the text fields.
 */
public final class EditorPanelClickListener implements View.OnClickListener {
    public final ProjectEditorDialog editor;
    public final View dialogView;
    public final int kind;

    public EditorPanelClickListener(ProjectEditorDialog editor, View dialogView, int kind) {
        this.editor = editor;
        this.dialogView = dialogView;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // findFocus returns null when no view inside the dialog has focus; then there is no
        // keyboard to hide or focus to clear.
        View focused = dialogView.findFocus();
        if (focused != null) {
            AppUtils.hideKeyboard(dialogView.getContext(), focused);
            focused.clearFocus();
        }
        if (kind == 1) {
            // Reads editor.dialog at tap time, so the dialog slid out is the one the editor is
            // showing now.
            ThemeUtils.animateHeight(dialogView, false, editor.dialog);
        }
    }
}
