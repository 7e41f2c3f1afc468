package backpress;

import androidx.activity.OnBackPressedDispatcherOwner;

/**
 * Stand-in for AndroidX activity's OnBackPressedDispatcherOwner under the app's name.
 */
public interface BackPressedOwner extends OnBackPressedDispatcherOwner {
}
