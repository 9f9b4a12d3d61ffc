package app.ui;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import app.network.ConnectivityUtils;
import app.utils.ToastUtils;

/** Permission result of "see all" (below API 33): online, opens the template pager (PositionLaunchListener), after an ad for unpaid users. */
public final class ThumbnailClickListener implements MultiplePermissionsListener {
    public final GalleryPermissionClickListener owner;

    public ThumbnailClickListener(GalleryPermissionClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
        token.continuePermissionRequest();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        CategoryFragment fragment = owner.holder.outer;
        if (report.areAllPermissionsGranted()) {
            if (!ConnectivityUtils.isConnected()) {
                fragment.showNoInternetDialog();
            } else if (!fragment.isPremium) {
                ToastUtils.showAd(fragment.getActivity(), new PositionLaunchListener(this, owner.position));
            } else {
                new PositionLaunchListener(this, owner.position).onComplete();
            }
        } else if (report.isAnyPermissionPermanentlyDenied()) {
            fragment.showPermissionSettingsDialog();
        }
    }
}
