package ads

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * [AdManager.initializeAdSDK] method object.
 *
 * Encapsulates SDK initialization using coroutines.
 *
 * @property adManager [AdManager] instance.
 * @property timeout SDK initialization timeout in milliseconds.
 * @property scope Coroutine scope that hosts initialization coroutine.
 */
internal class AdManagerInitLambda(
  private val adManager: AdManager,
  private val timeout: Long,
  private val scope: CoroutineScope
) {

  /**
   * Performs SDK initialization using coroutines.
   */
  fun run() = scope.launch(Dispatchers.IO) {
    // Runs on the IO dispatcher so that SDK setup and the timeout wait stay off the caller's
    // thread. The returned Job can cancel both.
    AdSdkInitLambda(adManager, timeout).run()
  }
}
