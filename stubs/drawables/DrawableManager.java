package drawables;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ResourceManagerInternal;

/**
 * Stand-in for AppCompat's ResourceManagerInternal under the app's name: wraps the shared one
 * (ResourceManagerInternal.get()) and hands getDrawable on to it.
 */
public final class DrawableManager {
    private final ResourceManagerInternal manager;

    private DrawableManager(ResourceManagerInternal manager) {
        this.manager = manager;
    }

    public static DrawableManager getInstance() {
        // Each call makes a new wrapper, whereas ResourceManagerInternal.get() returns one shared
        // instance.
        return new DrawableManager(ResourceManagerInternal.get());
    }

    public Drawable getDrawable(Context context, int resId) {
        return manager.getDrawable(context, resId);
    }
}
