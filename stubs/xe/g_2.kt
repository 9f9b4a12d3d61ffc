// Stand-in for the PremiumHelper SDK ad manager (com.zipoapps.ads, R8 names); plain stand-in: no ads, no network.
package xe;

import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader

/** The SDK's native-ad load callback (the code named it kotlinx.coroutines.scheduling.g_2). */
abstract class g_2 {
    abstract fun a(loader: MaxNativeAdLoader, ad: MaxAd?)
}
