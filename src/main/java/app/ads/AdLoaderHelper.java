/*
 * Loads an ad after calling zj.a(context). When both kl.j.d() and the FlagRegistry reading of
 * zj.T8 are true, a LoadTask runs on the l20.b executor; otherwise an mx built from the context,
 * request and options is given the callback directly.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.kl;
import com.google.android.gms.internal.ads.l20;
import com.google.android.gms.internal.ads.mx;
import com.google.android.gms.internal.ads.zj;

import adconfig.AdFormatKind;
import adconfig.RequestOptions;
import adsclient.FlagRegistry;
import adsclient.QueryPayload;

public final class AdLoaderHelper {
    public final QueryPayload delegate;

    public AdLoaderHelper(QueryPayload delegate) {
        this.delegate = delegate;
    }

    public static void loadAd(Context context, AdFormatKind request, RequestOptions options, final LoadResultCallback callback) {
        zj.a(context);
        if (((Boolean) kl.j.d()).booleanValue() && ((Boolean) FlagRegistry.instance.flagReader.a(zj.T8)).booleanValue()) {
            l20.b.execute(new adtasks.LoadTask(context, request, options, callback, 1));
        } else {
            // Null options pass a null internal request to mx instead of failing on the field
            // read.
            new mx(context, request, options == null ? null : options.internalRequest).i(callback);
        }
    }
}
