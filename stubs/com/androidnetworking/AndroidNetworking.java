// Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking, com.androidnetworking),
// which is not served here. Only its initialisation is used by the app (Logo_PosterMAKERActivity.onCreate):
// it installs the HTTP response cache and keeps the timeouts for HttpURLConnection requests.
package com.androidnetworking;

import android.content.Context;
import android.net.http.HttpResponseCache;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

public final class AndroidNetworking {
    /** Connect, read and write timeout of the app's requests, in milliseconds (0 until initialised). */
    public static int timeoutMillis;
    public static File cacheDir;

    private AndroidNetworking() {
    }

    /** Installs a response cache of cacheSize bytes in cacheDir and sets the request timeout. */
    public static void initialize(Context context, File cacheDir, long cacheSize, long timeout, TimeUnit unit) {
        AndroidNetworking.cacheDir = cacheDir;
        timeoutMillis = (int) unit.toMillis(timeout);
        try {
            if (HttpResponseCache.getInstalled() == null) {
                HttpResponseCache.install(cacheDir, cacheSize);
            }
        } catch (IOException | RuntimeException e) {
            // Without a cache the requests still run, uncached.
        }
    }
}
