/*
 * Builds and shows a bottom-anchored, screen-wide dialog for picking a color. It has a basic panel
 * of preset and recent swatches and an advanced panel holding a color picker view plus hue,
 * saturation, value and hex fields. show inflates the layout, looks up views, sizes the preset
 * grid from the screen width, loads recent colors from shared preferences and wires the listeners.
 * The public fields are the state those helper listeners read and write: ColorFieldWatcher drives
 * the picker from the fields, PickerActionListener saves or cancels, and PanelActionListener
 * switches panels.
 */
package colorpicker;

import app.helpers.PickerResultCallback;
import app.ui.listeners.DialogShowListener;
import app.ui.listeners.TaskCallbacks;
import app.widget.util.WidgetUtils;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldenex.todo.ColorAndTheme.ColorPickerView;
import com.taldenex.todo.R;

import java.util.ArrayList;

import np.NPFog;

public final class ColorPickerDialog {

    public final Context context;
    /**
     * Color passed to show; the swatch adapters mark swatches equal to it.
     */
    public int selectedColor;

    public OnColorSelectedListener colorListener;
    public Dialog dialog;

    public View basicPanel, advancedPanel;

    public ColorPickerView colorPicker;
    public ImageView previewImage;

    public EditText hueInput;
    public EditText saturationInput;
    public EditText valueInput;
    public EditText hexInput;

    /**
     * Last text accepted in each field, which ColorFieldWatcher restores after input it cannot
     * parse.
     */
    public String hueText;
    public String saturationText;
    public String valueText;
    public String hexText;

    /**
     * Thirty-five preset colors, shown in array order in the preset grid.
     */
    public final int[] presetColors = {
            Color.parseColor("#FFFFFF"), Color.parseColor("#CCCCCC"), Color.parseColor("#B1B1B1"), Color.parseColor("#808080"), Color.parseColor("#656565"), Color.parseColor("#323232"), Color.parseColor("#000000"),
            Color.parseColor("#F22222"), Color.parseColor("#E65925"), Color.parseColor("#F08324"), Color.parseColor("#F2CB2D"), Color.parseColor("#C1F125"), Color.parseColor("#97F228"), Color.parseColor("#16F29A"),
            Color.parseColor("#E8235B"), Color.parseColor("#F6248A"), Color.parseColor("#DA18EB"), Color.parseColor("#A710ED"), Color.parseColor("#8219F2"), Color.parseColor("#2D18F0"), Color.parseColor("#1A5FF4"),
            Color.parseColor("#2374ED"), Color.parseColor("#5342F0"), Color.parseColor("#57128B"), Color.parseColor("#0EF6A4"), Color.parseColor("#07E7C2"), Color.parseColor("#08BFE8"), Color.parseColor("#1990F0"),
            Color.parseColor("#F56A6A"), Color.parseColor("#F2AF51"), Color.parseColor("#F4D367"), Color.parseColor("#9F96F8"), Color.parseColor("#879AF8"), Color.parseColor("#E7EF74"), Color.parseColor("#F466F7")
    };

    /**
     * Set while code changes the picker or a field, so ColorFieldWatcher ignores the text changes
     * that follow.
     */
    public boolean updatingText = false;

    public ColorPickerDialog(Context context, OnColorSelectedListener listener) {
        this.context = context;
        this.colorListener = listener;
    }

    /**
     * Leaves colorListener null; it must be assigned before Done is pressed, since
     * PickerActionListener calls it on save.
     */
    public ColorPickerDialog(Context context) {
        this.context = context;
    }

    // --- SHOW DIALOG ---
    public final void show(int initialColor) {
        // Stored before the showing check, so a call while the dialog is already up only updates
        // selectedColor and builds nothing.
        this.selectedColor = initialColor;

        if (dialog != null && dialog.isShowing()) return;

        Context context = this.context;
        View dialogView = View.inflate(context, R.layout.diolog_colorpicker_minimal, null);
        dialog = new Dialog(context);
        dialog.setContentView(dialogView);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(2131100504);

            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.gravity = Gravity.BOTTOM;
            dialog.getWindow().setAttributes(params);
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            int width = metrics.widthPixels;
            dialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        dialog.setOnShowListener(new DialogShowListener(dialogView,6));
        dialogView.setVisibility(View.INVISIBLE);

        dialog.show();

        View cancel = dialogView.findViewById(NPFog.d(2132446620));
        basicPanel = dialogView.findViewById(NPFog.d(2132446631));
        RecyclerView presetsRecyclerView = dialogView.findViewById(NPFog.d(2132446625));
        RecyclerView recentPresetsRecyclerView = dialogView.findViewById(NPFog.d(2132446630));

        TextView advancedBtn = dialogView.findViewById(NPFog.d(2132446623));
        advancedPanel = dialogView.findViewById(NPFog.d(2132446337));
        colorPicker = dialogView.findViewById(NPFog.d(2132446622));
        previewImage = dialogView.findViewById(NPFog.d(2132446628));

        hueInput = dialogView.findViewById(NPFog.d(2132446627));
        saturationInput = dialogView.findViewById(NPFog.d(2132446626));
        valueInput = dialogView.findViewById(NPFog.d(2132446629));
        hexInput = dialogView.findViewById(NPFog.d(2132446624));

        View basicSettings = dialogView.findViewById(NPFog.d(2132446621));
        View done = dialogView.findViewById(NPFog.d(2132446618));
        // The panels must be looked up before this call; every show starts on the basic panel.
        setAdvancedMode(false);

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int screenWidthPx = displayMetrics.widthPixels;
        int parentPaddingPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, context.getResources().getDisplayMetrics());
        int minSwatchSizePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, context.getResources().getDisplayMetrics());
        int minSpacingPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());

        // With a 1080 px width at density 3, padding is 96 px, leaving 984 px. 984 / (108 + 24)
        // gives 7 columns, and (984 - 6 * 24) / 7 gives 120 px swatches that stretch to fill the
        // row.
        int availableWidthPx = screenWidthPx - parentPaddingPx;

        int spanCount = availableWidthPx / (minSwatchSizePx + minSpacingPx);

        int calculatedSwatchSizePx = (availableWidthPx - (minSpacingPx * (spanCount - 1))) / spanCount;

        presetsRecyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
        presetsRecyclerView.addItemDecoration(new GridSpacingDecoration(spanCount, minSpacingPx));

        // Mode 0 makes the adapter read presetColors as an int array; the swatch edge is the
        // computed size and the spacing is split as padding.
        SwatchAdapter adapter = new SwatchAdapter(context, presetColors, calculatedSwatchSizePx, minSpacingPx, selectedColor, new PickerResultCallback(2,this,dialogView), 0);
        presetsRecyclerView.setAdapter(adapter);

        int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 38, context.getResources().getDisplayMetrics());
        int rSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());

        recentPresetsRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recentPresetsRecyclerView.addItemDecoration(new LinearSpacingDecoration(rSpacing));

        SharedPreferences prefs = context.getSharedPreferences("ColorPickerPrefs", Context.MODE_PRIVATE);
        // Recent colors are stored as one comma-separated string, newest first, written by
        // PickerActionListener; with no entry the default is an empty string.
        String prevStr = prefs.getString("previous_colors", "");
        ArrayList<Integer> prevColors = WidgetUtils.parseIntList(prevStr);

        // Mode 1 reads the list in reverse, so the newest color sits at the end; recent swatches
        // are a fixed 38 dp with 8 dp spacing.
        SwatchAdapter rAdapter = new SwatchAdapter(
                context, prevColors, spacing, rSpacing, selectedColor,
                new PickerResultCallback(2,this,dialogView), 1
        );

        recentPresetsRecyclerView.setAdapter(rAdapter);

        if (!prevColors.isEmpty()) {
            recentPresetsRecyclerView
                    .scrollToPosition(
                            prevColors.size() - 1
                    );
        }

        colorPicker.setOnColorChangedListener(new TaskCallbacks(3,this));
        // Transparent is shown as white in the picker; selectedColor still keeps the transparent
        // value for swatch matching.
        colorPicker.setColor(initialColor == Color.TRANSPARENT ? Color.WHITE : initialColor);

        // Read after setColor, so each fallback text holds whatever the fields show once the
        // picker has the initial color.
        hueText = hueInput.getText().toString();
        saturationText = saturationInput.getText().toString();
        valueText = valueInput.getText().toString();
        hexText = hexInput.getText().toString();

        // --- TEXTWATCHER LOGIC ---
        hueInput.addTextChangedListener(new ColorFieldWatcher(this,0));

        saturationInput.addTextChangedListener(new ColorFieldWatcher(this,1));

        valueInput.addTextChangedListener(new ColorFieldWatcher(this,2));

        hexInput.addTextChangedListener(new ColorFieldWatcher(this,3));

        // --- ON FOCUS LISTENERS ---
        FocusChangeListener demoHandler = new FocusChangeListener(0,this);
        hueInput.setOnFocusChangeListener(demoHandler);
        saturationInput.setOnFocusChangeListener(demoHandler);
        valueInput.setOnFocusChangeListener(demoHandler);
        hexInput.setOnFocusChangeListener(demoHandler);

        // --- IME DONE ACTION ---
        TextView.OnEditorActionListener doneAction = new DoneActionListener(this);
        hueInput.setOnEditorActionListener(doneAction);
        saturationInput.setOnEditorActionListener(doneAction);
        valueInput.setOnEditorActionListener(doneAction);
        hexInput.setOnEditorActionListener(doneAction);

        // Mode 0 cancels and closes; mode 1 saves the picker's color to the recent list, reports
        // it and closes.
        cancel.setOnClickListener(new PickerActionListener(this,dialogView,0));

        done.setOnClickListener(new PickerActionListener(this,dialogView,1));

        advancedBtn.setOnClickListener(new PanelActionListener(this,0));

        basicSettings.setOnClickListener(new PanelActionListener(this,1));
    }

    /**
     * Exactly one of the two panels is visible after each call; both panel fields are set in show,
     * so show must have run first.
     */
    public final void setAdvancedMode(boolean advanced) {
        basicPanel.setVisibility(advanced ? View.GONE : View.VISIBLE);
        advancedPanel.setVisibility(advanced ? View.VISIBLE : View.GONE);
    }
}
