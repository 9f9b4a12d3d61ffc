// Stand-in for the AppLovin SDK (com.applovin.sdk / com.applovin.mediation); plain stand-in: no ads, no network.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinPrivacySettings {
    private AppLovinPrivacySettings() {
    }

    /**
     * Keeps nothing; AppLovin stores the consent flag.
     */
    public static void setHasUserConsent(boolean hasConsent, Context context) {
    }

    public static void setIsAgeRestrictedUser(boolean restricted, Context context) {
    }
}
