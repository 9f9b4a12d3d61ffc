// Stand-in for the PremiumHelper SDK (com.zipoapps.premiumhelper, R8 names); plain stand-in, no ads, no purchases.
package com.zipoapps.premiumhelper.ui.settings;

import android.app.Activity;

/** The SDK's settings screen (the app shows rf.d in its own screen instead). */
public class PHSettingsActivity extends Activity {
    public static int c;
}
