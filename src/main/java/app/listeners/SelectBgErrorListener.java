/*
 * Turns any Dexter permission request error in the background picker into a short generic error
 * toast.
 */
package app.listeners;

import android.widget.Toast;

import com.jalnotia.logomaker.app.R;
import com.jalnotia.logomaker.app.activity.Logo_SelectBGIMGActivity;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

/**
 * Shows a toast when Dexter reports an error while requesting permissions.
 */
public final class SelectBgErrorListener implements PermissionRequestErrorListener {
    public final Logo_SelectBGIMGActivity activity;

    public SelectBgErrorListener(Logo_SelectBGIMGActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(DexterError error) {
        // The application context is used for the toast, while the message text comes from the
        // activity's resources.
        Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.error_occurred), Toast.LENGTH_SHORT).show();
    }
}
