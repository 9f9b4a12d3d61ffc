// Stand-in for the ExoPlayer copy inside the Yandex Mobile Ads SDK (R8 names); plain stand-in, no ads, no network.
package com.yandex.mobile.ads.impl;

/** CacheWriter. */
public final class sg_2 {
    /** CacheWriter.ProgressListener */
    public interface a_2 {
        void a(long requestLength, long bytesCached, long newBytesCached);
    }
}
