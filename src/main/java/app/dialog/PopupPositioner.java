/*
 * Runs once per showing, after the view has been posted, so its width and height are known when
 * the pivot is set. The pivot sets where the grow-in starts. Its x is the right edge for kind 3
 * and the left edge for any other kind. Its y is the bottom edge when the popup opened above its
 * anchor, and the top edge otherwise.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import app.helpers.DragHelperBase;

/**
 * Posted to a popup's content view right after the popup is shown invisible: reveals the content
 * with a short grow-in from the edge that faces its anchor. DragHelperBase.popupPlacement tells
 * which way the popup opened: 0 or 5 below the anchor, 1 or 6 above it. Kind 3 (the sort popup)
 * opens from its right side, kinds 0 (task options), 1 (subtask options) and 2 (project options)
 * from the left.
 */
public final class PopupPositioner implements Runnable {
    public final Context context;
    public final View popupView;
    public final int kind;

    public PopupPositioner(Context context, View popupView, int kind) {
        this.context = context;
        this.popupView = popupView;
        this.kind = kind;
    }

    @Override
    public void run() {
        int placement = DragHelperBase.popupPlacement;
        // For example, placement 6 with kind 3 puts the pivot at (width, height), so the popup
        // grows from its bottom-right corner.
        boolean above = placement == 1 || placement == 6;
        popupView.setPivotX(kind == 3 ? popupView.getWidth() : 0f);
        popupView.setPivotY(above ? popupView.getHeight() : 0f);
        // Start values are set before the view becomes visible, so no full-size, opaque frame
        // shows before the animation to scale 1 and alpha 1.
        popupView.setScaleX(0.8f);
        popupView.setScaleY(0.8f);
        popupView.setAlpha(0f);
        popupView.setVisibility(View.VISIBLE);
        popupView.animate().scaleX(1f).scaleY(1f).alpha(1f)
                .setDuration(context.getResources().getInteger(android.R.integer.config_shortAnimTime))
                .start();
    }
}
