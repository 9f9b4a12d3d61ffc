/*
 * Sets AppLovin privacy flags and optional test device IDs, obtains the SDK with mediation
 * provider max, and suspends until initializeSdk reports back through ListController. It then
 * resumes the outer continuation with an empty status. The AppLovin path therefore never yields
 * adapter entries.
 */
package ads

import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkSettings
import com.google.android.gms.ads.initialization.InitializationStatus
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.suspendCoroutine

/**
 * Initializes AppLovin SDK.
 *
 * @property adManager [AdManager] instance.
 * @property continuation Initialization status continuation.
 */
internal class AppLovinInitLambda(
  private val adManager: AdManager,
  private val continuation: CancellableContinuation<InitializationStatus>
) {

  /**
   * Initialize AppLovin SDK.
   */
  suspend fun run() {
    val context = adManager.application
    AppLovinPrivacySettings.setHasUserConsent(true, context)
    AppLovinPrivacySettings.setIsAgeRestrictedUser(false, context)

    // SDK settings.
    val sdkSettings = AppLovinSdkSettings(context)
    // Applied only when debug data exists and holds a test_advertising_ids array.
    adManager.settings.config.getDebugData()?.getStringArray("test_advertising_ids")?.let {
      sdkSettings.setTestDeviceAdvertisingIds(it.toList())
    }

    val appLovin = AppLovinSdk.getInstance(sdkSettings, context)
    appLovin.mediationProvider = "max"
    // Wait for SDK to be initialized
    suspendCoroutine<Unit> {
      // This plain continuation goes to ListController, and run stays suspended until that
      // continuation is resumed.
      appLovin.initializeSdk(ListController(adManager, it))
    }
    withContext(Dispatchers.IO) {
      // This resumes the continuation that AppLovinInitAwaitLambda suspended on, ending its wait.
      InitSdkEmptyResultLambda(continuation).run()
    }
  }
}
