// Stand-in for the ExoPlayer copy inside the Yandex Mobile Ads SDK (R8 names); plain stand-in, no ads, no network.
package com.yandex.mobile.ads.impl;

import java.util.Collections;
import java.util.List;

/** DefaultTrackSelector. */
public final class po {
    private po() {
    }

    /** The track-selection lambda; the stand-in selects no track. */
    public static List f(c_2 parameters, int[] support, int index, h71 group, int[] values) {
        return Collections.emptyList();
    }

    /** Parameters */
    public static final class c_2 {
    }

    public static final class g_2 {
        /** TrackInfo.Factory */
        public interface a_2 {
            List a(int index, h71 group, int[] values);
        }
    }
}
