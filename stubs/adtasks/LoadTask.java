// Stand-in for Google Mobile Ads / Play services internals (com.google.android.gms.internal.*, R8 names); plain stand-in: every flag is off, nothing is loaded.
package adtasks;

import android.content.Context;

import adconfig.AdFormatKind;
import adconfig.RequestOptions;
import app.ads.LoadResultCallback;

/** The background query-info task; with no ads here it fails. */
public class LoadTask implements Runnable {
    private final LoadResultCallback callback;

    public LoadTask(Context context, AdFormatKind format, RequestOptions options, LoadResultCallback callback, int kind) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onFailure("No ads in this build.");
    }
}
