package E0;

import androidx.work.impl.StartStopToken;

/**
 * Stand-in for WorkManager's StartStopToken (androidx.work.impl.StartStopToken) under its shrunk
 * name: wraps one real token. Like the real one it keeps identity equality, so each token is its
 * own map key.
 */
public final class l_2 {
    public final StartStopToken token;

    /**
     * Two wrappers of the same token are still unequal map keys, since equality is the wrapper's
     * own.
     */
    public l_2(StartStopToken token) {
        this.token = token;
    }
}
