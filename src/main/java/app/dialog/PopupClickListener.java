/*
 * Closes the shared static datePopup, if set, before the handler runs, so the popup is gone
 * whatever the option does next.
 */
package app.dialog;

import android.view.View;

import app.helpers.DragHelperBase;
import handlers.PopupActionHandler;

/**
 * One option of a subtask's options popup (TaskLongPressListener): closes the popup and lets the
 * handler carry the option out.
 */
public final class PopupClickListener implements View.OnClickListener {
    public final PopupActionHandler handler;
    public final int option;

    public PopupClickListener(PopupActionHandler handler, int option) {
        this.handler = handler;
        this.option = option;
    }

    @Override
    public void onClick(View view) {
        if (DragHelperBase.datePopup != null) {
            DragHelperBase.datePopup.dismiss();
        }
        handler.onOptionSelected(option);
    }
}
