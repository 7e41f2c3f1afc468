package appcompat;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

/**
 * Stand-in for AppCompat's ToolbarActionBar (package-private there): its toolbar (reached as
 * decorToolbar.toolbar) and the window callback it reports menu events to.
 */
public final class ToolbarMenuHost {
    public final DecorToolbar decorToolbar;
    public final Window.Callback windowCallback;

    public ToolbarMenuHost(Toolbar toolbar, Window.Callback windowCallback) {
        this.decorToolbar = new DecorToolbar(toolbar);
        this.windowCallback = windowCallback;
    }

    /** Stand-in for ToolbarWidgetWrapper: holds the toolbar. */
    public static final class DecorToolbar {
        public final ToolbarView toolbar;

        DecorToolbar(Toolbar toolbar) {
            this.toolbar = new ToolbarView(toolbar);
        }
    }

    /** The toolbar with its action menu view (Toolbar's private mMenuView, found among its children). */
    public static final class ToolbarView {
        public final Toolbar toolbar;
        public final ActionMenuView menuView;

        ToolbarView(Toolbar toolbar) {
            this.toolbar = toolbar;
            ActionMenuView found = null;
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                View child = toolbar.getChildAt(i);
                if (child instanceof ActionMenuView) found = (ActionMenuView) child;
            }
            this.menuView = found;
        }
    }
}
