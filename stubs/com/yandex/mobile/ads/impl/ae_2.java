// Stand-in for the ExoPlayer copy inside the Yandex Mobile Ads SDK (R8 names); plain stand-in, no ads, no network.
package com.yandex.mobile.ads.impl;

/** Owner of the string callback lambda; does nothing here. */
public final class ae_2 {
    public static void a(ae_2 owner, o91 target, String value) {
    }
}
