// Stand-in for the PremiumHelper SDK ad manager (com.zipoapps.ads, R8 names); plain stand-in: no ads, no network.
package applovin;

import ads.AdLoadingListener
import android.app.Application
import android.view.View
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import kotlinx.coroutines.CancellableContinuation
import result.OperationResult
import kotlin.coroutines.resume

/** Resumes a banner load with the AppLovin view or the failure. */
class AppLovinAdListener(
    private val continuation: CancellableContinuation<OperationResult<View>>,
    private val listener: AdLoadingListener,
    private val adView: MaxAdView,
    private val application: Application
) : MaxAdViewAdListener {
    override fun onAdLoaded(ad: MaxAd) {
        listener.onAdLoaded()
        if (continuation.isActive) continuation.resume(OperationResult.Success(adView))
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        listener.onAdFailedToLoad(ads.LoadAdError(1, error.message ?: "", "applovin", null))
        if (continuation.isActive) continuation.resume(OperationResult.Failure(IllegalStateException(error.message)))
    }
}
