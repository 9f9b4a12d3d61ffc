// Stand-in for the ExoPlayer copy inside the Yandex Mobile Ads SDK (R8 names); plain stand-in, no ads, no network.
package com.yandex.mobile.ads.impl;

import com.yandex.mobile.ads.video.playback.model.VideoAd;

/** Video-ad playback callbacks; no ads here, so the lambda does nothing. */
public final class j4_2 {
    public static void b(j4_2 owner, VideoAd videoAd) {
    }
}
