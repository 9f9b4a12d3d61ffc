/*
 * Dexter multi-permission listener: on full grant it prepares folders, shows download progress and
 * loads the poster JSON for the ids given at construction; a permanent denial opens the fragment's
 * denied dialog instead.
 */
package app.ui;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * Starts the download of the stored category's template once every requested permission is
 * granted.
 */
public final class PermissionsCheckListener implements MultiplePermissionsListener {
    public final TemplatePagerFragment fragment;
    public final int categoryId;
    public final int templateId;

    public PermissionsCheckListener(TemplatePagerFragment fragment, int categoryId, int templateId) {
        this.fragment = fragment;
        this.categoryId = categoryId;
        this.templateId = templateId;
    }

    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        // Continuing without showing a rationale lets Dexter go straight on to the system prompt.
        permissionToken.continuePermissionRequest();
    }

    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            this.fragment.createStickerFolders();
            this.fragment.showDownloadProgress();
            this.fragment.loadPosterJson(this.categoryId, this.templateId);
        }
        // This check is separate from the one above; a plain denial that is not permanent matches
        // neither, and the user sees nothing.
        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
            this.fragment.showPermissionDeniedDialog();
        }
    }
}
