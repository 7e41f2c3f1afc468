/*
 * One callback; the choice arrives as a LocalDate, with no time or zone.
 */
package app.callbacks;

import java.time.LocalDate;

/**
 * Receives the date chosen in ThemeUtils.showDatePickerDialog.
 */
public interface OnDateSelectedListener {
    void onDateSelected(LocalDate date);
}
