package e0;

import androidx.fragment.app.FragmentManager;

/**
 * Stand-in for AndroidX's FragmentManager under its shrunk name: wraps the activity's real
 * fragment manager.
 */
public final class J_2 {
    public final FragmentManager manager;

    /**
     * The manager's fragment store (mFragmentStore, package-private in the library): the app's own
     * store, app.check.HabitDao kind 5, with an M_2 (FragmentManagerViewModel) as its store.
     */
    public final app.check.HabitDao c = new app.check.HabitDao(5);

    public J_2(FragmentManager manager) {
        this.manager = manager;
        // setNonConfig: the store's retained fragments are kept in the manager's view model.
        c.store = new M_2();
    }
}
