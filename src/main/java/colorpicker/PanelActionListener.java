/*
 * Click handler for the picker dialog, chosen by mode: 0 shows the advanced panel, 1 the basic
 * panel, and any other value calls show with WidgetUtils.selectedColor.
 */
package colorpicker;

import android.view.View;

import app.widget.util.WidgetUtils;

public final class PanelActionListener implements View.OnClickListener {
    public final int mode;
    public final ColorPickerDialog picker;

    public PanelActionListener(ColorPickerDialog picker, int mode){
        this.mode = mode;
        this.picker = picker;
    }

    @Override
    public final void onClick(View v) {
        switch (mode){
            case 0:
                PanelActionListener.showAdvancedPanel(picker);
                break;
            case 1:
                PanelActionListener.showBasicPanel(picker);
                break;
            default:
                PanelActionListener.showPicker(picker);
                break;
        }
    }
    private static void showAdvancedPanel(ColorPickerDialog picker){
        picker.setAdvancedMode(true);
    }
    private static void showBasicPanel(ColorPickerDialog picker){
        picker.setAdvancedMode(false);
    }
    private static void showPicker(final ColorPickerDialog picker){
        int color = WidgetUtils.selectedColor;
        // show returns early while the dialog is already showing, so a click at that point only
        // updates the dialog's selectedColor.
        picker.show(color);
    }
}
