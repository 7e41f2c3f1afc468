/*
 * Mirrors each change of a TimePicker into two static fields of DragHelperBase, so the latest hour
 * and minute are there at confirmation without reading the picker again.
 */
package app.dialog;

import android.content.Context;
import android.widget.TimePicker;

import app.helpers.DragHelperBase;

/**
 * Keeps the time picker dialog's current hour (0..23) and minute in DragHelperBase.selectedHour
 * and selectedMinute, which its confirm button reads.
 */
public final class TimeChangeListener implements TimePicker.OnTimeChangedListener {
    /**
     * Stored but not used by onTimeChanged.
     */
    public final Context context;

    public TimeChangeListener(Context context) {
        this.context = context;
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        DragHelperBase.selectedHour = hourOfDay;
        DragHelperBase.selectedMinute = minute;
    }
}
