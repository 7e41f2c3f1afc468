/*
 * Applies the seek bar's progress as the preview's font size, then refreshes all widgets. This
 * happens on every change, whether it comes from the user or from code, because the fromUser flag
 * is not checked.
 */
package app.ui.listeners;

import android.widget.SeekBar;

import com.taldenex.todo.Activities.WidgetPreviewActivity;

import app.widget.util.WidgetUtils;

public final class WidgetSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final WidgetPreviewActivity activity;

    public WidgetSeekBarListener(WidgetPreviewActivity widgetPreviewActivity) {
        this.activity = widgetPreviewActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        WidgetPreviewActivity widgetPreviewActivity = this.activity;
        widgetPreviewActivity.applyFontSize(i);
        WidgetUtils.refreshAllWidgets(widgetPreviewActivity);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
