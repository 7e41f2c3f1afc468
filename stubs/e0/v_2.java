package e0;

import androidx.fragment.app.FragmentActivity;

/**
 * Stand-in for AndroidX's FragmentActivity.HostCallbacks under its shrunk name: k is the host's
 * fragment manager (getSupportFragmentManager).
 */
public final class v_2 {
    public final J_2 k;

    public v_2(FragmentActivity activity) {
        this.k = new J_2(activity.getSupportFragmentManager());
    }
}
