package e0;

import androidx.fragment.app.FragmentTransaction;

/**
 * Stand-in for AndroidX's BackStackRecord (a FragmentTransaction) under its shrunk name: wraps a
 * real transaction begun on the manager.
 */
public final class a_2 {
    /** The manager the transaction runs on (mManager). */
    public final J_2 p;
    /** Whether addToBackStack was called on this transaction (mAddToBackStack). */
    public boolean g;
    public final FragmentTransaction transaction;

    public a_2(J_2 manager) {
        this.p = manager;
        this.transaction = manager.manager.beginTransaction();
    }

    /** doAddOp; op 2 is replace, the only one the app uses */
    public final void e(int containerViewId, t_2 fragment, String tag, int op) {
        if (op != 2) {
            throw new IllegalArgumentException("Only op 2 (replace) is known: " + op);
        }
        transaction.replace(containerViewId, fragment, tag);
    }
}
