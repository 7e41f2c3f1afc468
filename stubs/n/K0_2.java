package n;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ResourceManagerInternal;

/**
 * Stand-in for AppCompat's ResourceManagerInternal under its shrunk name: wraps the real (final)
 * class and hands each call on to it.
 */
public final class K0_2 {
    public final ResourceManagerInternal manager;

    public K0_2(ResourceManagerInternal manager) {
        this.manager = manager;
    }

    /** getDrawable */
    public Drawable e(Context context, int resId) {
        return manager.getDrawable(context, resId);
    }
}
