// Stand-in for the PremiumHelper SDK ad manager (com.zipoapps.ads, R8 names); plain stand-in: no ads, no network.
package ads;

import com.google.android.gms.ads.AdListener

/** Passes AdMob banner events to the SDK listener. */
open class AdMobListener(private val listener: AdLoadingListener) : AdListener() {
    override fun onAdLoaded() = listener.onAdLoaded()
    override fun onAdFailedToLoad(error: com.google.android.gms.ads.LoadAdError) =
        listener.onAdFailedToLoad(LoadAdError(error.code, error.message ?: "", error.domain ?: "", null))
}
