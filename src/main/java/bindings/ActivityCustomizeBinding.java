/*
 * Built once in CustomizeActivity.onCreate from the inflated activity_customize view. The fields
 * are final, so a changed layout needs a new binding rather than reassigned views.
 */
package bindings;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

/**
 * Views of CustomizeActivity's layout (activity_customize) that the screen and its listeners read:
 * the toolbar and the values shown beside the font size and navigation label rows.
 */
public final class ActivityCustomizeBinding {
    public final LinearLayout root;
    public final Toolbar toolbar;
    public final TextView fontSizeValue;
    public final TextView bottomNavLabelsValue;

    /**
     * Stores the references exactly as given, without checking them for null.
     */
    public ActivityCustomizeBinding(LinearLayout root, Toolbar toolbar, TextView fontSizeValue,
            TextView bottomNavLabelsValue) {
        this.root = root;
        this.toolbar = toolbar;
        this.fontSizeValue = fontSizeValue;
        this.bottomNavLabelsValue = bottomNavLabelsValue;
    }
}
