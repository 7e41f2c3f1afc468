/*
 * Six no-argument methods, one per option. Nothing else is passed, so which method the popup calls
 * is the entire choice.
 */
package app.callbacks;

/**
 * The sort popup's callback (DragHelperBase.showSortPopup); its options 0 to 5 call these methods
 * in this order.
 */
public interface TaskSortListener {
    void sortByNameAscending();

    void sortByNameDescending();

    void sortByDateAscending();

    void sortByDueDate();

    void sortByPriority();

    void sortByCompletion();
}
