/*
 * The editor reports back to its host through these two methods; saving passes the project, an
 * image URI and whether the image changed.
 */
package callbacks;

import android.net.Uri;

import app.check.ProjectEntity;

/**
 * Result of the project editor (ProjectEditorDialog): save the project with its cover image, or
 * pick an image for it.
 */
public interface ProjectEditorCallback {
    void onSaveWithImage(ProjectEntity project, Uri imageUri, boolean imageChanged);

    void pickImage();
}
