package app.ui;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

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
        Fragment galleryFragment = this.fragment;
        Toast.makeText(galleryFragment.getActivity(), galleryFragment.getString(R.string.error_occurred), Toast.LENGTH_SHORT).show();
    }
}
