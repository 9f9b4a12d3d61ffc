/*
 * Provides an InitializationStatus with no adapters, used as the AppLovin result.
 */
package ads

import com.google.android.gms.ads.initialization.AdapterStatus
import com.google.android.gms.ads.initialization.InitializationStatus

/**
 * Empty [InitializationStatus].
 */
internal class EmptyInitializationStatus : InitializationStatus {

  companion object {
    /** Empty instance of [InitializationStatus]. */
    val EMPTY = EmptyInitializationStatus()
  }

  /**
   * Returns a new empty map on each call, so changes made by a caller never reach later callers.
   */
  override fun getAdapterStatusMap(): MutableMap<String, AdapterStatus> = mutableMapOf()
}
