/*
 * Forwards the popup's dismissal to the handler with no arguments, so the handler alone decides
 * what its screen refreshes.
 */
package app.dialog;

import android.widget.PopupWindow;

import app.actions2.TaskActionHandler;

/**
 * The task options popup closed: its handler's screen shows the task's changes.
 */
public final class OnDismissListener implements PopupWindow.OnDismissListener {
    public final TaskActionHandler handler;

    public OnDismissListener(TaskActionHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onDismiss() {
        handler.onPopupDismissed();
    }
}
