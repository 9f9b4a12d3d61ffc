package ads

import com.google.android.gms.ads.initialization.InitializationStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Awaits for AppLovin SDK initialization.
 *
 * @property adManager [AdManager] instance.
 * @property scope Coroutine scope that will be used for initialization.
 */
internal class AppLovinInitAwaitLambda(
  private val adManager: AdManager,
  private val scope: CoroutineScope
) {

  /**
   * Awaits for AppLovin SDK initialization.
   */
  suspend fun run(): InitializationStatus = suspendCancellableCoroutine {
    // Initialization runs on Main in the caller's scope. Only AppLovinInitLambda resumes this
    // suspension, through the continuation passed in.
    scope.launch(Dispatchers.Main) {
      AppLovinInitLambda(adManager, it).run()
    }
  }
}
