/*
 * Bottom sheet callback bound to one ProjectListSheet. onStateChanged closes the fragment when the
 * sheet is swiped away, and onSlide keeps the add button on screen while the sheet moves.
 * DeferredTask kind 8 also calls onSlide with offset 0 to set the button's starting place.
 */
package app.planner.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Follows the project list sheet; kind 0 is the ProjectListSheet. The sheet is as tall as the screen
 * but starts at its peek height, so its add button, at the sheet's bottom, is moved up by the part
 * of the sheet that is below the screen. A hidden sheet is dismissed.
 */
public final class FabSlideCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final int kind;
    public final ProjectListSheet sheet;

    public FabSlideCallback(int kind, ProjectListSheet sheet) {
        this.kind = kind;
        this.sheet = sheet;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        // The isAdded check keeps dismiss from running on a fragment that is no longer attached.
        if (newState == BottomSheetBehavior.STATE_HIDDEN && sheet.isAdded()) {
            sheet.dismiss();
        }
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
        if (sheet.binding == null || sheet.sheetBehavior == null) {
            return;
        }
        // slideOffset runs from 0 (peek height) to 1 (expanded); below 0 the sheet is being hidden
        // and the button goes down with it.
        float offset = Math.max(slideOffset, 0f);
        int offScreen = bottomSheet.getHeight() - sheet.sheetBehavior.getPeekHeight();
        // Example: a 1920 px sheet with a 960 px peek has 960 px off screen. At offset 0 the
        // button moves up 960 px, at 0.5 it moves up 480 px, and at 1 it does not move.
        sheet.binding.addButton.setTranslationY(-offScreen * (1f - offset));
    }
}
