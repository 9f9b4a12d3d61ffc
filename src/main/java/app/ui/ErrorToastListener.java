/*
 * A Dexter error listener for SavedImagesFragment that turns any request error into that
 * fragment's short "error occurred" toast.
 */
package app.ui;

import android.widget.Toast;

import com.jalnotia.logomaker.app.R;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

/**
 * Shows the same short generic toast for any Dexter request error; the error itself is neither
 * shown nor logged.
 */
public final class ErrorToastListener implements PermissionRequestErrorListener {
    public final SavedImagesFragment fragment;

    public ErrorToastListener(SavedImagesFragment savedImagesFragment) {
        fragment = savedImagesFragment;
    }

    @Override
    public final void onError(final DexterError dexterError) {
        // The fragment's activity is used as the toast context, so the fragment has to be attached
        // when Dexter reports.
        Toast.makeText(fragment.getActivity(), fragment.getString(R.string.error_occurred), Toast.LENGTH_SHORT).show();
    }
}
