// Stand-in for the AppLovin SDK (com.applovin.sdk / com.applovin.mediation); plain stand-in: no ads, no network.
package com.applovin.mediation;

public interface MaxAdViewAdListener {
    void onAdLoaded(MaxAd ad);

    void onAdLoadFailed(String adUnitId, MaxError error);
}
