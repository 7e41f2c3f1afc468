/*
 * Handles the keyboard's Done action on the dialog's text fields by hiding the keyboard and
 * clearing the field's focus.
 */
package colorpicker;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.ui.AppUtils;

public final class DoneActionListener implements TextView.OnEditorActionListener {
    public final ColorPickerDialog parent;

    public DoneActionListener(ColorPickerDialog parent){
        this.parent = parent;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        ColorPickerDialog picker = parent;
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            AppUtils.hideKeyboard(picker.context, v);
            v.clearFocus();
            handled = true;
        }else{
            picker.getClass();
        }
        // True only for Done, which consumes the action; other actions return false and keep their
        // default handling.
        return handled;
    }
}
