// Stand-in for Google Mobile Ads / Play services internals (com.google.android.gms.internal.*, R8 names); plain stand-in: every flag is off, nothing is loaded.
package com.google.android.gms.internal.ads;

/** A flag; reads off. */
public final class kl {
    public static final kl j = new kl();

    public Object d() {
        return Boolean.FALSE;
    }
}
