// Stand-in for the ExoPlayer copy inside the Yandex Mobile Ads SDK (R8 names); plain stand-in, no ads, no network.
package com.yandex.mobile.ads.impl;

/** AnalyticsCollector: its static event lambdas. The stand-in collects nothing, so each does nothing. */
public final class kn {
    private kn() {
    }

    public static void T(x8_2.a_2 eventTime, zq0 payload, x8_2 listener) {
    }

    public static void Z(x8_2.a_2 eventTime, wf1 payload, x8_2 listener) {
    }

    public static void A(x8_2.a_2 eventTime, ym payload, x8_2 listener) {
    }

    public static void g(x8_2.a_2 eventTime, ym payload, x8_2 listener) {
    }

    public static void t(x8_2.a_2 eventTime, ec0 payload, x8_2 listener) {
    }

    public static void X(x8_2.a_2 eventTime, dp payload, x8_2 listener) {
    }

    public static void m(x8_2.a_2 eventTime, cm payload, x8_2 listener) {
    }

    public static void N(x8_2.a_2 eventTime, Exception error, x8_2 listener) {
    }

    public static void C(x8_2.a_2 eventTime, Exception error, x8_2 listener) {
    }

    public static void w(x8_2.a_2 eventTime, yv first, cn_2 second, x8_2 listener) {
    }

    public static void f(x8_2.a_2 eventTime, x8_2 listener) {
    }

    public static void h(x8_2.a_2 eventTime, int value, x8_2 listener) {
    }
}
