// Stand-in for the PremiumHelper SDK (com.zipoapps.premiumhelper, R8 names); plain stand-in, no ads, no purchases.
package com.zipoapps.premiumhelper.ui.preferences;

import android.content.Context;

import androidx.preference.Preference;

import app.utils.ToastUtils;

/** A preference that only buyers may use. */
public class PremiumPreference extends Preference {
    /** The click listener for buyers. */
    public Preference.OnPreferenceClickListener P;
    /** The source label of the offer. */
    public String m;

    public PremiumPreference(Context context) {
        super(context);
    }

    /** Whether the preference is locked (the user has not bought premium). */
    public boolean C() {
        return !ToastUtils.isProUser();
    }
}
