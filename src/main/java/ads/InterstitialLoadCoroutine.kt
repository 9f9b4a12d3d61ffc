/*
 * Waits for the ad manager to finish initializing, then passes the activity, ad unit provider and
 * test-mode flag to its interstitial loader. If no loader is set, it logs an error and loads
 * nothing.
 */
package ads

import android.app.Activity

class InterstitialLoadCoroutine(private val adManager: AdManager, private val activity: Activity) {
    suspend fun load() {
        adManager.awaitInitialized()

        // Interstitial Ad
        val loader = adManager.interstitialLoader
        if (loader != null) {
            loader.load(activity, adManager.adUnitIdProvider, adManager.isTestMode)
        } else {
            adManager.logger().e("loadInterstitial()-> AdManager is not initialized !")
        }
    }
}
