package e0;

/**
 * Stand-in for AndroidX's FragmentStateManager under its shrunk name (package-private in the
 * library, so a small one of the app's own): c is the fragment it manages, as the app's own
 * fragment store (app.check.HabitDao kind 5) keeps it.
 */
public final class Q_2 {
    public final t_2 c;

    public Q_2(t_2 fragment) {
        this.c = fragment;
    }
}
