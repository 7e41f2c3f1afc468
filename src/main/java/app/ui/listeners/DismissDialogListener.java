/*
 * Closes the dialog whose button was pressed and does nothing else, whatever kind it was built
 * with.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

    /**
     * Every case, including default, calls only dismiss(), so kind never changes the outcome and
     * only tells instances apart.
     */
    public final int kind;

    public DismissDialogListener(int kind) {
        this.kind = kind;
    }

    /**
     * The which argument is ignored.
     */
    @Override public final void onClick(DialogInterface di, int which) {
        switch (kind) {
            case 0: {
                di.dismiss();
                break;
            }
            case 1: {
                di.dismiss();
                break;
            }
            case 2: {
                di.dismiss();
                break;
            }
            case 3: {
                di.dismiss();
                break;
            }
            case 4: {
                di.dismiss();
                break;
            }
            case 5: {
                di.dismiss();
                break;
            }
            case 6: {
                di.dismiss();
                break;
            }
            case 7: {
                di.dismiss();
                break;
            }
            default: {
                di.dismiss();
            }
        }
    }
}
