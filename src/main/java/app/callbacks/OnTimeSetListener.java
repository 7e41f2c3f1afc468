/*
 * One callback; the argument is a full epoch moment, not minutes since midnight.
 */
package app.callbacks;

/**
 * Receives the time chosen in DragHelperBase.showTimePickerDialog, as epoch milliseconds of today
 * at that hour and minute.
 */
public interface OnTimeSetListener {
    void onTimeSet(long timeInMillis);
}
