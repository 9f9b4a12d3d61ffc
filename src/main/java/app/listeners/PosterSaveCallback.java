/*
 * Serves two unrelated callback roles over three untyped fields. As an ad callback, onComplete
 * casts the fields to the editor's background click listener, a one-slot Bitmap array and a
 * dialog. It then hides the editing panels and captures the poster into backgroundBitmap. It also
 * snapshots canvasLayout2 into the array and merges the two for non-pro users. Last, it requests
 * storage permissions and dismisses the dialog. invoke forwards the fields and its argument to
 * kn.w as other types, so an instance only works in the role its constructor arguments match.
 */
package app.listeners;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;
import com.yandex.mobile.ads.impl.cn_2;
import com.yandex.mobile.ads.impl.kn;
import com.yandex.mobile.ads.impl.r80;
import com.yandex.mobile.ads.impl.x8_2;
import com.yandex.mobile.ads.impl.yv;

import app.imaging.BitmapUtils;
import app.utils.ToastUtils;

public final class PosterSaveCallback implements ToastUtils.AdCallback, r80.a_2 {
    public final Object owner;
    public final Object bitmaps;
    public final Object dialog;

    public PosterSaveCallback(Object owner, Object bitmaps, Object dialog) {
        this.owner = owner;
        this.bitmaps = bitmaps;
        this.dialog = dialog;
    }

    @Override
    public final void onComplete() {
        Logo_PosterMAKERActivity.PngBackgroundClickListener listener = (Logo_PosterMAKERActivity.PngBackgroundClickListener) this.owner;
        Logo_PosterMAKERActivity activity = listener.activity;
        activity.getClass();
        // A one-element out parameter: slot 0 receives the canvasLayout2 snapshot, which the
        // caller holding the array can read.
        Bitmap[] bitmapHolder = (Bitmap[]) this.bitmaps;
        DialogInterface dialogInterface = (DialogInterface) this.dialog;
        // Hides the editing panels, captures the canvas and saves the poster
        Logo_PosterMAKERActivity.hideSidePanel();
        activity.centerScrollView();
        activity.effectPanel.setVisibility(View.GONE);
        activity.bottomPanelLayout.setVisibility(View.GONE);
        activity.backgroundLayout.setVisibility(View.GONE);
        activity.alignPanelLayout.setVisibility(View.GONE);
        activity.categoryPanel.setVisibility(View.GONE);
        activity.deselectAllLayers();
        if (activity.stickerPanel.getVisibility() == View.VISIBLE) {
            activity.stickerPanel.startAnimation(activity.slideInAnimation);
            activity.stickerPanel.setVisibility(View.GONE);
        }

        // alignPanelLayout and bottomPanelLayout were set to GONE above, so this check and the
        // next one find them hidden and skip their slide animations.
        if (activity.alignPanelLayout.getVisibility() == View.VISIBLE) {
            activity.alignPanelLayout.startAnimation(activity.slideInAnimation);
            activity.alignPanelLayout.setVisibility(View.GONE);
        }

        if (activity.bottomPanelLayout.getVisibility() == View.VISIBLE) {
            activity.bottomPanelLayout.startAnimation(activity.slideInAnimation);
            activity.bottomPanelLayout.setVisibility(View.GONE);
        }

        activity.gridLineSeparator.setVisibility(View.GONE);
        // posterLayout is captured before canvasLayout2 becomes visible.
        Logo_PosterMAKERActivity.backgroundBitmap = Logo_PosterMAKERActivity.captureLayout(activity.posterLayout);
        activity.canvasLayout2.setVisibility(View.VISIBLE);
        // The drawing cache is read while enabled, and createBitmap builds a separate bitmap
        // before the cache is disabled.
        activity.canvasLayout2.setDrawingCacheEnabled(true);
        bitmapHolder[0] = Bitmap.createBitmap(activity.canvasLayout2.getDrawingCache());
        Log.e("Robin", bitmapHolder[0].getByteCount() + "");
        activity.canvasLayout2.setDrawingCacheEnabled(false);
        // INVISIBLE, not GONE, keeps canvasLayout2 in the layout with its size.
        activity.canvasLayout2.setVisibility(View.INVISIBLE);
        // Non-pro users get the snapshot merged into the saved image; pro users keep the plain
        // poster capture.
        if (Logo_PosterMAKERActivity.isNotProUser()) {
            Logo_PosterMAKERActivity.backgroundBitmap = BitmapUtils.mergeBitmaps(Logo_PosterMAKERActivity.backgroundBitmap, bitmapHolder[0]);
        }

        // Permissions are requested only after backgroundBitmap is final.
        activity.requestStoragePermissions();
        dialogInterface.dismiss();
    }

    @Override
    public final void invoke(Object obj) {
        // Casts the same three fields to ad-library types; an instance built for onComplete would
        // throw ClassCastException here.
        kn.w((x8_2.a_2) this.owner, (yv) this.bitmaps, (cn_2) this.dialog, (x8_2) obj);
    }
}
