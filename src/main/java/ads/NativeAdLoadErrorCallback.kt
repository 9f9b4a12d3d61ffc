package ads

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import xe.NativeAdWrapper
import xf.LoadResult

/**
 * Native ads loading error callback object.
 *
 * @property continuation Coroutine continuation.
 */
private class NativeAdLoadErrorCallback(
  private val continuation: CancellableContinuation<LoadResult<NativeAdWrapper>>
) : AdLoadingListener() {

  override fun onAdFailedToLoad(error: AdError) {
    // The failure is delivered as a LoadResult.Error value, not thrown. Its message comes from the
    // SDK error.
    continuation.resume(LoadResult.Error(IllegalStateException(error.message)))
  }
}
