package viewsupport;

import java.util.WeakHashMap;

/**
 * Stand-in for AndroidX core's ViewCompat static state under the app's name: animatorMap is the
 * per-view map of property animators ViewCompat keeps (its sViewPropertyAnimatorMap, private in
 * the library, so this class keeps its own).
 */
public final class ViewCompatCache {
    public static final WeakHashMap animatorMap = new WeakHashMap();

    /**
     * ViewCompat's hand-over of a key event that no view handled to the unhandled-key listeners
     * added with ViewCompat.addOnUnhandledKeyEventListener (not public in the library; WIDGETS).
     * From API 28 the platform does this itself, so this returns false; below, the view's own
     * listeners are asked, the last added first.
     */
    public static boolean dispatchUnhandledKey(android.view.View view, android.view.KeyEvent event) {
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            return false;
        }
        // Only this view's own listeners are asked here; core's manager also walks its child views
        // first.
        Object listeners = view.getTag(androidx.core.R.id.tag_unhandled_key_listeners);
        if (listeners instanceof java.util.List) {
            java.util.List list = (java.util.List) listeners;
            for (int i = list.size() - 1; i >= 0; i--) {
                if (((androidx.core.view.ViewCompat.OnUnhandledKeyEventListenerCompat) list.get(i))
                        .onUnhandledKeyEvent(view, event)) {
                    return true;
                }
            }
        }
        return false;
    }

    private ViewCompatCache() {
    }
}
