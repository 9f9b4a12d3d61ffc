// Stand-in for the PremiumHelper SDK ad manager (com.zipoapps.ads, R8 names); plain stand-in: no ads, no network.
package admob;

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.OnPaidEventListener

/** Would report ad revenue; no ad is ever paid here. */
class AdMobPaidEventListener(private val adView: AdView) : OnPaidEventListener {
    override fun onPaidEvent(value: AdValue) {}
}
