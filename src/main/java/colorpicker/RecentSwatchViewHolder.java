/*
 * Holds one recent-color swatch view with its SwatchAdapter. Clicks are routed through an
 * ActionClickListener created with code 2, where preset swatches use 1.
 */
package colorpicker;

import app.ui.listeners.ActionClickListener;

import com.taldenex.todo.ColorAndTheme.MyImageSelector;

import recycler.ViewHolder;

public final class RecentSwatchViewHolder extends ViewHolder {
    public final SwatchAdapter adapter;
    public final MyImageSelector swatch;
    public RecentSwatchViewHolder(SwatchAdapter adapter, MyImageSelector mis) {
        super(mis);
        this.adapter = adapter;
        this.swatch = mis;
        swatch.setOnClickListener(new ActionClickListener(2,this));
    }
}
