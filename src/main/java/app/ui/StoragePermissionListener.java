/*
 * Dexter listener for the gallery: once every requested permission is granted it starts a
 * LoadImagesTask, and a permanent denial opens the settings dialog.
 */
package app.ui;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public final class StoragePermissionListener implements MultiplePermissionsListener {
    public final GalleryFragment fragment;

    public StoragePermissionListener(GalleryFragment galleryFragment) {
        this.fragment = galleryFragment;
    }

    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        // Continues without a rationale, so Dexter moves straight to the system prompt.
        permissionToken.continuePermissionRequest();
    }

    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            // LoadImagesTask is an inner class, so it is created against this fragment; a new
            // instance is made per grant with an empty string argument.
            this.fragment.new LoadImagesTask().execute("");
        }
        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
            this.fragment.showSettingsDialog();
        }
    }
}
