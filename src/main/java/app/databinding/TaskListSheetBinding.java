/*
 * Stores the sheet's six views as final fields in constructor order; no inflation, null checks or
 * listeners happen here.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the project list sheet (layout task_list_sheet), in the order TaskListSheet looks them
 * up: the add button, the archived section, the sheet's drag handle, the list and the
 * empty text.
 */
public final class TaskListSheetBinding {
    /**
     * A CoordinatorLayout root is the parent type that lets attached child behaviours, such as a
     * bottom sheet's dragging, act on its children.
     */
    public final CoordinatorLayout root;
    public final ImageView addButton;
    public final LinearLayout completedSection;
    public final ImageView sheetHandle;
    public final RecyclerView taskList;
    public final TextView emptyText;

    /**
     * addButton and sheetHandle are both ImageViews, so swapping them still compiles; keep the
     * argument order matching the fields.
     */
    public TaskListSheetBinding(CoordinatorLayout root, ImageView addButton, LinearLayout completedSection,
            ImageView sheetHandle, RecyclerView taskList, TextView emptyText) {
        this.root = root;
        this.addButton = addButton;
        this.completedSection = completedSection;
        this.sheetHandle = sheetHandle;
        this.taskList = taskList;
        this.emptyText = emptyText;
    }
}
