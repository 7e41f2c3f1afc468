package recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for AndroidX RecyclerView's Adapter under the app's name for it (also written as
 * m0.ListAdapter and m0.O_2), for rows held by recycler.ViewHolder.
 */
public abstract class ListAdapter extends RecyclerView.Adapter<ViewHolder> {

    /** notifyItemInserted */
    public final void e(int position) {
        notifyItemInserted(position);
    }
}
