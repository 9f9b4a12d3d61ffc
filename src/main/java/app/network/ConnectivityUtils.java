/*
 * Static helper that asks the system connectivity service, through the application instance,
 * whether there is an active, connected network.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jalnotia.logomaker.app.Logo_Application;

/**
 * The app's "is the device online" check.
 */
public final class ConnectivityUtils {
    private ConnectivityUtils() {
    }

    public static boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) Logo_Application.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network both end as false rather than an exception.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
