package sheet;

import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import views.InsetsCompat;

/**
 * Stand-in for Material's BottomSheetDialog.EdgeToEdgeCallback (private there): while the sheet
 * reaches under the status bar, its top is padded by the status bar's height.
 */
public final class InsetsSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final View sheet;
    public final InsetsCompat insets;
    public Window window;

    public InsetsSheetCallback(View sheet, InsetsCompat insets) {
        this.sheet = sheet;
        this.insets = insets;
    }

    public void setWindow(Window window) {
        this.window = window;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        setPaddingForPosition(bottomSheet);
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        setPaddingForPosition(bottomSheet);
    }

    private void setPaddingForPosition(View bottomSheet) {
        int insetTop = insets.insets.getSystemWindowInsetTop();
        int top = bottomSheet.getTop();
        // Unlike Material's own callback, this never switches the status-bar icons between light
        // and dark.
        int padding = top < insetTop ? insetTop - top : 0;
        bottomSheet.setPadding(bottomSheet.getPaddingLeft(), padding, bottomSheet.getPaddingRight(),
                bottomSheet.getPaddingBottom());
    }
}
