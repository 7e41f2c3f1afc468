package menu;

import androidx.appcompat.widget.ActionMenuView;

/**
 * Stand-in for AppCompat's MenuPopupHelper of an action menu's open sub-menu (a restricted
 * class): answers and dismisses through the action menu's public calls.
 */
public final class PopupHelper {
    public final ActionMenuView menuView;
    /** The popup itself (MenuPopupHelper's mPopup). */
    public final Popup popup;

    public PopupHelper(ActionMenuView menuView) {
        this.menuView = menuView;
        this.popup = new Popup(menuView);
    }

    /**
     * This reports whether the overflow menu is showing, not this sub-menu's own popup, which is
     * what MenuPopupHelper.isShowing reports.
     */
    public boolean isShowing() {
        return menuView.isOverflowMenuShowing();
    }

    /** Stand-in for the sub-menu's MenuPopup: dismiss closes the action menu's popups. */
    public static final class Popup {
        private final ActionMenuView menuView;

        Popup(ActionMenuView menuView) {
            this.menuView = menuView;
        }

        public void dismiss() {
            menuView.dismissPopupMenus();
        }
    }
}
