package sheet;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Stand-in for Material's BottomSheetDialog with its private parts the shrunk code reads: the
 * sheet's behavior, the sheet view and the edge-to-edge callback it installed.
 */
public class SheetDialog extends BottomSheetDialog {
    public final BottomSheetBehavior<FrameLayout> behavior;
    /**
     * Neither this nor edgeToEdgeCallback is filled here, unlike the real dialog's.
     */
    public View sheet;
    public InsetsSheetCallback edgeToEdgeCallback;

    public SheetDialog(Context context) {
        super(context);
        this.behavior = getBehavior();
    }
}
