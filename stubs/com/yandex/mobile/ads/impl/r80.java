// Stand-in for the ExoPlayer copy inside the Yandex Mobile Ads SDK (R8 names); plain stand-in, no ads, no network.
package com.yandex.mobile.ads.impl;

/** ListenerSet. */
public final class r80 {
    /** ListenerSet.Event: one listener call. */
    public interface a_2<T> {
        void invoke(T listener);
    }
}
