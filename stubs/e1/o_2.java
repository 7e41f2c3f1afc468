package e1;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Stand-in for Material's MaterialAlertDialogBuilder (an AppCompat AlertDialog.Builder) under its
 * shrunk name. The field i is the builder's params (P) as h.b_2; what the app sets there is handed
 * on to the real builder when the dialog is created.
 */
public class o_2 extends MaterialAlertDialogBuilder {
    /** The builder's params (P). */
    public final h.b_2 i;

    public o_2(Context context) {
        super(context);
        this.i = new h.b_2(getContext());
    }

    public o_2(Context context, int overrideThemeResId) {
        super(context, overrideThemeResId);
        this.i = new h.b_2(getContext());
    }

    /** setTitle */
    public final o_2 i(int titleId) {
        setTitle(titleId);
        return this;
    }

    /** setPositiveButton */
    public final o_2 h(int textId, DialogInterface.OnClickListener listener) {
        setPositiveButton(textId, listener);
        return this;
    }

    /** setNegativeButton */
    public final o_2 g(int textId, DialogInterface.OnClickListener listener) {
        setNegativeButton(textId, listener);
        return this;
    }

    /** create */
    public final AlertDialog b() {
        return create();
    }

    /** show */
    public final AlertDialog j() {
        return show();
    }

    @Override
    public AlertDialog create() {
        // Only the title, message and items held in i reach the dialog, and they are applied here,
        // so they override the same values set through the builder's setters; with the library's
        // own params, the last write wins.
        if (i.d != null) {
            setTitle(i.d);
        }
        if (i.f != null) {
            setMessage(i.f);
        }
        if (i.n != null) {
            if (i.r) {
                setSingleChoiceItems(i.n, i.s, i.p);
            } else {
                setItems(i.n, i.p);
            }
        }
        return super.create();
    }
}
