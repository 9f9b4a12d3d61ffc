package app.ui;

import app.utils.ToastUtils;

/** Permission result of "see all" (below API 33): as OpenListener, but the pager opens through PositionLaunchListener. */
public final class ThumbnailClickListener extends OpenListener {

    public ThumbnailClickListener(GalleryPermissionClickListener owner) {
        super(owner);
    }

    @Override
    ToastUtils.AdCallback launcher() {
        return new PositionLaunchListener(this, owner.position);
    }
}
