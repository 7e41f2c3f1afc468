/*
 * The adapter passes the row's project and, for delete and save, the row's adapter position. Popup
 * requests also carry the view the menu is anchored to.
 */
package callbacks;

import android.view.View;

import app.check.ProjectEntity;

/**
 * What a project row reports (ProjectAdapter): open it, delete it, save it back (un-archive),
 * or show its options popup at the anchor.
 */
public interface TaskActionListener {
    void onOpen(ProjectEntity project);

    void onDelete(ProjectEntity project, int position);

    void onSave(ProjectEntity project, int position);

    void showPopupMenu(View anchor, ProjectEntity project);
}
