/*
 * Parses what the user types into one of the dialog's hue, saturation, value or hex fields and
 * pushes it to the dialog's colorPicker. The field is chosen by fieldIndex. Only afterTextChanged
 * does work; the before and on hooks route to empty methods. Each handler skips its work while the
 * dialog's shared updatingText flag is set, and sets that flag itself around the picker update, so
 * text changes made while the color is applied are not parsed again. The last accepted text of
 * each field is kept on the dialog so bad input can be restored.
 */
package colorpicker;

import android.text.Editable;
import android.text.TextWatcher;

public final class ColorFieldWatcher implements TextWatcher {
    /**
     * 0 is hue, 1 saturation and 2 value; in afterTextChanged any other index, such as 3, is
     * handled as the hex field.
     */
    public final int fieldIndex;
    public final ColorPickerDialog picker;
    public ColorFieldWatcher(ColorPickerDialog picker, int fieldIndex){
        this.fieldIndex = fieldIndex;
        this.picker = picker;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (fieldIndex){
            case 0:
                beforeTextChanged0(s,start,count,after);
                break;
            case 1:
                beforeTextChanged1(s,start,count,after);
                break;
            case 2:
                beforeTextChanged2(s,start,count,after);
                break;
            case 3:
                beforeTextChanged3(s,start,count,after);
                break;
        }
    }
    private void beforeTextChanged0(CharSequence s, int start, int count, int after) {

    }
    private void beforeTextChanged1(CharSequence s, int start, int count, int after) {

    }
    private void beforeTextChanged2(CharSequence s, int start, int count, int after) {

    }
    private void beforeTextChanged3(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (fieldIndex){
            case 0:
                onTextChanged0(s,start,before,count);
                break;
            case 1:
                onTextChanged1(s,start,before,count);
                break;
            case 2:
                onTextChanged2(s,start,before,count);
                break;
            case 3:
                onTextChanged3(s,start,before,count);
                break;
        }
    }
    private void onTextChanged0(CharSequence s, int start, int before, int count) {

    }
    private void onTextChanged1(CharSequence s, int start, int before, int count) {

    }
    private void onTextChanged2(CharSequence s, int start, int before, int count) {

    }
    private void onTextChanged3(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (fieldIndex){
            case 0:
                afterHueChanged(s);
                break;
            case 1:
                afterSaturationChanged(s);
                break;
            case 2:
                afterValueChanged(s);
                break;
            default:
                afterHexChanged(s);
                break;
        }
    }
    private void afterHueChanged(Editable s){
        ColorPickerDialog picker = this.picker;
        if (!picker.updatingText) {
            try {
                String input = s.toString();
                // Empty text is left alone so the user can clear the field before typing a new
                // number; the picker keeps its old hue.
                if (!input.isEmpty()) {
                    float val = Integer.parseInt(input);
                    // Clamped to 0..360, so "400" becomes 360 and "-20" becomes 0; only hueText is
                    // changed here, not what the field shows.
                    val = Math.min(360, Math.max(0, val));
                    picker.hueText = String.valueOf((int)val);

                    // The cursor position is read before the update and put back afterwards, so
                    // the caret stays where the user was typing if the field's text is replaced
                    // meanwhile.
                    int selStart = picker.hueInput.getSelectionStart();
                    picker.updatingText = true;
                    picker.colorPicker.setHue(val);
                    picker.updatingText = false;
                    picker.hueInput.setSelection(selStart);
                }
            } catch (NumberFormatException e) {
                picker.updatingText = true;
                picker.hueInput.setText(picker.hueText);
                picker.hueInput.setSelection(picker.hueText.length());
                picker.updatingText = false;
            }
        }
    }
    private void afterSaturationChanged(Editable s){
        ColorPickerDialog picker = this.picker;
        if (!picker.updatingText) {
            try {
                String input = s.toString();
                if (!input.isEmpty()) {
                    float val = Integer.parseInt(input);
                    // Saturation is typed as a percent, clamped to 0..100, then given to the
                    // picker as a fraction: "75" becomes 0.75.
                    val = Math.min(100, Math.max(0, val));
                    picker.saturationText = String.valueOf((int)val);

                    int selStart = picker.saturationInput.getSelectionStart();
                    picker.updatingText = true;
                    picker.colorPicker.setSaturation(val / 100f);
                    picker.updatingText = false;
                    picker.saturationInput.setSelection(selStart);
                }
            } catch (NumberFormatException e) {
                picker.updatingText = true;
                picker.saturationInput.setText(picker.saturationText);
                picker.saturationInput.setSelection(picker.saturationText.length());
                picker.updatingText = false;
            }
        }
    }
    private void afterValueChanged(Editable s){
        ColorPickerDialog picker = this.picker;
        if (!picker.updatingText) {
            try {
                String input = s.toString();
                if (!input.isEmpty()) {
                    float val = Integer.parseInt(input);
                    // Same percent handling as saturation: "150" is clamped to 100 and passed as
                    // 1.0.
                    val = Math.min(100, Math.max(0, val));
                    picker.valueText = String.valueOf((int)val);

                    int selStart = picker.valueInput.getSelectionStart();
                    picker.updatingText = true;
                    picker.colorPicker.setValue(val / 100f);
                    picker.updatingText = false;
                    picker.valueInput.setSelection(selStart);
                }
            } catch (NumberFormatException e) {
                picker.updatingText = true;
                picker.valueInput.setText(picker.valueText);
                picker.valueInput.setSelection(picker.valueText.length());
                picker.updatingText = false;
            }
        }
    }
    private void afterHexChanged(Editable s){
        ColorPickerDialog picker = this.picker;
        if (!picker.updatingText) {
            String input = s.toString();
            // Only complete 6 or 8 digit hex strings are applied, with "#" prepended. Partial or
            // invalid text is ignored without a reset, so typing can continue.
            if (!input.isEmpty() && (input.matches("^[A-Fa-f0-9]{6}$") || input.matches("^[A-Fa-f0-9]{8}$"))) {
                picker.hexText = input;
                int selStart = picker.hexInput.getSelectionStart();
                picker.updatingText = true;
                picker.colorPicker.setColor("#" + input);
                picker.updatingText = false;
                picker.hexInput.setSelection(selStart);
            }
        }
    }
}
