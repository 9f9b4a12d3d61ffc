// Stand-in for Google Mobile Ads / Play services internals (com.google.android.gms.internal.*, R8 names); plain stand-in: every flag is off, nothing is loaded.
package com.google.android.gms.internal.ads;

import android.content.Context;

import adconfig.AdFormatKind;
import app.ads.LoadResultCallback;

/** Generates the query info for an ad request; with no ads here it always fails. */
public final class mx {
    public mx(Context context, AdFormatKind format, Object internalRequest) {
    }

    public void i(LoadResultCallback callback) {
        callback.onFailure("No ads in this build.");
    }
}
