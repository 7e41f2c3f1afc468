/*
 * Routes clicks on the widget preview screen to one activity action chosen by kind. Kinds 5 and 6
 * show the picker with true, 1 expands or collapses the icon selector, 2 closes the screen, and 3
 * and 4 pin the widget. Kind 0 and any other value show the picker with false.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.LinearLayout;

import com.taldenex.todo.Activities.WidgetPreviewActivity;

import app.theme.ThemeUtils;

public final class WidgetPreviewClickListener implements View.OnClickListener {

    public final int kind;
    public final WidgetPreviewActivity activity;

    public WidgetPreviewClickListener(WidgetPreviewActivity widgetPreviewActivity, int kind) {
        this.kind = kind;
        this.activity = widgetPreviewActivity;
    }

    @Override
    public final void onClick(View view) {
        WidgetPreviewActivity widgetPreviewActivity = this.activity;
        switch (this.kind) {
            case 0:
                widgetPreviewActivity.showPickerDialog(false);
                return;
            case 1:
                ThemeUtils.toggleExpand((LinearLayout) widgetPreviewActivity.bindings.iconSelector, null);
                return;
            case 2:
                widgetPreviewActivity.finish();
                return;
            case 3:
                widgetPreviewActivity.pinWidget();
                return;
            case 4:
                widgetPreviewActivity.pinWidget();
                return;
            case 5:
                widgetPreviewActivity.showPickerDialog(true);
                return;
            case 6:
                widgetPreviewActivity.showPickerDialog(true);
                return;
            default:
                widgetPreviewActivity.showPickerDialog(false);
                return;
        }
    }
}
