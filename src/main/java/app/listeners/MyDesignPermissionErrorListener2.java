package app.listeners;

import android.widget.Toast;

import com.jalnotia.logomaker.app.R;
import app.ui.ImportFragment;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

/**
 * Shows a short error toast when Dexter reports a permission request error. The request is not
 * retried.
 */
public final class MyDesignPermissionErrorListener2 implements PermissionRequestErrorListener {
    public final ImportFragment activity;

    public MyDesignPermissionErrorListener2(ImportFragment logoMyDesignActivity) {
        this.activity = logoMyDesignActivity;
    }

    @Override
    public final void onError(DexterError dexterError) {
        // Duration 0 is Toast.LENGTH_SHORT. The toast uses the application context.
        Toast.makeText(this.activity.requireContext().getApplicationContext(), this.activity.getString(R.string.error_occurred), 0).show();
    }
}
