/*
 * Dexter error listener that shows a short error_occurred toast for any DexterError.
 */
package app.ui;

import android.widget.Toast;

import com.jalnotia.logomaker.app.R;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

public final class PermissionErrorHandler implements PermissionRequestErrorListener {
    public final GalleryFragment fragment;

    public PermissionErrorHandler(GalleryFragment galleryFragment) {
        this.fragment = galleryFragment;
    }

    @Override // com.karumi.dexter.listener.PermissionRequestErrorListener
    public final void onError(DexterError dexterError) {
        // Fragment.getString needs the fragment attached to a context and throws
        // IllegalStateException otherwise.
        Toast.makeText(fragment.getActivity(), fragment.getString(R.string.error_occurred), Toast.LENGTH_SHORT).show();
    }
}
