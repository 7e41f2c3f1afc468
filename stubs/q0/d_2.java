package q0;

import androidx.savedstate.SavedStateRegistryOwner;

/**
 * Stand-in for SavedState's SavedStateRegistryOwner under its shrunk name: the real interface.
 * ThemeUtils.setViewTreeOwner stores one under the view tag view_tree_saved_state_registry_owner.
 */
public interface d_2 extends SavedStateRegistryOwner {
}
