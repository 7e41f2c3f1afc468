/*
 * Listener for both colour pickers and date pickers that sends each result, by kind, to the dialog
 * and view it was built with. A colour result acts only for kinds 3 and 4 and is ignored for other
 * kinds. A date result acts only for kind 5. Both fields are cast again on every call, so each
 * must have the type its kind expects.
 */
package app.helpers;

import android.content.res.ColorStateList;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.LocalDate;

import app.callbacks.OnDateSelectedListener;
import app.dialog.ProjectEditorDialog;
import app.dialogs.TaskDialog;
import app.ui.AppUtils;
import app.widget.util.WidgetUtils;
import colorpicker.OnColorSelectedListener;

/**
 * A picker's result written back to the dialog that opened it; kind says which.
 * Kind 2: a colour picker's swatch list (picker = the ColorPickerDialog, anchorView = its view;
 * ActionClickListener reads both when a swatch is tapped).
 * Kind 3: the habit editor's colour (picker = the colour dot, anchorView = the palette icon).
 * Kind 4: the project editor's colour (picker = the ProjectEditorDialog, anchorView = its colour icon).
 * Kind 5: the add-task sheet's date (picker = the TaskDialog, anchorView = its date label).
 */
public final class PickerResultCallback implements OnColorSelectedListener, OnDateSelectedListener {
    public final int kind;
    public final Object picker;
    public final Object anchorView;

    public PickerResultCallback(int kind, Object picker, Object anchorView) {
        this.kind = kind;
        this.picker = picker;
        this.anchorView = anchorView;
    }

    @Override
    public void onColorSelected(int newColor) {
        switch (kind) {
            case 3:
                // Besides tinting the dot and the palette icon, the colour is stored in the static
                // WidgetUtils.selectedColor, which every user of that class shares.
                WidgetUtils.selectedColor = newColor;
                ((ImageView) picker).setBackgroundTintList(ColorStateList.valueOf(newColor));
                ((ImageView) anchorView).setColorFilter(newColor);
                break;
            case 4:
                ProjectEditorDialog editor = (ProjectEditorDialog) picker;
                // The editor's color field holds the choice. The preview background and the icon
                // filter only display it.
                editor.color = newColor;
                editor.imageView.setBackgroundColor(newColor);
                ((ImageView) anchorView).setColorFilter(newColor);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDateSelected(LocalDate date) {
        // The colour kinds implement this method as well, and for them it returns without touching
        // any date.
        if (kind != 5) return;
        TaskDialog dialog = (TaskDialog) picker;
        dialog.date = date;
        TextView label = (TextView) anchorView;
        // The label's own context is used to format the text, so this callback needs no other
        // context.
        label.setText(AppUtils.formatDateWithRelative(label.getContext(), date));
    }
}
