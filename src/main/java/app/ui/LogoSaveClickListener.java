package app.ui;

import android.view.View;

import app.utils.ToastUtils;

public final class LogoSaveClickListener implements View.OnClickListener {
    public final StickerListFragment.StickerAdapter adapter;
    public final int position;

    public LogoSaveClickListener(StickerListFragment.StickerAdapter stickerAdapter, int i) {
        this.adapter = stickerAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        StickerListFragment.StickerAdapter stickerAdapter = this.adapter;
        // When showAds is false, the download waits behind ToastUtils.show with
        // StickerDownloadAction. When it is true, it starts at once.
        if (!stickerAdapter.fragment.showAds) {
            ToastUtils.showAd(stickerAdapter.fragment.getActivity(), new StickerDownloadAction(this, this.position));
        } else {
            // Both branches save the sticker the same way, into its own file under
            // Documents/Stickers (StickerDownloadAction).
            new StickerDownloadAction(this, this.position).onComplete();
        }
    }
}
