package c2;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorStateListDrawable;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for Material's DrawableUtils API 29 helpers under their shrunk name: m tells a
 * ColorStateListDrawable, e casts to it, d reads its colour state list.
 */
public final class a_2 {
    private a_2() {
    }

    public static boolean m(Drawable drawable) {
        return drawable instanceof ColorStateListDrawable;
    }

    public static ColorStateListDrawable e(Drawable drawable) {
        return (ColorStateListDrawable) drawable;
    }

    public static ColorStateList d(ColorStateListDrawable drawable) {
        return drawable.getColorStateList();
    }
}
