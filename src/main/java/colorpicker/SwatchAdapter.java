/*
 * Feeds color swatches to a RecyclerView in one of two modes fixed at construction. Mode 0 reads
 * items as an int array of presets and builds SwatchViewHolder rows in array order. Any other mode
 * reads items as a List of Integer and builds RecentSwatchViewHolder rows in reverse list order.
 * Each bind draws the color as an oval, sets the highlight stroke to the same color, and gives a
 * swatch equal to selectedColor extra source padding.
 */
package colorpicker;

import app.helpers.PickerResultCallback;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taldenex.todo.ColorAndTheme.MyImageSelector;

import java.util.List;

import recycler.ListAdapter;
import recycler.ViewHolder;

public final class SwatchAdapter extends ListAdapter {
    /**
     * An int[] when mode is 0, otherwise a List<Integer>; a mismatch fails with ClassCastException
     * on the first count or bind.
     */
    public final Object items;
    public final Context context;
    public final int swatchSize;
    public final int swatchPadding;
    /**
     * Compared by exact int with alpha included, so a color that differs only in alpha is not
     * marked.
     */
    public final int selectedColor;
    public final PickerResultCallback selectionCallback;
    /**
     * Must match items: 0 for the preset array, anything else for the recent list. It also picks
     * the holder type in onCreateViewHolder and the cast in onBindViewHolder.
     */
    public final int mode;

    /**
     * swatchSize is the swatch edge in px, swatchPadding the spacing (half of it pads each side), and
     * selectedColor the color marked as selected.
     */
    public SwatchAdapter(
            Context context, Object items, int swatchSize, int swatchPadding, int selectedColor, PickerResultCallback selectionCallback, int mode
    ) {
        super();
        this.mode = mode;
        this.context = context;
        this.items = items;
        this.swatchSize = swatchSize;
        this.swatchPadding = swatchPadding;
        this.selectedColor = selectedColor;
        this.selectionCallback = selectionCallback;
    }

    @Override
    public final int getItemCount() {
        switch (mode){
            case 0:
                return ((int[]) items).length;
            default:
                return ((List<Integer>) items).size();
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        switch (mode){
            case 0:
                SwatchAdapter.bindPresetSwatch((SwatchViewHolder) holder,this.items,position);
                break;
            default:
                SwatchAdapter.bindRecentSwatch((RecentSwatchViewHolder) holder,this.items,position);
                break;
        }
    }
    private static void bindPresetSwatch(SwatchViewHolder holder,Object items, int position){
        int color = ((int[]) items)[position];
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(color);
        holder.swatch.setImageDrawable(background);
        // Rounds the source with radius 100 and gives the highlight a 3 dp stroke in the swatch's
        // own color; updateRects and invalidate follow the direct field writes.
        holder.swatch.setSrcRadius(100);
        holder.swatch.highlightColor = color;
        holder.swatch.highlightStrokeWidth = holder.swatch.dpToPx(3f);
        int highlightColor = holder.swatch.highlightColor;
        Paint highlightPaint = holder.swatch.highlightPaint;
        highlightPaint.setColor(highlightColor);
        highlightPaint.setStrokeWidth(holder.swatch.highlightStrokeWidth);
        holder.swatch.updateRects();
        holder.swatch.invalidate();
        holder.swatch.setHighlightEnabled(false);
        holder.swatch.setCheckEnabled(false);

        // A swatch equal to selectedColor gets source padding 6 and the others 0, so a recycled
        // holder is reset either way.
        if (color == holder.adapter.selectedColor) {
            holder.swatch.setHighlightEnabled(true);
            holder.swatch.setSrcPadding(6);
        } else {
            holder.swatch.setHighlightEnabled(true);
            holder.swatch.setSrcPadding(0);
        }
    }
    private static void bindRecentSwatch(RecentSwatchViewHolder holder,Object items, int position){
        List<Integer> recentColors = (List<Integer>) items;
        // Reversed lookup: with the stored list [newest, older, oldest], position 0 shows oldest
        // and the last position shows newest, which is why show scrolls to the end.
        int color = recentColors.get(recentColors.size()-1-position);

        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.OVAL);
        bg.setColor(color);
        holder.swatch.setImageDrawable(bg);
        holder.swatch.setSrcRadius(100);
        holder.swatch.highlightColor = color;
        holder.swatch.highlightStrokeWidth = holder.swatch.dpToPx(3f);
        int highlightColor = holder.swatch.highlightColor;
        Paint highlightPaint = holder.swatch.highlightPaint;
        highlightPaint.setColor(highlightColor);
        highlightPaint.setStrokeWidth(holder.swatch.highlightStrokeWidth);
        holder.swatch.updateRects();
        holder.swatch.invalidate();
        holder.swatch.setHighlightEnabled(false);
        holder.swatch.setCheckEnabled(false);

        if (color == holder.adapter.selectedColor) {
            holder.swatch.setHighlightEnabled(true);
            holder.swatch.setSrcPadding(6);
        } else {
            holder.swatch.setHighlightEnabled(true);
            holder.swatch.setSrcPadding(0);
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (mode) {
            case 0:{
                MyImageSelector img = new MyImageSelector(this.context);
                // For example, a 120 px swatch with swatchPadding 24 gets 12 px on each side,
                // leaving 96 px for the color. Both modes build the view the same way and differ
                // only in holder type.
                img.setLayoutParams(new RecyclerView.LayoutParams(this.swatchSize, this.swatchSize));
                img.setPadding(this.swatchPadding/2, this.swatchPadding/2, this.swatchPadding/2, this.swatchPadding/2);
                return new SwatchViewHolder(this,img);
            }
            default:{
                MyImageSelector img = new MyImageSelector(this.context);
                img.setLayoutParams(new RecyclerView.LayoutParams(this.swatchSize, this.swatchSize));
                img.setPadding(this.swatchPadding/2, this.swatchPadding/2, this.swatchPadding/2, this.swatchPadding/2);
                return new RecentSwatchViewHolder(this,img);
            }
        }
    }
}
