package app.ui;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * Starts the poster download for the two stored indexes once every requested permission is
 * granted.
 */
public final class PermissionsCheckListener implements MultiplePermissionsListener {
    public final TemplatePagerFragment fragment;
    public final int firstIndex;
    public final int secondIndex;

    public PermissionsCheckListener(TemplatePagerFragment fragment, int firstIndex, int secondIndex) {
        this.fragment = fragment;
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
    }

    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        // Continues straight to the system prompt without showing a rationale.
        permissionToken.continuePermissionRequest();
    }

    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            // Folders are created and progress is shown before the JSON load starts.
            this.fragment.createStickerFolders();
            this.fragment.showDownloadProgress();
            this.fragment.loadPosterJson(this.firstIndex, this.secondIndex);
        }
        // This check is separate from the granted check. A permanent denial shows the denied
        // dialog and nothing is loaded.
        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
            this.fragment.showPermissionDeniedDialog();
        }
    }
}
