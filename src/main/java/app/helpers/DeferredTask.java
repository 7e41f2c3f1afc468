/*
 * Runnable that carries a kind code and a target object, casts the target according to the kind
 * when it runs, and finishes a UI step that had to wait until after layout or a first animation.
 * Kind 8 reuses FabSlideCallback.onSlide at offset 0 to place the project sheet's add button.
 * Every other kind takes the default branch, which treats the target as a SettingsFragment.
 */
package app.helpers;

import android.view.View;
import android.view.animation.OvershootInterpolator;

import app.planner.ui.FabSlideCallback;
import app.planner.ui.SettingsFragment;
import app.planner.ui.ProjectListSheet;

/**
 * Work posted to run a little later; kind selects it.
 * 8: the project list sheet has been laid out, so its add button is placed for the sheet's
 * starting height.
 * 9: the settings intro animation has played its first part, so the intro icon pops in.
 */
public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8: {
                ProjectListSheet sheet = (ProjectListSheet) target;
                // By the time the posted task runs, the sheet's view or its behavior may already
                // be gone, and then there is nothing to place.
                if (sheet.binding == null || sheet.sheetBehavior == null) {
                    return;
                }
                View bottomSheet = (View) sheet.binding.root.getParent();
                if (bottomSheet != null) {
                    // Offset 0 is the peek position, so the button is lifted by the whole
                    // off-screen part of the sheet, just as the live slide callback would do at
                    // rest.
                    new FabSlideCallback(0, sheet).onSlide(bottomSheet, 0f);
                }
                break;
            }
            default: {
                SettingsFragment fragment = (SettingsFragment) target;
                if (fragment.binding == null) {
                    return;
                }
                // The icon scales to full size over 200 ms, and the overshoot interpolator carries
                // it past 1 before it settles, which gives the pop.
                fragment.binding.introIcon.animate()
                        .scaleX(1f).scaleY(1f)
                        .setDuration(200)
                        .setInterpolator(new OvershootInterpolator())
                        .start();
                break;
            }
        }
    }
}
