package ads

import com.google.android.gms.ads.initialization.InitializationStatus
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Resumes suspended coroutine with empty result.
 *
 * @property continuation Coroutine continuation.
 */
internal class InitSdkEmptyResultLambda(
  private val continuation: CancellableContinuation<InitializationStatus>
) {

  /**
   * Resumes suspended coroutine with empty result.
   */
  fun run() {
    // Skipped when the waiter is no longer active, for example after the timeout, so the result is
    // dropped.
    if (continuation.isActive) continuation.resume(EmptyInitializationStatus.EMPTY)
  }
}
