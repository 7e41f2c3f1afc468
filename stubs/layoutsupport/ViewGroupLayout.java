package layoutsupport;

import android.view.ViewGroup;

/**
 * Stand-in for AndroidX transition's ViewGroup layout suppression under the app's name: hands on
 * to ViewGroup.suppressLayout (public from API 29).
 */
public final class ViewGroupLayout {
    private ViewGroupLayout() {
    }

    public static void suppressLayout(ViewGroup viewGroup, boolean suppress) {
        // This calls suppressLayout at every API level, with no fallback below API 29, unlike
        // AndroidX transition's helper, which uses a hidden call there.
        viewGroup.suppressLayout(suppress);
    }
}
