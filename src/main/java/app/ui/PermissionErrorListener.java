/*
 * Reports any error from a permission request by showing a short error_occurred toast through the
 * owning GalleryFragment's activity.
 */
package app.ui;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.jalnotia.logomaker.app.R;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

public final class PermissionErrorListener implements PermissionRequestErrorListener {
    public final GalleryFragment fragment;

    public PermissionErrorListener(GalleryFragment owner) {
        this.fragment = owner;
    }

    @Override
    public void onError(DexterError it) {
        // getString needs the fragment attached to a context.
        Toast.makeText(fragment.getActivity(), fragment.getString(R.string.error_occurred), Toast.LENGTH_SHORT).show();
    }
}
