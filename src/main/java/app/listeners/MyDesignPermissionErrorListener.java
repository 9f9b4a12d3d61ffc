/*
 * Handles a Dexter permission-request error on the design list screen by showing a short error
 * toast. The DexterError itself is not read, so every kind of request error gives the same
 * message.
 */
package app.listeners;

import android.widget.Toast;

import com.jalnotia.logomaker.app.R;
import com.jalnotia.logomaker.app.activity.Logo_MyDesignActivity;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

public final class MyDesignPermissionErrorListener implements PermissionRequestErrorListener {
    public final Logo_MyDesignActivity activity;

    public MyDesignPermissionErrorListener(Logo_MyDesignActivity logoMyDesignActivity) {
        this.activity = logoMyDesignActivity;
    }

    @Override
    public final void onError(DexterError dexterError) {
        // The toast uses the application context.
        Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.error_occurred), Toast.LENGTH_SHORT).show();
    }
}
