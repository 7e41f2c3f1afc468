/*
 * Writes a color chosen in the picker dialog into one color of the CustomizeActivity's custom
 * preset, switches the activity to that custom preset and redraws the theme preview.
 */
package app.ui.listeners;

import com.taldenex.todo.Activities.CustomizeActivity;

import colorpicker.OnColorSelectedListener;

public final class ColorChangeCallback implements OnColorSelectedListener {
    public final int mode;
    public final CustomizeActivity activity;

    public ColorChangeCallback(CustomizeActivity customizeActivity, int mode) {
        this.mode = mode;
        this.activity = customizeActivity;
    }

    @Override
    public final void onColorSelected(int color) {
        // Mode 0 fills primary, 1 fills gradientEnd and any other value fills gradientStart. Every
        // branch also sets the same preset id and refreshes the preview, so the preview follows
        // each pick at once.
        switch (this.mode) {
            case 0:
                this.activity.customPreset.primary = color;
                this.activity.themeColorPresetId = 100;
                this.activity.updateThemePreview();
                break;
            case 1:
                this.activity.customPreset.gradientEnd = color;
                this.activity.themeColorPresetId = 100;
                this.activity.updateThemePreview();
                break;
            default:
                this.activity.customPreset.gradientStart = color;
                this.activity.themeColorPresetId = 100;
                this.activity.updateThemePreview();
                break;
        }
    }
}
