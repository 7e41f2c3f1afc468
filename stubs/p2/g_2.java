package p2;

import android.content.res.ColorStateList;
import android.view.View;

/**
 * Stand-in for Material's snackbar layout (BaseTransientBottomBar.SnackbarBaseLayout, which only
 * subclasses may name) under its shrunk name: wraps a snackbar's view.
 */
public final class g_2 {
    public final View view;

    public g_2(View view) {
        this.view = view;
    }

    public final <T extends View> T findViewById(int id) {
        return view.findViewById(id);
    }

    public final void setBackgroundTintList(ColorStateList tint) {
        view.setBackgroundTintList(tint);
    }
}
