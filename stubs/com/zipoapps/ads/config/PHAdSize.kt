// Stand-in for the PremiumHelper SDK ad manager (com.zipoapps.ads, R8 names); plain stand-in: no ads, no network.
package com.zipoapps.ads.config;

import android.content.Context
import com.google.android.gms.ads.AdSize

/** An ad size: a size type, a width and a height in dp. */
data class PHAdSize(val sizeType: SizeType, val width: Int = 0, val height: Int = 0) {
    enum class SizeType { BANNER, ADAPTIVE, ADAPTIVE_ANCHORED, MEDIUM_RECTANGLE, LARGE_RECTANGLE, FULL_BANNER, LEADERBOARD }

    fun asAdSize(context: Context): AdSize? = when (sizeType) {
        SizeType.MEDIUM_RECTANGLE, SizeType.LARGE_RECTANGLE -> AdSize.MEDIUM_RECTANGLE
        SizeType.ADAPTIVE, SizeType.ADAPTIVE_ANCHORED -> if (width > 0) AdSize(width, height) else null
        else -> AdSize.BANNER
    }
}
