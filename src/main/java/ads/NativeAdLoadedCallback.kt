/*
 * Turns a native ad load result into a LoadResult for a suspended coroutine.
 */
package ads

import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import kotlinx.coroutines.CancellableContinuation
import xe.g_2
import kotlin.coroutines.resume
import xe.NativeAdWrapper
import xf.LoadResult

/**
 * Native ads loading completed callback.
 *
 * @property continuation Coroutine continuation.
 */
private class NativeAdLoadedCallback(
  private val continuation: CancellableContinuation<LoadResult<NativeAdWrapper>>
) : g_2() {

  /**
   * Wraps a non-null ad together with its loader as Success. A null ad becomes an Error.
   */
  override fun a(loader: MaxNativeAdLoader, ad: MaxAd?) {
    // Nothing is resumed if the continuation is already cancelled or completed.
    if (continuation.isActive) {
      if (ad != null) {
        continuation.resume(LoadResult.Success(NativeAdWrapper(loader, ad)))
      } else {
        // A null ad is reported as an error, not as a success with no content.
        continuation.resume(LoadResult.Error(IllegalStateException("The ad is empty")))
      }
    }
  }
}
