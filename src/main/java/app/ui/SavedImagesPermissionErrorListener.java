/*
 * Turns a failed Dexter permission request for SavedImagesFragment into a localized toast, built
 * from the fragment's activity and string resources.
 */
package app.ui;

import android.widget.Toast;

import com.jalnotia.logomaker.app.R;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

/**
 * Shows a short error toast when the permission request itself fails. The fragment's state is left
 * as it was, and no retry follows.
 */
public final class SavedImagesPermissionErrorListener implements PermissionRequestErrorListener {

    public final SavedImagesFragment fragment;

    public SavedImagesPermissionErrorListener(SavedImagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(DexterError error) {
        // The fragment must still be attached: getString throws IllegalStateException when it is
        // detached from its activity.
        Toast.makeText(fragment.getActivity(), fragment.getString(R.string.error_occurred), Toast.LENGTH_SHORT).show();
    }
}
