/*
 * Receives the color chosen when the picker's Done button saves it.
 */
package colorpicker;

public interface OnColorSelectedListener {
        void onColorSelected(int newColor);
    }
