package menu;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

/**
 * Stand-in for AppCompat's MenuPresenter.Callback under its shrunk name: the real callbacks hand
 * on to the app's ones for menus built as MenuModel.
 */
public interface MenuCallback extends MenuPresenter.Callback {
    void onMenuClosed(MenuModel menu, boolean allMenusAreClosing);

    boolean onSubMenuOpened(MenuModel menu);

    @Override
    default void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        if (menu instanceof MenuModel) onMenuClosed((MenuModel) menu, allMenusAreClosing);
    }

    @Override
    default boolean onOpenSubMenu(MenuBuilder menu) {
        return menu instanceof MenuModel && onSubMenuOpened((MenuModel) menu);
    }
}
