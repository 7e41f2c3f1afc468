package colorpicker;

import android.view.View;

import app.widget.util.WidgetUtils;

/**
 * Mode 0 opens the advanced panel, mode 1 returns to the basic panel, any other mode opens the
 * picker on WidgetUtils.selectedColor.
 */
public final class PanelActionListener implements View.OnClickListener {
    public final int mode;
    public final ColorPickerDialog picker;

    public PanelActionListener(ColorPickerDialog picker, int coreColor){
        this.mode = coreColor;
        this.picker = picker;
    }

    @Override
    public final void onClick(View v) {
        switch (mode){
            case 0:
                PanelActionListener.m0(picker,v);
                break;
            case 1:
                PanelActionListener.m1(picker,v);
                break;
            default:
                PanelActionListener.m2(picker,v);
                break;
        }
    }
    private static void m0(ColorPickerDialog z, View y){
        z.setAdvancedMode(true);
    }
    private static void m1(ColorPickerDialog z, View y){
        z.setAdvancedMode(false);
    }
    /**
     * show() returns early while the dialog is already showing, so repeated clicks do not stack
     * dialogs.
     */
    private static void m2(final ColorPickerDialog z, View y){
        int color = WidgetUtils.selectedColor;
        z.show(color);
    }
}
