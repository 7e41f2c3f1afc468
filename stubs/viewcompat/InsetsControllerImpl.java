package viewcompat;

import android.view.View;
import android.view.WindowInsetsController;

/**
 * Stand-in for Core's WindowInsetsControllerCompat.Impl30 (private there): the platform insets
 * controller, or the view whose window's controller is meant.
 */
public final class InsetsControllerImpl {
    public final int kind;
    public View attachedView;
    public WindowInsetsController insetsController;

    public InsetsControllerImpl(int kind, View view) {
        this.kind = kind;
        this.attachedView = view;
        this.insetsController = view != null ? view.getWindowInsetsController() : null;
    }
}
