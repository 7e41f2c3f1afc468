/*
 * Holds six settings-screen views as final fields, set once by the constructor in parameter order;
 * the class does no lookup or wiring itself.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Views of SettingsFragment's layout (fragment_settings) that the fragment and its listeners
 * change: the intro header and the values of the two toggles.
 */
public final class FragmentSettingsBinding {
    public final ScrollView root;
    public final TextView introTitle;
    public final LottieAnimationView introAnimation;
    public final ImageView introIcon;
    /**
     * These two labels are the only toggle values kept here, so a new toggle shown on this screen
     * needs its own field and constructor parameter.
     */
    public final TextView moveCompletedText;
    public final TextView weekStartText;

    public FragmentSettingsBinding(ScrollView root, TextView introTitle, LottieAnimationView introAnimation,
            ImageView introIcon, TextView moveCompletedText, TextView weekStartText) {
        this.root = root;
        this.introTitle = introTitle;
        this.introAnimation = introAnimation;
        this.introIcon = introIcon;
        this.moveCompletedText = moveCompletedText;
        this.weekStartText = weekStartText;
    }
}
