/*
 * Reveals a sheet once its dialog is on screen by calling ThemeUtils.animateHeight with true and a
 * null dialog on the view given at construction. The sheet builders hide that view before show(),
 * so this callback is what makes the content appear. CustomizeClickListener passes 0 for the icon
 * sheet, 1 for the color sheet and 2 for the font sheet. All branches make the same animateHeight
 * call, so the type value does not change the animation.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.view.View;

import com.taldenex.todo.Activities.CustomizeActivity;
import com.taldenex.todo.Activities.WidgetPreviewActivity;
import com.taldenex.todo.Activities.WidgetShowProjectAndHabitActivity;

import app.theme.ThemeUtils;

public final class DialogShowListener implements android.content.DialogInterface.OnShowListener {
    public final int type;
    public final View dialogView;

    public DialogShowListener(View view, int type) {
        this.type = type;
        this.dialogView = view;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialog) {
        View view = this.dialogView;
        switch (this.type) {
            case 0: {
                int defaultIndex = CustomizeActivity.DEFAULT_INDEX;
                ThemeUtils.animateHeight(view, true, null);
                return;
            }
            case 1: {
                int defaultIndex = CustomizeActivity.DEFAULT_INDEX;
                ThemeUtils.animateHeight(view, true, null);
                return;
            }
            case 2: {
                int defaultIndex = CustomizeActivity.DEFAULT_INDEX;
                ThemeUtils.animateHeight(view, true, null);
                return;
            }
            case 3: {
                int none = WidgetPreviewActivity.NONE;
                ThemeUtils.animateHeight(view, true, null);
                return;
            }
            case 4: {
                int none = WidgetShowProjectAndHabitActivity.NONE;
                ThemeUtils.animateHeight(view, true, null);
                return;
            }
            case 5:
                ThemeUtils.animateHeight(view, true, null);
                return;
            case 6:
                ThemeUtils.animateHeight(view, true, null);
                return;
            case 7:
                ThemeUtils.animateHeight(view, true, null);
                return;
            case 8:
                ThemeUtils.animateHeight(view, true, null);
                return;
            case 9:
                ThemeUtils.animateHeight(view, true, null);
                return;
            // Unlisted codes land here and still reveal the view, so a new caller code never
            // leaves its sheet hidden.
            default: {
                ThemeUtils.animateHeight(view, true, null);
                return;
            }
        }
    }
}
