// Stand-in for the AppLovin SDK (com.applovin.sdk / com.applovin.mediation); plain stand-in: no ads, no network.
package com.applovin.mediation.nativeAds;

public class MaxNativeAdLoader {
}
