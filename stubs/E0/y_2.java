package E0;

import androidx.work.impl.WorkManagerImpl;

/**
 * Stand-in for WorkManager's WorkManagerImpl under its shrunk name: wraps the real one.
 */
public final class y_2 {
    public final WorkManagerImpl impl;

    public y_2(WorkManagerImpl impl) {
        this.impl = impl;
    }
}
