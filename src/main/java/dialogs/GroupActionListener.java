/*
 * Callback with two outcomes: one long id was chosen, or nothing was.
 */
package dialogs;

/**
 * Result of the widget's habit or project picker (GroupedTaskAdapter): the picked row's id, or the
 * picker closed.
 */
public interface GroupActionListener {
    void onPicked(long id);

    void onDismiss();
}
