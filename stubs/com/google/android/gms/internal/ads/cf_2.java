// Stand-in for Google Mobile Ads / Play services internals (com.google.android.gms.internal.*, R8 names); plain stand-in: every flag is off, nothing is loaded.
package com.google.android.gms.internal.ads;

/** Future helpers. */
public final class cf_2 {
    /** Watches a future for failure under a label; nothing to watch here. */
    public static void h(iw1 future, String label) {
    }
}
