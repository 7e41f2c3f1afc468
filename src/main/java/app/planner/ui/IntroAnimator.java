/*
 * Runs the settings screen's intro sequence against SettingsFragment's binding. A static flag on
 * SettingsFragment, initialized, picks the long or short path. The first call in a process plays
 * the whole intro animation and sets the flag, and each later call uses shorter delays and skips
 * the early frames.
 */
package app.planner.ui;

import android.os.Handler;
import android.view.animation.OvershootInterpolator;

import app.helpers.DeferredTask;
import app.ui.AppUtils;

public final class IntroAnimator {
    public final SettingsFragment host;

    public IntroAnimator(SettingsFragment host) {
        this.host = host;
    }

    public final void start() {
        SettingsFragment fragment = host;
        // On the first run, the DeferredTask fires after 8100 ms and the title slides after 10454
        // ms (8100 + 2354). On later runs, these are 0 ms and 1340 ms.
        int initialDelay = SettingsFragment.initialized ? 0 : 8100;
        int totalDuration = SettingsFragment.initialized ? 1340 : 8100 + 2354;

        AppUtils.dpToPx(fragment.getContext(), 50);
        float translationY = AppUtils.dpToPx(fragment.getContext(), 70);

        new Handler().postDelayed(new DeferredTask(9, fragment), initialDelay);

        fragment.binding.introTitle.animate()
                .translationY(translationY)
                .setDuration(500)
                .setStartDelay(totalDuration)
                .start();

        if (SettingsFragment.initialized) {
            fragment.binding.introAnimation.setMinFrame(920);
            fragment.binding.introAnimation.playAnimation();
            fragment.binding.introIcon.animate()
                    .scaleX(1f).scaleY(1f)
                    .setDuration(200)
                    .setInterpolator(new OvershootInterpolator())
                    .start();
        } else {
            fragment.binding.introAnimation.playAnimation();
            SettingsFragment.initialized = true;
        }
    }
}
