/*
 * Forwards a dialog's dismissal to the stored target, with kind giving the target's type. Kinds 0
 * and 1 call onDismiss on a GroupActionListener, and any other kind calls onDismiss on a
 * SaveCallback. A target of the wrong type throws ClassCastException.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import dialogs.GroupActionListener;
import callbacks.SaveCallback;

public final class DismissListener implements DialogInterface.OnDismissListener {

    public final int kind;
    public final Object target;

    public DismissListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                ((GroupActionListener) this.target).onDismiss();
                return;
            case 1:
                ((GroupActionListener) this.target).onDismiss();
                return;
            default:
                ((SaveCallback) this.target).onDismiss();
                return;
        }
    }
}
