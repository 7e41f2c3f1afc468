package actionmenu;

import androidx.appcompat.widget.ActionMenuView;

import menu.PopupHelper;

/**
 * Stand-in for AppCompat's ActionMenuPresenter of an ActionMenuView (its mPresenter is private):
 * does the presenter's work through the action menu's public calls.
 */
public final class OverflowPresenter {
    public final ActionMenuView menuView;
    /** The open sub-menu popup (ActionMenuPresenter's mActionButtonPopup). */
    public final PopupHelper subMenuPopup;

    public OverflowPresenter(ActionMenuView menuView) {
        this.menuView = menuView;
        this.subMenuPopup = new PopupHelper(menuView);
    }

    public boolean hideOverflowMenu() {
        return menuView.hideOverflowMenu();
    }
}
