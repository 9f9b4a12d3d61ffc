// Stand-in for the PremiumHelper SDK ad manager (com.zipoapps.ads, R8 names); plain stand-in: no ads, no network.
package app;

import app.utils.ToastUtils
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The SDK singleton as the ad views see it: device kind and whether ads must be hidden. */
class AppHelper private constructor() {
    var isTablet = false

    class AdsState {
        /** True while ads must be hidden, i.e. while the user has bought premium (from the facade). */
        val shouldHideAdsFlow: Flow<Boolean> = callbackFlow {
            val subscription = ToastUtils.getEvents().subscribe { trySend(it) }
            awaitClose { subscription.dispose() }
        }
    }

    val adsState = AdsState()

    companion object {
        private val instance = AppHelper()

        @JvmStatic
        fun getInstance(): AppHelper = instance
    }
}
