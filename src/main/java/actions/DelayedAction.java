/*
 * Carries one deferred step as a Runnable to be posted. The constructor only stores kind and
 * target, and run() casts target to the type that kind needs, so a mismatched pair fails with a
 * ClassCastException only when the step runs.
 */
package actions;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.todo.list.SubtaskListBinder;

/**
 * Work posted to run a moment later; kind says which.
 * Kind 6: the check pop-in of a task row whose subtasks are now all done has ended; the row shows
 * the done icon and the task, now done, is handed on to be stored.
 * Kind 10: the view that got the focus back (WrappedTarget.restoreFocus) has its window focused;
 * the keyboard opens for it.
 */
public final class DelayedAction implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Only kind 6 is matched by value. Every other kind, not just 10, takes the keyboard
        // branch, so its target must be a View.
        switch (kind) {
            case 6: {
                SubtaskListBinder dialog = (SubtaskListBinder) target;
                dialog.holder.checkIcon.setImageDrawable(dialog.checkDrawable);
                dialog.taskCallback.onTaskChanged(dialog.task);
                break;
            }
            default: {
                View view = (View) target;
                InputMethodManager imm = (InputMethodManager) view.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                }
                break;
            }
        }
    }
}
