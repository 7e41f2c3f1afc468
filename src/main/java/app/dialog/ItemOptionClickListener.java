/*
 * Binds one fixed option number to a handler at construction. Each click forwards that number,
 * leaving all the actual work to the handler.
 */
package app.dialog;

import android.view.View;

import app.actions2.TaskActionHandler;

/**
 * One option of the task options popup (DragHelperBase.showItemOptionsPopup); the handler carries
 * it out for its task.
 */
public final class ItemOptionClickListener implements View.OnClickListener {
    public final TaskActionHandler handler;
    public final int option;

    public ItemOptionClickListener(TaskActionHandler handler, int option) {
        this.handler = handler;
        this.option = option;
    }

    @Override
    public void onClick(View view) {
        handler.onOptionSelected(option);
    }
}
