// Stand-in for the AppLovin SDK (com.applovin.sdk / com.applovin.mediation); plain stand-in: no ads, no network.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

/** A banner view that never gets an ad: loadAd reports "no fill" to its listener. */
public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, MaxAdFormat format, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setExtraParameter(String key, String value) {
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /**
     * Fails before loadAd returns, with no ad shown; AppLovin loads over the network and calls the
     * listener later.
     */
    public void loadAd() {
        if (listener != null) {
            MaxError noFill = () -> "No ad: ads are not part of this build.";
            listener.onAdLoadFailed(adUnitId, noFill);
        }
    }

    public void destroy() {
        removeAllViews();
    }
}
