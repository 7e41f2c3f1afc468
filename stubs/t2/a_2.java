package t2;

/**
 * Stand-in for Play Core's AppUpdateInfo under its shrunk name (Play in-app update is not served):
 * what the stand-in update manager answers, which is always that no update is available.
 */
public final class a_2 {
    /** UpdateAvailability.UPDATE_NOT_AVAILABLE */
    public static final int UPDATE_NOT_AVAILABLE = 1;

    private final String packageName;

    public a_2(String packageName) {
        this.packageName = packageName;
    }

    public final String packageName() {
        return packageName;
    }

    /** No update is ever available here. */
    public final int updateAvailability() {
        return UPDATE_NOT_AVAILABLE;
    }

    /** With no update available, no update type is allowed. */
    public final boolean isUpdateTypeAllowed(int appUpdateType) {
        return false;
    }
}
