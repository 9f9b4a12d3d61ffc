// Stand-in for the PremiumHelper SDK ad manager (com.zipoapps.ads, R8 names); plain stand-in: no ads, no network.
package revenue;

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener

/** Would report ad revenue; no ad is ever paid here. */
object AppLovinRevenueTracker : MaxAdRevenueListener {
    override fun onAdRevenuePaid(ad: MaxAd) {}
}
