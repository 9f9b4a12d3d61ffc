package ads

import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Initializes AdMob SDK.
 *
 * @property adManager [AdManager] instance.
 */
internal class AdMobInitLambda(private val adManager: AdManager) {

  /**
   * Initializes AdMob SDK.
   *
   * @return Status of initialization.
   */
  suspend fun run() = suspendCancellableCoroutine<InitializationStatus> { continuation ->
    MobileAds.initialize(adManager.application, InitCompleteCallback(continuation))
  }
}
