/*
 * Bundles the task history screen's views into one immutable holder, so the activity and its
 * listeners share the same references instead of looking views up again. Each reference is stored
 * unchanged. root is the layout's top-level LinearLayout and is not one of the looked-up views
 * listed above.
 */
package bindings;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of TaskHistoryActivity's layout, in the order the activity looks them up: the search button,
 * the All and Done filters, the search close, filter and clear buttons, the search field, the list,
 * the label row shown while not searching, the search row, the toolbar and the empty text.
 */
public final class ActivityTaskHistoryBinding {
    public final LinearLayout root;
    public final ImageView searchToggle;
    public final RadioButton filterAll;
    public final RadioButton filterDone;
    public final ImageView searchClose;
    public final ImageView filterButton;
    public final ImageView clearButton;
    public final EditText searchInput;
    public final RecyclerView recyclerView;
    public final LinearLayout searchLabel;
    public final LinearLayout searchPanel;
    public final Toolbar toolbar;
    public final TextView emptyState;

    /**
     * Many parameters share a type: four ImageViews, two RadioButtons and two LinearLayouts
     * besides root. Swapping two of the same type still compiles but binds the wrong view, so
     * callers must keep this order exactly.
     */
    public ActivityTaskHistoryBinding(LinearLayout root, ImageView searchToggle, RadioButton filterAll,
            RadioButton filterDone, ImageView searchClose, ImageView filterButton, ImageView clearButton,
            EditText searchInput, RecyclerView recyclerView, LinearLayout searchLabel,
            LinearLayout searchPanel, Toolbar toolbar, TextView emptyState) {
        this.root = root;
        this.searchToggle = searchToggle;
        this.filterAll = filterAll;
        this.filterDone = filterDone;
        this.searchClose = searchClose;
        this.filterButton = filterButton;
        this.clearButton = clearButton;
        this.searchInput = searchInput;
        this.recyclerView = recyclerView;
        this.searchLabel = searchLabel;
        this.searchPanel = searchPanel;
        this.toolbar = toolbar;
        this.emptyState = emptyState;
    }
}
