/*
 * Handles the font-size seek bar of the customize screen. Each progress change stores the size on
 * the activity, updates the live preview text, its numeric label and the preview icon, then gives
 * a tap vibration.
 */
package app.ui.listeners;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.taldenex.todo.Activities.CustomizeActivity;

import app.ui.AppUtils;
import app.util.StreakCounter;

public final class TextSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final CustomizeActivity activity;
    public final TextView previewText;
    public final TextView valueLabel;
    public final ImageView previewIcon;

    public TextSizeSeekListener(CustomizeActivity customizeActivity, TextView previewText, TextView valueLabel, ImageView previewIcon) {
        this.activity = customizeActivity;
        this.previewText = previewText;
        this.valueLabel = valueLabel;
        this.previewIcon = previewIcon;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // progress 0 stands for a font size of 12 sp
        int size = progress + 12;
        // Later lines read activity.fontSize rather than size, so this assignment must come first.
        this.activity.fontSize = size;
        this.previewText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        String label = StreakCounter.appendAndBuild(new StringBuilder(), this.activity.fontSize, "");
        this.valueLabel.setText(label);
        // The icon side is 1.5 times the font size but at least 30 dp, converted to pixels.
        // Progress 8 gives 20 sp and exactly 30 dp; progress 14 gives 26 sp and 39 dp.
        int dp = AppUtils.dpToPx(this.activity, Math.max(this.activity.fontSize * 1.5f, 30.0f));
        // The cast requires the icon's parent to supply margin layout params.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) this.previewIcon.getLayoutParams();
        layoutParams.height = dp;
        layoutParams.width = dp;
        this.previewIcon.setLayoutParams(layoutParams);
        // fromUser is not checked, so the vibration also fires when the progress is set from code.
        AppUtils.vibrateTap(this.activity);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
