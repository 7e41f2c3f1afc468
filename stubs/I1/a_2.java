package I1;

import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

import androidx.room.util.CursorUtil;

/**
 * Stand-in for a shrunk class that R8 merged from several libraries' static helpers; each member
 * hands on to the real one it names.
 */
public final class a_2 {
    /** Core's Preconditions.checkArgumentNonnegative */
    public static int e(int value) {
        return androidx.core.util.Preconditions.checkArgumentNonnegative(value);
    }

    /** Core's Preconditions.checkArgument(expression, message) */
    public static void d(String message, boolean expression) {
        androidx.core.util.Preconditions.checkArgument(expression, message);
    }

    /** Room's CursorUtil.getColumnIndexOrThrow */
    public static int m(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    /**
     * ViewBindings.findChildViewById (the view binding library is not served, so it is done here):
     * the first view with the id among the root's children and their descendants, not the root.
     */
    public static View k(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        int childCount = rootViewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** Material's MaterialAttributes.resolve: the theme attribute's value, or null. */
    public static android.util.TypedValue D(android.content.Context context, int attr) {
        return com.google.android.material.resources.MaterialAttributes.resolve(context, attr);
    }

    /** Material's MaterialAttributes.resolveTypedValueOrThrow */
    public static android.util.TypedValue F(int attr, android.content.Context context, String component) {
        return com.google.android.material.resources.MaterialAttributes.resolveTypedValueOrThrow(context, attr, component);
    }

    /** Core's Preconditions.checkNotNull(reference, message) */
    public static Object g(String message, Object reference) {
        return androidx.core.util.Preconditions.checkNotNull(reference, message);
    }
}
