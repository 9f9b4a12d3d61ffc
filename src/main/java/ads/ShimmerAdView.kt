/*
 * An abstract shimmer container that hosts an ad view built by a subclass. Init reads styled
 * colors and an animation duration to set up the shimmer and an optional layout transition. On
 * attach, it keeps a minimum height for wrap-content layouts on non-tablets. It also starts
 * collecting the app's hide-ads flow through VisibilityCollector in the view's own scope, and each
 * emission either clears the ad or builds a new one with createAdView. Detach cancels that scope
 * and destroys the ad, and the next attach replaces the cancelled scope.
 */
package ads

import android.animation.LayoutTransition
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import app.AppHelper
import com.jalnotia.logomaker.app.R
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.admanager.AdManagerAdView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import timber.log.Timber

abstract class ShimmerAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet?,
                                                       defStyle: Int = 0) : ShimmerFrameLayout(context, attrs,
                                                                                               defStyle) {
    /**
     * Called by VisibilityCollector on the main scope while the shimmer shows; the returned view
     * is added as a child, and clearAd destroys it only if it is the first child and an AdView or
     * AdManagerAdView.
     */
    abstract suspend fun createAdView(listener: AdLoadingListener): View

    // The view runs its own scope, so it does not depend on a lifecycle owner being available
    internal var scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Only its defaultColor is used, and it falls back to white when the attribute is missing.
     */
    private val baseColor: ColorStateList

    /**
     * While this is null, a show emission makes the view visible but creates no ad.
     */
    var adLoadingListener: AdLoadingListener? = null

    init {
        val transition = LayoutTransition()

        // Attribute indices: 2 = base color, 3 = highlight color, 4 = height animation duration
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ShimmerAdView)

        baseColor = attributes.getColorStateList(2) ?: ColorStateList.valueOf(Color.WHITE)

        val highlightColor = attributes.getColorStateList(3)
                ?: ColorStateList.valueOf(Color.LTGRAY)

        // An absent attribute gives 300 ms, while an explicit 0 becomes null, so no
        // LayoutTransition is installed at all.
        val animDuration = attributes.getInteger(4, 300).takeIf {
            it != 0
        }

        animDuration?.let {
            // Uses the private extension setter, which applies the duration to every animation of
            // the transition.
            transition.duration = animDuration.toLong()
            layoutTransition = transition
        }

        // Recycled only after all indices are read, because the TypedArray must not be used
        // afterwards.
        attributes.recycle()

        setShimmer(
            Shimmer.ColorHighlightBuilder()
                .setBaseColor(baseColor.defaultColor)
                .setHighlightColor(highlightColor.defaultColor)
                .build()
        )
    }

    fun clearAd() {
        // Stop the shimmer before removing the ad
        if (isShimmerVisible) {
            hideShimmer()
        }

        // Only the first child is destroyed, but every child is removed; errors are logged, not
        // thrown, because this also runs during detach.
        try {
            if (childCount > 0) {
                val adView = getChildAt(0)
                if (adView is AdView) {
                    adView.destroy()
                } else if (adView is AdManagerAdView) {
                    adView.destroy()
                }
                removeAllViews()
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (isInEditMode) {
            return
        }

        // If layout is already done and none is pending, the height is fixed now; otherwise a
        // one-shot listener fixes it after the next layout.
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            if (!AppHelper.getInstance().isTablet) {
                if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    // Keep at least the ad's minimum height while the view wraps its content
                    val layoutParams = layoutParams
                    val adShimmerLayoutHeight = minHeight
                    var minimumHeight = minimumHeight

                    // For example, minHeight 250 and a current minimum of 50 give 250, while a
                    // current minimum of 300 stays 300, so the minimum never shrinks.
                    if (adShimmerLayoutHeight > minimumHeight) {
                        minimumHeight = adShimmerLayoutHeight
                    }

                    setMinimumHeight(minimumHeight)

                    // Setting the same params again requests a layout, so the new minimum takes
                    // effect.
                    setLayoutParams(layoutParams)
                }
            }
        } else {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed first, so the adjustment runs once per attach.
                    view.removeOnLayoutChangeListener(this)

                    if (!AppHelper.getInstance().isTablet) {
                        if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                            // Keep at least the ad's minimum height while the view wraps its content
                            val layoutParams = layoutParams
                            val adShimmerLayoutHeight = minHeight
                            var minimumHeight = minimumHeight

                            if (adShimmerLayoutHeight > minimumHeight) {
                                minimumHeight = adShimmerLayoutHeight
                            }

                            setMinimumHeight(minimumHeight)

                            setLayoutParams(layoutParams)
                        }
                    }
                }
            })
        }

        // If scope is cancelled, we'll never be able to restart it
        if (scope.coroutineContext[Job]?.isActive == false) {
            scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        }

        // Each attach starts a fresh collector, because detach cancelled the previous one along
        // with the scope.
        scope.launch {
            AppHelper.getInstance().adsState.shouldHideAdsFlow.collect(VisibilityCollector(this@ShimmerAdView))
        }
    }

    abstract val minHeight: Int

    override fun onDetachedFromWindow() {
        // Cancelled before clearAd, so running collectors and ad creation stop before the ad is
        // destroyed and removed.
        scope.cancel()

        clearAd()

        super.onDetachedFromWindow()
    }

    abstract val adWidth: Int
}

/** LayoutTransition has only a setter for all its animations; the code above assigns it as a property. */
private var LayoutTransition.duration: Long
    get() = getDuration(LayoutTransition.CHANGING)
    set(value) = setDuration(value)
