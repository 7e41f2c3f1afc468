/*
 * Turns the hour and minute held statically in DragHelperBase into a timestamp for today, passes
 * it to the listener, then collapses the time picker.
 */
package app.ui.listeners;

import android.view.View;

import java.util.Calendar;

import app.callbacks.OnTimeSetListener;
import app.helpers.DragHelperBase;
import app.theme.ThemeUtils;

/**
 * The time picker's confirm button (DragHelperBase.showTimePickerDialog, kind 11): hands today at
 * the picked hour and minute, in epoch milliseconds, to the listener and slides the dialog out.
 */
public final class TimeConfirmListener implements View.OnClickListener {
    public final int kind;
    public final OnTimeSetListener listener;
    public final View dialogView;

    public TimeConfirmListener(int kind, OnTimeSetListener listener, View dialogView) {
        this.kind = kind;
        this.listener = listener;
        this.dialogView = dialogView;
    }

    @Override
    public void onClick(View view) {
        // Starts from now in the default time zone and replaces only the time fields, so the date
        // stays today even if the picked time has passed; picking 7:30 gives today at
        // 07:30:00.000.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, DragHelperBase.selectedHour);
        calendar.set(Calendar.MINUTE, DragHelperBase.selectedMinute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        listener.onTimeSet(calendar.getTimeInMillis());
        ThemeUtils.animateHeight(dialogView, false, DragHelperBase.timePickerDialog);
    }
}
