package app.ui;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public final class StoragePermissionListener2 implements MultiplePermissionsListener {
    public final CategoryFragment host;
    public final int requestCode;
    public final int position;
    public final String tag;

    public StoragePermissionListener2(CategoryFragment owner, int index, int position2, String tag2) {
        host = owner;
        requestCode = index;
        position = position2;
        tag = tag2;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> requests, PermissionToken token) {
        // Continues straight to the system dialog without showing any rationale of its own.
        token.continuePermissionRequest();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        CategoryFragment categoryFragment = host;
        // At most one branch runs, because all permissions cannot be granted while one is
        // permanently denied. A plain denial triggers neither branch.
        if (report.areAllPermissionsGranted()) {
            // Storage is prepared before loading starts. The template is then loaded with the
            // values captured in the constructor.
            categoryFragment.prepareStorage();
            categoryFragment.showLoading();
            categoryFragment.loadTemplate(requestCode, position, tag);
        }
        if (report.isAnyPermissionPermanentlyDenied()) {
            categoryFragment.showPermissionSettingsDialog();
        }
    }

}
