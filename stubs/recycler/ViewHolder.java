package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for AndroidX RecyclerView's ViewHolder under the app's name for it (also written as
 * m0.BaseViewHolder and m0.p0_2): hands each member on to the real one.
 */
public abstract class ViewHolder extends RecyclerView.ViewHolder {

    public ViewHolder(View itemView) {
        super(itemView);
    }

    /** getAdapterPosition */
    @SuppressWarnings("deprecation")
    public final int adapterPosition() {
        return getAdapterPosition();
    }

    /** getBindingAdapterPosition */
    public final int bindingPosition() {
        return getBindingAdapterPosition();
    }
}
