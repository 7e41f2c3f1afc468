/*
 * Handles the dialog's cancel and done buttons. Mode 0 just animates the dialog closed. Other
 * modes first record the picker's color at the front of the recent colors list in shared
 * preferences and pass it to colorListener.
 */
package colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import java.util.ArrayList;

import app.theme.ThemeUtils;
import app.widget.util.WidgetUtils;

public final class PickerActionListener implements View.OnClickListener {
    public final int mode;
    public final ColorPickerDialog picker;
    public final View view;

    public PickerActionListener(ColorPickerDialog picker, View view, int mode){
        this.mode = mode;
        this.picker = picker;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        switch (mode){
            case 0:
                PickerActionListener.close(picker,view);
                break;
            default:
                PickerActionListener.saveAndClose(picker,view);
                break;
        }
    }

    private static void close(ColorPickerDialog picker, View dialogView){
        Dialog dialog = picker.dialog;
        ThemeUtils.animateHeight(dialogView,false,dialog);
    }
    private static void saveAndClose(final ColorPickerDialog picker, final View dialogView){
        int color = picker.colorPicker.getColor();

        SharedPreferences prefBase = picker.context.getSharedPreferences("ColorPickerPrefs", Context.MODE_PRIVATE);
        String prevStr = prefBase.getString("previous_colors", "");
        ArrayList<Integer> prevList = WidgetUtils.parseIntList(prevStr);

        // Keeps the list most recent first, without duplicates and capped at ten: picking B from
        // [A, B, C] gives [B, A, C]. Integer.valueOf makes remove drop by value rather than by
        // index.
        prevList.remove(Integer.valueOf(color));
        prevList.add(0, color);
        while (prevList.size() > 10) {
            prevList.remove(prevList.size() - 1);
        }

        SharedPreferences.Editor editor = prefBase.edit();
        StringBuilder sb = new StringBuilder();
        for (Integer i : prevList) {
            if (sb.length() > 0) sb.append(",");
            sb.append(i);
        }
        // Stored as comma-joined ints in the format show parses; apply writes to disk
        // asynchronously.
        editor.putString("previous_colors", sb.toString()).apply();

        // colorListener must not be null here; the single-argument constructor leaves it unset.
        picker.colorListener.onColorSelected(color);
        Dialog dialog = picker.dialog;
        ThemeUtils.animateHeight(dialogView,false,dialog);
    }
}
