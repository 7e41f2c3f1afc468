package D;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Stand-in for CoordinatorLayout's Behavior (androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior)
 * under its shrunk name, for views of any type.
 */
public abstract class LayoutBehavior extends CoordinatorLayout.Behavior<View> {
}
