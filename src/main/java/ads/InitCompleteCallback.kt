/*
 * Bridges the AdMob completion listener to the coroutine suspended in AdMobInitLambda.
 */
package ads

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * AdMob initialization completion callback class.
 *
 * @property continuation Coroutines continuation.
 */
internal class InitCompleteCallback(
  private val continuation: CancellableContinuation<InitializationStatus>
) : OnInitializationCompleteListener {

  override fun onInitializationComplete(status: InitializationStatus) {
    // The isActive check skips resuming once the waiting coroutine is cancelled, for example after
    // withTimeout expires, and also skips it after an earlier resume.
    if (continuation.isActive) continuation.resume(status)
  }
}
