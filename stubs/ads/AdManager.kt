// Stand-in for the PremiumHelper SDK ad manager (com.zipoapps.ads, R8 names); plain stand-in: no ads, no network.
package ads;

import android.app.Activity
import android.app.Application
import android.os.Bundle
import config.AdsConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import timber.log.Timber

/** The SDK's ad manager: which network, its ad unit ids and whether it is initialized. */
class AdManager(
    val application: Application,
    val adNetwork: AdsConfig.AdProvider = AdsConfig.AdProvider.ADMOB
) {
    enum class AdUnitType { BANNER, INTERSTITIAL, NATIVE, REWARDED, BANNER_MEDIUM_RECT }

    /** Gives the ad unit id of a type; the stand-in has none, so it answers "". */
    class AdUnitIdProvider {
        fun getAdUnitId(type: AdUnitType, isTestMode: Boolean, key: String?): String = ""
    }

    /** Loads interstitials; the stand-in loads none. */
    class InterstitialLoader {
        fun load(activity: Activity, provider: AdUnitIdProvider, isTestMode: Boolean) {}
    }

    class Config {
        fun getDebugData(): Bundle? = null
    }

    class Settings {
        val config = Config()
    }

    val logger: Timber.Tree = Timber.tag("AdManager")
    fun logger(): Timber.Tree = logger

    val initialized = MutableStateFlow(false)
    val adUnitIdProvider = AdUnitIdProvider()
    var bannerViewCache: BannerViewCache? = null
    val settings = Settings()
    val interstitialLoader: InterstitialLoader? = null
    val isTestMode = false

    /** No consent form is needed without ads. */
    suspend fun awaitConsentInfo() {}

    suspend fun awaitInitialized() {
        initialized.first { it }
    }

    companion object {
        fun onAdSdkInitialized(adManager: AdManager) {}
    }
}
