package I1;

import android.content.Context;

/**
 * Stand-in for Play Core's in-app update module under its shrunk name (Play in-app update is not
 * served): the context the update component is made from.
 */
public final class b_2 {
    /** The context. */
    public final Context a;
    /** The flag the app passes (false) selects nothing here: the stand-in has one manager only. */
    public b_2(Context context, boolean flag) {
        this.a = context;
    }
}
