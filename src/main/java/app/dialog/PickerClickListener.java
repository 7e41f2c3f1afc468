/*
 * Each instance owns one label and one kind. onClick opens the picker for that kind, seeded with
 * the current static value, and passes the instance itself as the picker's callback, so the result
 * returns to the same label. The values live in static WidgetUtils fields shared by every
 * listener. A pick therefore persists between dialog openings until other code resets it.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.callbacks.OnDateSelectedListener;
import app.callbacks.OnRepeatSelectedListener;
import app.callbacks.OnTimeSetListener;
import app.helpers.DragHelperBase;
import app.theme.ThemeUtils;
import app.ui.AppUtils;
import app.widget.util.WidgetUtils;

import java.time.LocalDate;

/**
 * The pickers of the habit add/edit dialog. kind 0: the start date (WidgetUtils.startDate); 1: the
 * repeat interval in days (WidgetUtils.repeatDays); 2: the reminder time
 * (WidgetUtils.reminderTimeMillis). The picked value is stored there and shown in label.
 */
public final class PickerClickListener implements View.OnClickListener, OnDateSelectedListener,
        OnRepeatSelectedListener, OnTimeSetListener {
    public final Context context;
    public final TextView label;
    public final int kind;

    public PickerClickListener(Context context, TextView label, int kind) {
        this.context = context;
        this.label = label;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                // Seeding with the stored value makes the picker open on the last choice rather
                // than on a fixed default.
                ThemeUtils.showDatePickerDialog(context, WidgetUtils.startDate, this);
                break;
            case 1:
                DragHelperBase.showRepeatDialog(context, WidgetUtils.repeatDays, this);
                break;
            case 2:
                DragHelperBase.showTimePickerDialog(context, WidgetUtils.reminderTimeMillis, this);
                break;
            default:
                // The kind is checked only on click, so an unknown kind is accepted at
                // construction and fails only here.
                throw new IllegalStateException("Unknown picker kind " + kind);
        }
    }

    /**
     * Only the callback matching the opened picker fires, so each one writes exactly one field
     * whatever the instance's kind.
     */
    @Override
    public void onDateSelected(LocalDate date) {
        WidgetUtils.startDate = date;
        label.setText(AppUtils.formatDateWithRelative(context, date));
    }

    @Override
    public void onRepeatSelected(int days) {
        WidgetUtils.repeatDays = days;
        label.setText(AppUtils.formatDaysCount(context, days));
    }

    @Override
    public void onTimeSet(long timeInMillis) {
        WidgetUtils.reminderTimeMillis = timeInMillis;
        label.setText(AppUtils.formatTime(context, timeInMillis));
    }
}
