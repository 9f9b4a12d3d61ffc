/*
 * Runs the ad SDK start-up for whichever network adManager is set to, each path bounded by
 * timeout. For AdMob it waits for the MobileAds status and falls back to an adapter-less status.
 * For AppLovin it awaits the AppLovin chain. Both paths then run finishInit and only afterwards
 * set initialized, so a reader of that flag finds bannerViewCache already built.
 */
package ads

import android.util.Log
import cf.AppConfig
import com.google.android.gms.ads.initialization.InitializationStatus
import com.zipoapps.premiumhelper.performance.StartupPerformanceTracker
import ef.AdSettings.AdNetwork
import kotlinx.coroutines.withTimeout

/**
 * SDK initialization method object.
 *
 * @property adManager [AdManager] instance.
 * @property timeout SDK initialization timeout in milliseconds.
 */
internal class AdSdkInitLambda(
  private val adManager: AdManager,
  private val timeout: Long
) {

  /**
   * Performs SDK initialization using coroutines.
   */
  suspend fun run() {
    when (adManager.adNetwork) {
      AdNetwork.ADMOB -> {
        val status = try {
          // On expiry withTimeout throws TimeoutCancellationException, an Exception, so the catch
          // below handles it. For example, with timeout 5000 and no callback, the fallback status
          // is used after 5000 ms.
          withTimeout(timeout) {
            AdMobInitLambda(adManager).run()
          }
        } catch (e: Exception) {
          // Any other exception from the wait is also caught here and gets the same warning and
          // fallback.
          adManager.logger.w("AdManager: initialize timeout!")
          // Falls back to a status without adapters.
          InitializationStatus { LinkedHashMap() }
        }
        finishInit()
        adManager.initialized.value = true
        Log.d("DEV_TEST","initializeAdSDK finished: ")

        // Runs after the flag is set. With the fallback status this logs only the header line.
        logAdapterStatuses(status)
      }
      AdNetwork.APPLOVIN -> {
        try {
          withTimeout(timeout) {
            // Inside withTimeout, this is the timeout block's scope, so the Main coroutine
            // launched there is its child and is cancelled when the timeout fires.
            AppLovinInitAwaitLambda(adManager, this).run()
          }
        } catch (e: Exception) {
          adManager.logger.w("AppLovinManager: initialize timeout!")
        }
        // Logged whether the wait completed or timed out.
        adManager.logger.d("AdManager with AppLovin initialized")
        finishInit()
        adManager.initialized.value = true
      }
    }
  }

  /**
   * Finishes SDK initialization.
   */
  private fun finishInit() {
    val adUnitId = adManager.adUnitIdProvider.getAdUnitId(
      AdManager.AdUnitType.BANNER, false, AppConfig.instance.adUnitKey)
    adManager.bannerViewCache =
      BannerViewCache(adManager.adNetwork, adManager.application, adUnitId)

    StartupPerformanceTracker.get().startupData?.adManagerEndTimeStamp =
      System.currentTimeMillis()
    AdManager.onAdSdkInitialized(adManager)
  }

  /**
   * Logs AdMob adapter statuses.
   */
  private fun logAdapterStatuses(status: InitializationStatus) {
    val logMsg = StringBuilder("AdManager with AdMob initialized:\n")
    val statusLog = buildString {
      // Adds one line per adapter, in the form name:description.
      status.adapterStatusMap.forEach { (adapter, status) ->
        append(adapter + ":" + status.description)
        append('\n')
      }
    }
    logMsg.append(statusLog)
    adManager.logger.d(logMsg.toString())
  }
}
