package l;

/**
 * Stand-in for AppCompat's ActionMode under its shrunk name.
 */
public abstract class b_2 extends androidx.appcompat.view.ActionMode {
}
