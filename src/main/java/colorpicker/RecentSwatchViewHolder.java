package colorpicker;

import app.ui.listeners.ActionClickListener;

import com.taldenex.todo.ColorAndTheme.MyImageSelector;

import m0.p0_2;

/**
 * Holder for recent-color swatches; SwatchAdapter creates it in every mode other than 0.
 */
public final class RecentSwatchViewHolder extends p0_2 {
    public final SwatchAdapter adapter;
    public final MyImageSelector swatch;
    public RecentSwatchViewHolder(SwatchAdapter adapter, MyImageSelector mis) {
        super(mis);
        this.adapter = adapter;
        this.swatch = mis;
        swatch.setOnClickListener(new ActionClickListener(2,this));
    }
}
