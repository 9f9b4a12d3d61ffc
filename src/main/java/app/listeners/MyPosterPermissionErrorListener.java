package app.listeners;

import android.widget.Toast;

import com.jalnotia.logomaker.app.R;
import app.ui.GalleryFragment;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

/**
 * Shows a toast when Dexter reports an error while requesting permissions.
 */
public final class MyPosterPermissionErrorListener implements PermissionRequestErrorListener {
    public final GalleryFragment activity;

    public MyPosterPermissionErrorListener(GalleryFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(DexterError error) {
        Toast.makeText(this.activity.requireContext().getApplicationContext(), this.activity.getString(R.string.error_occurred), 0).show();
    }
}
