// Stand-in for Google Play services (PlatformVersion, R8 name); plain stand-in.
package platform;

import android.os.Build;

public final class InstantAppChecker {
    private InstantAppChecker() {
    }

    /** Whether the platform answers isInstantApp itself (Android 8 and later). */
    public static boolean isAvailable() {
        return Build.VERSION.SDK_INT >= 26;
    }
}
