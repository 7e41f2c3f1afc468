package platform;

import android.os.Build;

/**
 * Stand-in for Kotlin's platform detection (the Android API level it reads) under the app's name.
 */
public final class PlatformVersion {
    public static final Integer apiLevel = Build.VERSION.SDK_INT;

    private PlatformVersion() {
    }
}
