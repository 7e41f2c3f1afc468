/*
 * Forwards taps on a project row to the adapter's TaskActionListener. The action code fixed at
 * construction chooses open, delete or save, and the project and row holder captured at bind time
 * are passed along.
 */
package app.todo.list;

import android.view.View;

import app.check.ProjectEntity;
import callbacks.TaskActionListener;

/**
 * One listener class for all three tappable parts of a project row. The action code picks the
 * callback.
 */
public final class ProjectRowClickListener implements View.OnClickListener {
    /**
     * The listener is read from the adapter on each click, so a listener set on the adapter after
     * binding is still reached.
     */
    public final ProjectAdapter adapter;
    // 0: row tap, 1: left action, anything else: right action
    public final int action;
    public final ProjectRowHolder holder;
    public final ProjectEntity project;

    public ProjectRowClickListener(ProjectAdapter adapter, ProjectEntity project, ProjectRowHolder holder, int action) {
        this.action = action;
        this.adapter = adapter;
        this.project = project;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Delete and save also get the holder's current adapter position, so the callback can
        // locate the row; open gets only the project.
        switch (this.action) {
            case 0:
                // Only the row tap allows a missing listener. Both side actions require one to be
                // set.
                TaskActionListener taskActionListener = this.adapter.listener;
                if (taskActionListener != null) {
                    this.holder.getAdapterPosition();
                    taskActionListener.onOpen(this.project);
                    return;
                }
                return;
            case 1:
                // The position is read at click time, so it reflects moves made after the row was
                // bound.
                this.adapter.listener.onDelete(this.project, this.holder.getAdapterPosition());
                return;
            default:
                this.adapter.listener.onSave(this.project, this.holder.getAdapterPosition());
                return;
        }
    }
}
