package V1;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Stand-in for Material's BottomSheetDialog under its shrunk name.
 */
public class j extends BottomSheetDialog {
    public j(Context context, int theme) {
        super(context, theme);
    }
}
