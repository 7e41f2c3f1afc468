package viewsupport;

import android.util.SparseArray;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * Stand-in for AndroidX core's per-window unhandled-key manager (ViewCompat's
 * UnhandledKeyEventManager, not public in the library) under the app's name: the views that have
 * unhandled-key listeners, the keys captured on key down, and the last event seen.
 */
public final class UnhandledKeyTracker {
    /** The views with unhandled-key listeners, across windows. */
    public static final ArrayList<WeakReference<View>> trackedViews = new ArrayList<>();

    /**
     * Stays null here; core's manager fills these while dispatching key events.
     */
    public WeakHashMap<View, Boolean> handlerViews;
    public SparseArray<WeakReference<View>> capturedKeys;
    public WeakReference<android.view.KeyEvent> lastKeyEvent;
}
