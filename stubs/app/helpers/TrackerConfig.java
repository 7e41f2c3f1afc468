package app.helpers;

import androidx.work.Constraints;

/**
 * Stand-in for WorkManager's Constraints (androidx.work.Constraints) as the constraint controllers
 * read them: the values of one real Constraints. The renamer's names hide two of them: connected
 * is requiresCharging() and validated is requiresBatteryNotLow(). requiredNetworkType is the
 * NetworkType's ordinal + 1 (1 NOT_REQUIRED, 2 CONNECTED, 3 UNMETERED, 4 NOT_ROAMING, 5 METERED,
 * 6 TEMPORARILY_UNMETERED).
 */
public final class TrackerConfig {
    public final boolean connected;
    public final boolean validated;
    public final int requiredNetworkType;
    public final boolean requiresStorageNotLow;

    public TrackerConfig(Constraints constraints) {
        this.connected = constraints.requiresCharging();
        this.validated = constraints.requiresBatteryNotLow();
        this.requiredNetworkType = constraints.getRequiredNetworkType().ordinal() + 1;
        this.requiresStorageNotLow = constraints.requiresStorageNotLow();
    }
}
