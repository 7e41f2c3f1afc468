package m0;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for AndroidX RecyclerView's State under its shrunk name: wraps the real state.
 */
public final class l0_2 {
    public final RecyclerView.State state;

    public l0_2(RecyclerView.State state) {
        this.state = state;
    }

    /** getItemCount */
    public final int b() {
        return state.getItemCount();
    }
}
