// Stand-in for the PremiumHelper SDK ad manager (com.zipoapps.ads, R8 names); plain stand-in: no ads, no network.
package ads;

/** The SDK's ad listener. */
open class AdLoadingListener {
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
    open fun onAdFailedToLoad(error: AdError) {}
}
