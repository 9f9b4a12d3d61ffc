// Stand-in for the PremiumHelper SDK ad manager (com.zipoapps.ads, R8 names); plain stand-in: no ads, no network.
package config;

/** The ads part of the SDK's configuration. */
object AdsConfig {
    /** The ad network (also named ef.AdSettings.AdNetwork in the code). */
    enum class AdProvider { ADMOB, APPLOVIN }

    /** Whether a banner is preloaded and kept; off. */
    val bannerCacheEnabledKey = premiumhelper.PremiumHelper.BooleanKey("banner_cache_enabled", false)
}
