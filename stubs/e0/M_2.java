package e0;

import java.util.HashMap;

/**
 * Stand-in for AndroidX's FragmentManagerViewModel under its shrunk name (its members are
 * package-private in the library, so a small one of the app's own): the retained fragments, by
 * their id (t_2.l). e removes one (removeRetainedFragment).
 */
public final class M_2 {
    public final HashMap<String, t_2> retainedFragments = new HashMap<>();

    public void e(t_2 fragment) {
        retainedFragments.remove(fragment.l);
    }
}
