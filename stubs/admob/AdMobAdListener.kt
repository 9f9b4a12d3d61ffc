// Stand-in for the PremiumHelper SDK ad manager (com.zipoapps.ads, R8 names); plain stand-in: no ads, no network.
package admob;

import ads.AdLoadingListener
import ads.AdMobListener
import android.app.Application
import android.view.View
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import kotlinx.coroutines.CancellableContinuation
import result.OperationResult
import kotlin.coroutines.resume

/** Passes the events on as AdMobListener does and resumes a banner load with the AdMob view or the failure. */
class AdMobAdListener(
    listener: AdLoadingListener,
    private val continuation: CancellableContinuation<OperationResult<View>>,
    private val application: Application,
    private val adView: AdView
) : AdMobListener(listener) {
    override fun onAdLoaded() {
        super.onAdLoaded()
        if (continuation.isActive) continuation.resume(OperationResult.Success(adView))
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        if (continuation.isActive) continuation.resume(OperationResult.Failure(IllegalStateException(error.message)))
    }
}
