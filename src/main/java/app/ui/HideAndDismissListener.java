/*
 * Animator listener that hides a view when its animation ends and then dismisses an optional
 * dialog; start, repeat and cancel events are ignored.
 */
package app.ui;

import android.animation.Animator;
import android.app.Dialog;
import android.view.View;

public final class HideAndDismissListener implements Animator.AnimatorListener {
    public final Dialog dialog;
    public final View view;

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }

    public HideAndDismissListener(View view, Dialog dialog) {
        this.view = view;
        this.dialog = dialog;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // Animator also calls onAnimationEnd after a cancel, so the view is hidden and the dialog
        // dismissed even when the animation is cut short. A null dialog leaves only the hide step.
        this.view.setVisibility(View.GONE);
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
