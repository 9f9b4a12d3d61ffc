// Stand-in for Google Mobile Ads / Play services internals (com.google.android.gms.internal.*, R8 names); plain stand-in: every flag is off, nothing is loaded.
package com.google.android.gms.internal.ads;

/** A listenable future. */
public class iw1 {
}
