/*
 * Called with the colour as an int once per handle move, so it can fire many times during one
 * drag.
 */
package colorpicker;

/**
 * Receives the colour of a ColorPickerView each time the user moves one of its handles.
 */
public interface OnColorChangedListener {
    void onColorChanged(int color);
}
