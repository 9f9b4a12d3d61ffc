// Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking, com.androidnetworking),
// which is not served here. Only its initialisation is used by the app (Logo_PosterMAKERActivity.onCreate):
// it installs the HTTP response cache. The app makes no request through the library, so its timeout goes unused.
package com.androidnetworking;

import android.content.Context;
import android.net.http.HttpResponseCache;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

public final class AndroidNetworking {
    private AndroidNetworking() {
    }

    /** Installs a response cache of cacheSize bytes in cacheDir. */
    public static void initialize(Context context, File cacheDir, long cacheSize, long timeout, TimeUnit unit) {
        try {
            if (HttpResponseCache.getInstalled() == null) {
                HttpResponseCache.install(cacheDir, cacheSize);
            }
        } catch (IOException | RuntimeException e) {
            // Without a cache the requests still run, uncached.
        }
    }
}
