package p2;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Stand-in for Material's Snackbar under its shrunk name: wraps a real snackbar. i_2 is its view
 * (as p2.g_2) and k its duration, which show (h) hands on to the real snackbar.
 */
public final class j {
    public final Snackbar snackbar;
    /** getView */
    public final g_2 i_2;
    /** The duration (mDuration), in milliseconds or one of Snackbar's LENGTH_ values. */
    public int k;

    private j(Snackbar snackbar) {
        this.snackbar = snackbar;
        this.i_2 = new g_2(snackbar.getView());
        this.k = snackbar.getDuration();
    }

    /** make, for a long-showing snackbar */
    public static j f(View view, int resId) {
        return new j(Snackbar.make(view, resId, Snackbar.LENGTH_LONG));
    }

    /** setAction */
    public final j g(int resId, View.OnClickListener listener) {
        snackbar.setAction(resId, listener);
        return this;
    }

    /** show */
    public final void h() {
        snackbar.setDuration(k);
        snackbar.show();
    }
}
