// Stand-in for the PremiumHelper SDK (com.zipoapps.premiumhelper, R8 names); plain stand-in, no ads, no purchases.
package com.zipoapps.premiumhelper.ui.preferences.common;

import android.content.Context;

import androidx.preference.Preference;

/** A preference that opens the SDK's settings screen: support e-mail, VIP support e-mail, version name. */
public class OpenSettingsPreference extends Preference {
    public String O;
    public String P;
    public String Q;

    public OpenSettingsPreference(Context context) {
        super(context);
    }
}
