/*
 * Serves several unrelated callers, and each uses target and flag in its own way. As a menu
 * callback it forwards panel closing and sub-menu opening to the toolbar host's window callback,
 * with flag as a re-entry guard. As a picker listener it asks to pin a habit or project widget for
 * the chosen id, then dismisses the preview dialog. filterCheck turns a direction algorithm's
 * result into a boolean. logBillingEvent sends an event through a transport unless flag is set.
 */
package app.ui.listeners;

import android.app.Dialog;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.ActionMenuView;

import com.google.android.gms.internal.play_billing.j2_2;
import com.google.android.gms.internal.play_billing.p0_2;
import com.taldenex.todo.Activities.WidgetPreviewActivity;

import actionmenu.OverflowPresenter;
import appcompat.ToolbarMenuHost;
import dialogs.GroupActionListener;
import events.LogEvent;
import menu.MenuCallback;
import menu.MenuModel;
import menu.PopupHelper;
import app.check.SubCheckDao;
import textdirection.DirectionAlgorithm;
import app.widget.util.WidgetUtils;

/**
 * The type of target depends on the method used: ToolbarMenuHost for the menu callbacks,
 * WidgetPreviewActivity for onPicked, DirectionAlgorithm for filterCheck, and a Transport for
 * logBillingEvent. flag changes meaning with each role.
 */
public final class DialogCallback implements GroupActionListener, MenuCallback {
    public boolean flag;
    public Object target;

    public DialogCallback() {
    }

    /**
     * Chains to the single-argument constructor, then stores flag, which filterCheck returns
     * whenever it has no definite answer.
     */
    public DialogCallback(DirectionAlgorithm algorithm, boolean flag) {
        this(algorithm);
        this.flag = flag;
    }

    public DialogCallback(Object target, boolean flag) {
        this.target = target;
        this.flag = flag;
    }

    public DialogCallback(Object target) {
        this.target = target;
    }

    @Override
    public void onMenuClosed(MenuModel menu, boolean allMenusAreClosing) {
        // flag guards against re-entry: a nested onMenuClosed that arrives while this one runs
        // returns at once. The flag is cleared again at the end so the next close is handled.
        if (this.flag) {
            return;
        }
        this.flag = true;
        ToolbarMenuHost toolbarMenuHost = (ToolbarMenuHost) this.target;
        ActionMenuView actionMenuView = toolbarMenuHost.decorToolbar.toolbar.menuView;
        if (actionMenuView != null) {
            // Hides the overflow menu and dismisses any open sub-menu popup before the window
            // callback is told that the panel closed.
            OverflowPresenter presenter = new OverflowPresenter(actionMenuView);
            if (presenter != null) {
                presenter.hideOverflowMenu();
                PopupHelper popupHelper = presenter.subMenuPopup;
                if (popupHelper != null && popupHelper.isShowing()) {
                    popupHelper.popup.dismiss();
                }
            }
        }
        toolbarMenuHost.windowCallback.onPanelClosed(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
        this.flag = false;
    }

    @Override
    public boolean onSubMenuOpened(MenuModel menu) {
        ((ToolbarMenuHost) this.target).windowCallback.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
        return true;
    }

    @Override
    public void onPicked(long id) {
        // true pins a habit widget and false a project widget; the preview activity is passed both
        // as the context and as the extra argument.
        boolean z = this.flag;
        WidgetPreviewActivity widgetPreviewActivity = (WidgetPreviewActivity) this.target;
        if (z) {
            WidgetUtils.requestPinHabitWidget(widgetPreviewActivity, id, widgetPreviewActivity);
        } else {
            WidgetUtils.requestPinProjectWidget(widgetPreviewActivity, id, widgetPreviewActivity);
        }
        Dialog dialog = widgetPreviewActivity.dialog;
        // The dialog is dismissed only if it exists and is still showing, so a dialog that is
        // missing or already closed is skipped.
        if (dialog != null && dialog.isShowing()) {
            widgetPreviewActivity.dialog.dismiss();
        }
    }

    @Override
    public void onDismiss() {
    }

    public boolean isFlagSet() {
        return this.flag;
    }

    public boolean filterCheck(CharSequence filter, int length) {
        // Requires a non-null text and a length from 0 to filter.length(). For example, "abc" with
        // length 4 gives 3 - 4 < 0 and throws IllegalArgumentException.
        if (filter == null || length < 0 || filter.length() - length < 0) {
            throw new IllegalArgumentException();
        }
        DirectionAlgorithm algorithm = (DirectionAlgorithm) this.target;
        // With no algorithm, the result falls back to flag.
        if (algorithm == null) {
            return isFlagSet();
        }
        // A result of 0 returns true and 1 returns false; any other value falls back to flag. For
        // example, a result of 2 with flag true returns true.
        int result = algorithm.checkRtl(filter, length);
        if (result == 0) {
            return true;
        }
        if (result != 1) {
            return isFlagSet();
        }
        return false;
    }

    public void logBillingEvent(j2_2 billingEvent) {
        // When flag is set, sending is skipped entirely and only a message is logged.
        if (this.flag) {
            p0_2.f("BillingLogger", "Skipping logging since initialization failed.");
            return;
        }
        // Exceptions from wrapping or sending the event are caught and reported instead of
        // reaching the caller.
        try {
            ((com.google.android.datatransport.Transport) this.target).send(new LogEvent(billingEvent));
        } catch (Throwable th) {
            p0_2.f("BillingLogger", "logging failed.");
        }
    }
}
