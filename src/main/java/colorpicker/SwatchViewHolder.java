/*
 * Holds one preset swatch view with its SwatchAdapter, whose selectedColor the bind reads. Clicks
 * go through an ActionClickListener created with code 1.
 */
package colorpicker;

import app.ui.listeners.ActionClickListener;

import com.taldenex.todo.ColorAndTheme.MyImageSelector;

import recycler.ViewHolder;

public final class SwatchViewHolder extends ViewHolder {
    public final SwatchAdapter adapter;
    public final MyImageSelector swatch;
    public SwatchViewHolder(SwatchAdapter adapter, MyImageSelector mis) {
        super(mis);
        this.adapter = adapter;
        this.swatch = mis;
        swatch.setOnClickListener(new ActionClickListener(1,this));
    }
}
