package com.google.android.material.datepicker;

/**
 * Stand-in for Material's MaterialDatePicker (a final class) under its shrunk name: wraps the real
 * picker; U hands on to dismiss.
 */
public final class k_2 {
    public final MaterialDatePicker<?> picker;

    public k_2(MaterialDatePicker<?> picker) {
        this.picker = picker;
    }

    public void U() {
        picker.dismiss();
    }
}
