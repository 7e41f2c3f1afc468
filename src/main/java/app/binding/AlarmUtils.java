/*
 * A static-only holder with a private constructor. It adds no logic beyond forwarding the one
 * AlarmManager query.
 */
package app.binding;

import android.app.AlarmManager;

/**
 * Exact-alarm permission check for MainActivity, called on Android 12 (API 31) and later only.
 */
public final class AlarmUtils {
    private AlarmUtils() {
    }

    /**
     * Whether the app may schedule exact alarms, as the system's alarm service reports it.
     */
    public static boolean canScheduleExactAlarms(AlarmManager alarmManager) {
        return alarmManager.canScheduleExactAlarms();
    }
}
