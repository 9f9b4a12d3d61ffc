// Stand-in for the PremiumHelper SDK ad manager (com.zipoapps.ads, R8 names); plain stand-in: no ads, no network.
package applovin;

import ads.AdLoadingListener
import ads.AppLovinListener
import android.app.Application
import android.view.View
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import kotlinx.coroutines.CancellableContinuation
import result.OperationResult
import kotlin.coroutines.resume

/** Passes the events on as AppLovinListener does and resumes a banner load with the AppLovin view or the failure. */
class AppLovinAdListener(
    private val continuation: CancellableContinuation<OperationResult<View>>,
    listener: AdLoadingListener,
    private val adView: MaxAdView,
    private val application: Application
) : AppLovinListener(listener) {
    override fun onAdLoaded(ad: MaxAd) {
        super.onAdLoaded(ad)
        if (continuation.isActive) continuation.resume(OperationResult.Success(adView))
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        super.onAdLoadFailed(adUnitId, error)
        if (continuation.isActive) continuation.resume(OperationResult.Failure(IllegalStateException(error.message)))
    }
}
