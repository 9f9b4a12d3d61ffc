/*
 * Maps each Boolean from the hide-ads flow onto the host view. True hides the view and destroys
 * its ad. False shows the view and, in the view's scope, runs the shimmer while a new ad view is
 * created and added. A value that is not a Boolean fails the cast and throws.
 */
package ads

import android.view.View
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class VisibilityCollector<T>(private val shimmerAdView: ShimmerAdView) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val isVisible = value as Boolean

        val newVisibility = if (isVisible) {
            View.GONE
        } else {
            View.VISIBLE
        }

        shimmerAdView.visibility = newVisibility

        if (isVisible) {
            shimmerAdView.clearAd()
        } else {
            shimmerAdView.scope.launch {
                // Show the shimmer while a new ad view is created and added
                shimmerAdView.adLoadingListener?.let { listener ->
                    shimmerAdView.showShimmer(true)
                    shimmerAdView.addView(shimmerAdView.createAdView(listener))
                    shimmerAdView.hideShimmer()
                }
            }
        }
    }
}
