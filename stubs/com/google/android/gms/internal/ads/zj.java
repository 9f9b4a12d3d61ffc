// Stand-in for Google Mobile Ads / Play services internals (com.google.android.gms.internal.*, R8 names); plain stand-in: every flag is off, nothing is loaded.
package com.google.android.gms.internal.ads;

import android.content.Context;

/** The flag set. */
public final class zj {
    public static final zj T8 = new zj();

    /** Initialises the flags; they are fixed here. */
    public static void a(Context context) {
    }
}
