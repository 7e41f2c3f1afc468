/*
 * Builds or updates a ProjectEntity when the editor's save button is tapped. Title and description
 * come from the two text inputs. Every other field is read from the ProjectEditorDialog instance,
 * which its pickers (ProjectPickerClickListener) write to as the user chooses. The callback then
 * gets the project with the editor's photo state, the keyboard is hidden and the dialog is
 * animated shut.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.taldenex.todo.R;

import app.check.ProjectEntity;
import app.theme.ThemeUtils;
import app.ui.AppUtils;
import callbacks.ProjectEditorCallback;

/**
 * The project editor's save button (ProjectEditorDialog). A blank title only shows an error.
 * Otherwise the form goes into the edited project (or a new one), which the callback stores with
 * the cover image (and whether the image changed), and the editor slides out.
 */
public final class SaveProjectClickListener implements View.OnClickListener {
    public final ProjectEditorDialog editor;
    public final EditText titleInput;
    public final Context context;
    /**
     * Null for a new project; a non-null item is updated in place, not copied.
     */
    public final ProjectEntity item;
    public final EditText descriptionInput;
    public final ProjectEditorCallback callback;
    public final View dialogView;

    public SaveProjectClickListener(ProjectEditorDialog editor, EditText titleInput, Context context, ProjectEntity item,
                          EditText descriptionInput, ProjectEditorCallback callback, View dialogView) {
        this.editor = editor;
        this.titleInput = titleInput;
        this.context = context;
        this.item = item;
        this.descriptionInput = descriptionInput;
        this.callback = callback;
        this.dialogView = dialogView;
    }

    @Override
    public void onClick(View view) {
        // Trimming makes an all-space title count as blank, and a stored title never has edge
        // spaces.
        String title = titleInput.getText().toString().trim();
        if (title.isEmpty()) {
            titleInput.setError(context.getString(R.string.project_title_required));
            return;
        }
        ProjectEntity project = item != null ? item : new ProjectEntity();
        project.title = title;
        project.description = descriptionInput.getText().toString().trim();
        project.color = editor.color;
        project.startDate = editor.startDate;
        project.endDate = editor.endDate;
        project.remind = editor.remind;
        project.repeatDay = editor.repeatDay;
        project.remindTime = editor.remindTime;
        callback.onSaveWithImage(project, editor.photoUri, editor.photoChanged);
        // The keyboard is put away before the closing animation starts.
        AppUtils.hideKeyboard(context, titleInput);
        ThemeUtils.animateHeight(dialogView, false, editor.dialog);
    }
}
