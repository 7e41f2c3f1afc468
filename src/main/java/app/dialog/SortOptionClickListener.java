/*
 * Maps a fixed option number to one sort call on the TaskSortListener, then closes the shared sort
 * popup kept in DragHelperBase.
 */
package app.dialog;

import android.view.View;

import app.callbacks.TaskSortListener;
import app.helpers.DragHelperBase;

/**
 * One option of the sort popup (DragHelperBase.showSortPopup): sorts through the listener, in the
 * order of TaskSortListener's methods, then closes the popup.
 */
public final class SortOptionClickListener implements View.OnClickListener {
    public final TaskSortListener listener;
    /**
     * 0 is name A to Z, 1 name Z to A, 2 date ascending, 3 due date and 4 priority; any other
     * value sorts by completion.
     */
    public final int option;

    public SortOptionClickListener(TaskSortListener listener, int option) {
        this.listener = listener;
        this.option = option;
    }

    @Override
    public void onClick(View view) {
        switch (option) {
            case 0:
                listener.sortByNameAscending();
                break;
            case 1:
                listener.sortByNameDescending();
                break;
            case 2:
                listener.sortByDateAscending();
                break;
            case 3:
                listener.sortByDueDate();
                break;
            case 4:
                listener.sortByPriority();
                break;
            default:
                listener.sortByCompletion();
                break;
        }
        // The sort runs before the dismiss; if the static popup is null, only the sort happens.
        if (DragHelperBase.sortPopup != null) {
            DragHelperBase.sortPopup.dismiss();
        }
    }
}
