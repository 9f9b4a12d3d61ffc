// Stand-in for Google Mobile Ads / Play services internals (com.google.android.gms.internal.*, R8 names); plain stand-in: every flag is off, nothing is loaded.
package com.google.android.gms.internal.measurement;

/** A measurement flag group. */
public final class ka_2 {
    public static final ka_2 d = new ka_2();

    public Flags zza() {
        return new Flags();
    }

    public static final class Flags {
        /** An integer setting; 0 here. */
        public long n0() {
            return 0;
        }
    }
}
