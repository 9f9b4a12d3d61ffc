// Stand-in for the ExoPlayer copy inside the Yandex Mobile Ads SDK (R8 names); plain stand-in, no ads, no network.
package com.yandex.mobile.ads.exo.offline;

/** ProgressiveDownloader: its progress lambda; nothing is downloaded here. */
public final class e_2 {
    public static void a(e_2 downloader, long requestLength, long bytesCached, long newBytesCached) {
    }
}
