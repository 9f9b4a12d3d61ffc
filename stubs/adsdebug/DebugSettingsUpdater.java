// Stand-in for Google Mobile Ads / Play services internals (com.google.android.gms.internal.*, R8 names); plain stand-in: every flag is off, nothing is loaded.
package adsdebug;

import android.content.Context;

import com.google.android.gms.internal.ads.iw1;

/** Updates the ad debug-logging setting; there is nothing to update here. */
public class DebugSettingsUpdater {
    public DebugSettingsUpdater(Context context) {
    }

    public iw1 update() {
        return new iw1();
    }
}
