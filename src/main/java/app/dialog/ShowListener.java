/*
 * Implements an input dialog's show callback. Focus is requested before the keyboard is asked for,
 * because showSoftInput acts on the focused view.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * When an input dialog shows, puts the cursor in its text field and opens the keyboard. Every kind
 * does the same; the kind only tells the call sites apart (0 WidgetUtils' habit name, 1
 * ProjectEditorDialog's title, 2 ThemeUtils.showTextInputDialog).
 */
public final class ShowListener implements DialogInterface.OnShowListener {
    public final Context context;
    public final EditText field;
    /**
     * Stored but never read by onShow.
     */
    public final int kind;

    public ShowListener(Context context, EditText field, int kind) {
        this.context = context;
        this.field = field;
        this.kind = kind;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        field.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null; the field then still gets focus, but no keyboard is
        // requested.
        if (imm != null) {
            imm.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
