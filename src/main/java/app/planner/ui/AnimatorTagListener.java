/*
 * Animator listener keyed by a kind code that handles only the end of an animation. Kind 2 closes
 * the dialog once the slide-out has finished, so the view leaves the screen before the dialog
 * disappears.
 */
package app.planner.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;

/**
 * Acts when an animation ends; kind picks what it does.
 * 2: ThemeUtils.animateHeight has slid a bottom dialog's view out; the dialog is dismissed.
 */
public final class AnimatorTagListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Dialog dialog;

    public AnimatorTagListener(int kind, Dialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 2:
                // A null dialog has nothing to close; one already gone is left alone.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            default:
                // Any other kind throws, so a listener built with a code it does not handle fails
                // as soon as its animation ends.
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
