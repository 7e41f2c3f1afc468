package h;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for AppCompat's AlertController.AlertParams under its shrunk name: the fields that the
 * app sets on a dialog builder's params. The real params are private to the builder, so e1.o_2
 * hands these on to the real builder when the dialog is created.
 */
public final class b_2 {
    /** mContext */
    public final Context a;
    /** mTitle */
    public CharSequence d;
    /** mMessage */
    public CharSequence f;
    /** mItems */
    public CharSequence[] n;
    /** mOnClickListener (for the items) */
    public DialogInterface.OnClickListener p;
    /** mIsSingleChoice */
    public boolean r;
    /** mCheckedItem */
    public int s = -1;

    public b_2(Context context) {
        this.a = context;
    }
}
