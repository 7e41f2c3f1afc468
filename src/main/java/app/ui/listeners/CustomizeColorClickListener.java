/*
 * Backs the color buttons of the customize screen. Instances differ only in mode, which picks the
 * custom preset color to edit, and they can share one ColorPickerDialog.
 */
package app.ui.listeners;

import android.view.View;

import com.taldenex.todo.Activities.CustomizeActivity;

import colorpicker.ColorPickerDialog;

public final class CustomizeColorClickListener implements View.OnClickListener {
    public final int mode;
    public final CustomizeActivity activity;
    public final ColorPickerDialog picker;

    public CustomizeColorClickListener(CustomizeActivity customizeActivity, ColorPickerDialog colorPickerDialog, int mode) {
        this.mode = mode;
        this.activity = customizeActivity;
        this.picker = colorPickerDialog;
    }

    // Opens the picker on the preset color chosen by mode; the picked color
    // is written back to that preset color by a ColorChangeCallback.
    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                int colorB = this.activity.customPreset.gradientStart;
                // The two classes number colors differently. Click mode 0 is gradientStart and
                // pairs with callback mode 2, click mode 1 is gradientEnd with callback mode 1,
                // and any other click mode is primary with callback mode 0. The listener is
                // replaced on every click, so a shared dialog reports only to the color opened
                // last.
                this.picker.colorListener = new ColorChangeCallback(this.activity, 2);
                this.picker.show(colorB);
                break;
            case 1:
                int colorC = this.activity.customPreset.gradientEnd;
                this.picker.colorListener = new ColorChangeCallback(this.activity, 1);
                this.picker.show(colorC);
                break;
            default:
                int colorA = this.activity.customPreset.primary;
                this.picker.colorListener = new ColorChangeCallback(this.activity, 0);
                this.picker.show(colorA);
                break;
        }
    }
}
