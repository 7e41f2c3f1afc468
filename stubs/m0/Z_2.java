package m0;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for AndroidX RecyclerView's LayoutParams under its shrunk name.
 */
public class Z_2 extends RecyclerView.LayoutParams {
    public Z_2(int width, int height) {
        super(width, height);
    }
}
