// Stand-in for the PremiumHelper SDK ad manager (com.zipoapps.ads, R8 names); plain stand-in: no ads, no network.
package xe;

import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader

/** A loaded AppLovin native ad with its loader. */
class NativeAdWrapper(val loader: MaxNativeAdLoader, val ad: MaxAd)
