// Stand-in for Google Mobile Ads / Play services internals (com.google.android.gms.internal.*, R8 names); plain stand-in: every flag is off, nothing is loaded.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

/** The SDK's background executors. */
public final class l20 {
    public static final Executor b = Runnable::run;
}
