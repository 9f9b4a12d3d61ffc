// Stand-in for Hub.ModEntry, a hook that a modded build of the APK injected into the main screen; it does nothing here.
package Hub;

import android.app.Activity;

public final class ModEntry {
    private ModEntry() {
    }

    public static void Mod(Activity activity) {
    }
}
