/*
 * One callback whose single int argument is the whole choice.
 */
package app.callbacks;

/**
 * Receives the repeat interval, in days, chosen in DragHelperBase.showRepeatDialog.
 */
public interface OnRepeatSelectedListener {
    void onRepeatSelected(int days);
}
