/*
 * Click listener shared by the filter buttons; it only changes the scroll position of their strip.
 */
package app.planner.ui;

import android.view.View;
import android.view.ViewParent;
import android.widget.HorizontalScrollView;

/**
 * Taps on the daily screen's filter buttons. The filtering itself follows the radio group's
 * checked change; the tapped button is scrolled to the start of its strip, as the restored filter
 * is on opening.
 */
public final class FilterButtonClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        ViewParent parent = view.getParent();
        // Walks up the parent chain to the nearest HorizontalScrollView, because the button may
        // sit inside a group within the scroll view.
        while (parent != null && !(parent instanceof HorizontalScrollView)) {
            parent = parent.getParent();
        }
        // A button that has no scroll view above it is left where it is.
        if (parent != null) {
            ((HorizontalScrollView) parent).smoothScrollTo(view.getLeft(), 0);
        }
    }
}
