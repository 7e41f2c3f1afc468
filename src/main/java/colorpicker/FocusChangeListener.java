/*
 * Reacts to focus changes according to mode. Mode 0, the only one handled, casts parent to
 * ColorPickerDialog and hides the keyboard for a field that loses focus; other modes do nothing.
 */
package colorpicker;

import android.view.View;

import app.ui.AppUtils;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int mode;
    /**
     * For mode 0 this must be a ColorPickerDialog, or the cast fails.
     */
    public final Object parent;
    public FocusChangeListener(int mode, Object parent){
        this.mode = mode;
        this.parent = parent;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (mode) {
            case 0:
                FocusChangeListener.hideKeyboardOnBlur((ColorPickerDialog) parent, v, hasFocus);
                break;
        }
    }
    private static void hideKeyboardOnBlur(ColorPickerDialog picker, View field, boolean hasFocus){
        if (!hasFocus) {
            AppUtils.hideKeyboard(picker.context, field);
        }else{
            picker.getClass();
        }
    }
}
