// Stand-in for Google Mobile Ads (AdMob, com.google.android.gms.ads); plain stand-in: no ads, no network, every load fails at once.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.HashMap;
import java.util.Map;

public final class MobileAds {
    private MobileAds() {
    }

    /** Completes at once, with no adapters. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        Map<String, AdapterStatus> none = new HashMap<>();
        InitializationStatus status = () -> none;
        listener.onInitializationComplete(status);
    }
}
