// Stand-in for the PremiumHelper SDK ad manager (com.zipoapps.ads, R8 names); plain stand-in: no ads, no network.
package ads;

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError

/** Passes AppLovin banner events to the SDK listener. */
open class AppLovinListener(private val listener: AdLoadingListener) : MaxAdViewAdListener {
    override fun onAdLoaded(ad: MaxAd) = listener.onAdLoaded()
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) =
        listener.onAdFailedToLoad(LoadAdError(1, error.message ?: "", "applovin", null))
}
