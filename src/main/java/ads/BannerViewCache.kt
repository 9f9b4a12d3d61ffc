/*
 * Supplies banner ad views for AdMob or AppLovin and keeps one adaptive anchored banner preloaded,
 * so a later request can be answered at once. A preload coroutine writes its outcome into a state
 * flow. getBanner either takes that value or waits for a fresh one, hands it to the caller, clears
 * the flow and starts the next preload. Other size types, or a disabled cache setting, bypass the
 * flow and load directly. The preload flag and the flow are shared by every path, so a banner is
 * only taken after a preload has finished writing it.
 */
package ads

import admob.AdMobAdListener
import admob.AdMobPaidEventListener
import android.app.Application
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import applovin.AppLovinAdListener
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.zipoapps.ads.config.PHAdSize
import config.AdsConfig
import extensions.exceptionOrNull
import extensions.getOrNull
import extensions.isSuccess
import logging.TimberLoggerProperty
import premiumhelper.PremiumHelper
import result.OperationResult
import revenue.AppLovinRevenueTracker
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Holds at most one loaded or failed banner at a time in bannerFlow; null means nothing is ready
 * yet or the last value was consumed.
 */
class BannerViewCache(
    private val adsProvider: AdsConfig.AdProvider,
    private val application: Application,
    private val adUnitId: String,
) {
    private val log by TimberLoggerProperty(BannerViewCache::class.java.simpleName)
    private val bannerFlow = MutableStateFlow<AdResultContainer?>(null)
    /**
     * Stays true until the first banner is delivered and is only used to add a theme hint when the
     * first banner has a mismatched size.
     */
    private var isInitialLoad: Boolean = true

    /**
     * Set before a preload coroutine starts and cleared after it writes bannerFlow, so no second
     * load starts while one is in flight.
     */
    private var isPreloading: Boolean = false

    init {
        // The first preload uses the shared cachedWidth, which is 0 until some instance has served
        // an adaptive request.
        if (PremiumHelper.getInstance().configuration.get(AdsConfig.bannerCacheEnabledKey)) {
            // Preload banner for future requests
            preloadNextBanner(PHAdSize(PHAdSize.SizeType.ADAPTIVE_ANCHORED, cachedWidth))
        }
    }

    /**
     * The adUnitId parameter is only used on the direct path; cached banners are always loaded
     * with the constructor's adUnitId.
     */
    suspend fun getBanner(
        adUnitId: String,
        size: PHAdSize,
        listener: AdLoadingListener
    ): OperationResult<View> {
        // Use cache only for ADAPTIVE_ANCHORED banners
        return if (adaptiveSizeTypes.contains(size.sizeType) &&
            PremiumHelper.getInstance().configuration.get(AdsConfig.bannerCacheEnabledKey)
        ) {
            // Recorded in the companion so that later instances preload at the width of the last
            // adaptive request.
            cachedWidth = size.width
            // A ready banner is used only if its size is within the isSameSize tolerance; a failed
            // preload stored with its size also passes and is delivered as a failure.
            val preloadedResult = bannerFlow.value?.takeIf { isSameSize(size, it.size) }
                ?: run {
                    log.d("Preloaded result not found. waiting")
                    getBannerFromProvider(size)
                }
            deliverBanner(preloadedResult, size, listener)
        } else {
            log.d("getBanner()-> SizeType is not ADAPTIVE_ANCHORED or caching is  disabled")
            loadBanner(adUnitId, size, listener)
        }
    }


    /**
     * Rewires the cached view's listener to the caller's listener, reports the outcome, then
     * clears the flow and starts the next preload, so each cached banner is handed out once.
     */
    private fun deliverBanner(
        preloadedResult: AdResultContainer,
        size: PHAdSize,
        listener: AdLoadingListener
    ): OperationResult<View> {
        with(preloadedResult.result) {
            if (isSuccess) {
                // Ad successfully loaded
                val adView = getOrNull()!!
                when (adsProvider) {
                    AdsConfig.AdProvider.APPLOVIN -> (adView as MaxAdView).setListener(
                        AppLovinListener(listener)
                    )
                    AdsConfig.AdProvider.ADMOB ->  (adView as AdView).adListener = AdMobListener(listener)
                }
                listener.onAdLoaded()
            } else {
                val error = exceptionOrNull()?.message ?: ""
                // Failures are reported with code 1 and the exception message, or an empty message
                // if there is none.
                listener.onAdFailedToLoad(LoadAdError(1, error, "", null))
            }
            // Reset banner flow
            bannerFlow.value = null
            // Start preloading next banner
            preloadNextBanner(size)
            // Set after the first delivery, whether it succeeded or failed.
            isInitialLoad = false
            return this
        }
    }

    /**
     * Runs at most two rounds of preload, wait and check; a new round happens only when
     * checkBannerResult returns null because a loaded banner had the wrong size.
     */
    private suspend fun getBannerFromProvider(size: PHAdSize): AdResultContainer {
        bannerFlow.value = null // Reset banner flow
        var loadAttempts = 0
        var result: AdResultContainer? = null
        while (result == null && loadAttempts++ < 2) {
            // If a preload is already running this does nothing, and the round simply waits for
            // that one's result.
            preloadNextBanner(size)
            waitForBanner(timeoutMillis = 10000)
            // Returns at once after a timeout, because waitForBanner has already stored a failure
            // in the flow.
            bannerFlow.filterNotNull().first()
            result = checkBannerResult(size)
        }
        return result ?: AdResultContainer(
            OperationResult.Failure(IOException("Failed to load banner with attempts: $loadAttempts")),
            size = null
        )
    }

    /**
     * Returns the banner tagged with the requested size, null for a size mismatch, or a failure
     * container for any unsuccessful result. A failure therefore ends the retry loop.
     */
    private fun checkBannerResult(size: PHAdSize): AdResultContainer? {
        log.d("Wait is complete. Banner result is ready")
        val bannerResult = bannerFlow.value
        if (bannerResult?.result is OperationResult.Success) {
            return if (isSameSize(size, bannerResult.size)) {
                // Ad successfully loaded
                AdResultContainer(bannerResult.result, size)
            } else {
                log.w("Banner size differs from requested. Requested:[$size] Received:[${bannerResult.size}]")
                if (isInitialLoad) {
                    log.w("Please update 'ph_standard_banner_side_margin' attribute in SplashScreen theme")
                }
                // Size differs: destroy the unused banner, then reset flow
                when (val adView = bannerResult.result.getOrNull()) {
                    is MaxAdView -> adView.destroy()
                    is AdView -> adView.destroy()
                }
                bannerFlow.value = null
                null
            }
        } else {
            return AdResultContainer(OperationResult.Failure(IOException("Can't load banner")), null)
        }
    }


    /**
     * Suspends until the continuation is resumed. Here only the catch blocks resume it; otherwise
     * the continuation is handed to the provider listener.
     */
    private suspend fun loadBanner(
        adUnitId: String,
        size: PHAdSize,
        listener: AdLoadingListener
    ): OperationResult<View> {
        log.d("loadBanner()-> Loading banner with width: ${size.width}")
        return when (adsProvider) {
            AdsConfig.AdProvider.ADMOB -> suspendCancellableCoroutine { continuation ->
                try {
                    val adView = AdView(application).apply {
                        // Falls back to a standard banner when the requested size cannot be
                        // converted to an AdMob size.
                        setAdSize(size.asAdSize(application) ?: AdSize.BANNER)
                        layoutParams = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            gravity = Gravity.CENTER
                        }
                        this.adUnitId = adUnitId
                        setOnPaidEventListener(AdMobPaidEventListener(this))
                        adListener = AdMobAdListener(listener, continuation, application, this)
                    }
                    adView.loadAd(AdRequest.Builder().build())
                } catch (e: Exception) {
                    // Resuming a continuation that was already resumed throws
                    // IllegalStateException, so a cancelled or finished one is left alone.
                    if (continuation.isActive) {
                        continuation.resume(OperationResult.Failure(e))
                    }
                }
            }

            AdsConfig.AdProvider.APPLOVIN -> suspendCancellableCoroutine { continuation ->
                try {
                    // Medium and large rectangles map to MREC; all other size types load as a
                    // standard banner.
                    val adFormat = when (size.sizeType) {
                        PHAdSize.SizeType.MEDIUM_RECTANGLE,
                        PHAdSize.SizeType.LARGE_RECTANGLE -> MaxAdFormat.MREC
                        else -> MaxAdFormat.BANNER
                    }
                    val adView = MaxAdView(adUnitId, adFormat, application).apply {
                        setExtraParameter("allow_pause_auto_refresh_immediately", "true")
                        setRevenueListener(AppLovinRevenueTracker)
                        val isMrec = adFormat == MaxAdFormat.MREC
                        val widthPx = if (isMrec) FrameLayout.LayoutParams.MATCH_PARENT else FrameLayout.LayoutParams.MATCH_PARENT
                        // MREC views are 250dp tall and banners 50dp, converted to pixels for the
                        // layout params.
                        val heightPx = AppLovinSdkUtils.dpToPx(application, if (isMrec) 250 else 50)
                        layoutParams = FrameLayout.LayoutParams(widthPx, heightPx)
                        setListener(AppLovinAdListener(continuation, listener, this, application))
                        // Gives the view a unique id.
                        id = View.generateViewId()
                    }
                    // Load the first ad
                    adView.loadAd()
                } catch (e: Exception) {
                    if (continuation.isActive) {
                        continuation.resume(OperationResult.Failure(e))
                    }
                }
            }
        }
    }

    /**
     * Loads one banner on the main thread and publishes it in bannerFlow, where getBanner and
     * waitForBanner pick it up.
     */
    private fun preloadNextBanner(size: PHAdSize) {
        // Prevent multiple coroutines from running
        if (isPreloading) return
        isPreloading = true

        CoroutineScope(Dispatchers.Main).launch {
            // The callback only logs failures; success is seen through the returned result, not
            // through this listener.
            val callback = object : AdLoadingListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    log.w("onAdFailedToLoad()-> called. Error: $error")
                }
            }
            val result = loadBanner(adUnitId, size, callback)
            log.d("preloadNextBanner()-> Banner load finished with success: ${result.isSuccess} Error: ${result.exceptionOrNull()}")
            // Stored with the size it was requested at, which getBanner and checkBannerResult
            // later compare with the caller's size.
            bannerFlow.value = AdResultContainer(result, size)
            isPreloading = false
        }
    }

    /**
     * Returns true if a value appears within the timeout. Otherwise it stores a failure with a
     * null size, which can never match a size check, and returns false.
     */
    private suspend fun waitForBanner(timeoutMillis: Long): Boolean {
        return withTimeoutOrNull(timeoutMillis) {
            bannerFlow.filterNotNull().first()
            true
        } ?: run {
            log.w("Can't load banner. Timeout reached")
            bannerFlow.value = AdResultContainer(
                OperationResult.Failure(IOException("Can't load banner. Timeout reached")),
                size = null
            )
            false
        }
    }

    /**
     * A null size marks a result produced by a timeout or a failed check rather than by a real
     * load.
     */
    private data class AdResultContainer(
        val result: OperationResult<View>,
        val size: PHAdSize?
    )

    companion object {
        /**
         * Shared by all instances; it starts at 0 and is updated on each adaptive request.
         */
        private var cachedWidth = 0
        private val adaptiveSizeTypes = listOf(
            PHAdSize.SizeType.ADAPTIVE_ANCHORED
        )

        private fun isSameSize(size: PHAdSize, adSize: PHAdSize?): Boolean {
            // Each dimension may differ by at most 2 units: widths 360 and 362 match, while 360
            // and 363 do not.
            return adSize != null && abs(size.width - adSize.width) < 3 && abs(size.height - adSize.height) < 3
        }
    }
}
