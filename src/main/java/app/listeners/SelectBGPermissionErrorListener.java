package app.listeners;

import android.widget.Toast;

import com.jalnotia.logomaker.app.R;
import com.jalnotia.logomaker.app.activity.Logo_SelectBGIMGActivity;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

/**
 * Shows a short error toast when Dexter reports a permission request error. The request is not
 * retried.
 */
public final class SelectBGPermissionErrorListener implements PermissionRequestErrorListener {
    public final Logo_SelectBGIMGActivity activity;

    public SelectBGPermissionErrorListener(Logo_SelectBGIMGActivity logoSelectBGIMGActivity) {
        this.activity = logoSelectBGIMGActivity;
    }

    @Override
    public final void onError(DexterError dexterError) {
        // Duration 0 is Toast.LENGTH_SHORT. The toast uses the application context.
        Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.error_occurred), 0).show();
    }
}
