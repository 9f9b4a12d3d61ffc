package app.listeners;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.util.Log;

import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;
import com.yandex.mobile.ads.impl.cn_2;
import com.yandex.mobile.ads.impl.kn;
import com.yandex.mobile.ads.impl.r80;
import com.yandex.mobile.ads.impl.x8_2;
import com.yandex.mobile.ads.impl.yv;

import app.imaging.BitmapUtils;
import app.utils.ToastUtils;

/**
 * Serves two interfaces. The three fields are cast differently in each method, so the stored
 * objects must match the interface being invoked.
 */
public final class PosterSaveCallback implements ToastUtils.AdCallback, r80.a_2 {
    public final Object runnableState;
    public final Object bitmaps;
    public final Object dialog;

    public PosterSaveCallback(Object r80RunnableState, Object bitmaps, Object dialog) {
        this.runnableState = r80RunnableState;
        this.bitmaps = bitmaps;
        this.dialog = dialog;
    }

    @Override
    public final void onComplete() {
        Logo_PosterMAKERActivity.PngBackgroundClickListener listener = (Logo_PosterMAKERActivity.PngBackgroundClickListener) this.runnableState;
        Logo_PosterMAKERActivity activity = listener.activity;
        activity.getClass();
        Bitmap[] bitmapHolder = (Bitmap[]) this.bitmaps;
        DialogInterface dialogInterface = (DialogInterface) this.dialog;
        // Hides the editing panels, captures the canvas and saves the poster
        Logo_PosterMAKERActivity.hideSidePanel();
        activity.centerScrollView();
        // Here 8 is View.GONE, 0 is View.VISIBLE and 4 is View.INVISIBLE.
        activity.effectPanel.setVisibility(8);
        activity.bottomPanelLayout.setVisibility(8);
        activity.backgroundLayout.setVisibility(8);
        activity.alignPanelLayout.setVisibility(8);
        activity.categoryPanel.setVisibility(8);
        activity.deselectAllLayers();
        if (activity.stickerPanel.getVisibility() == 0) {
            activity.stickerPanel.startAnimation(activity.slideInAnimation);
            activity.stickerPanel.setVisibility(8);
        }

        if (activity.alignPanelLayout.getVisibility() == 0) {
            activity.alignPanelLayout.startAnimation(activity.slideInAnimation);
            activity.alignPanelLayout.setVisibility(8);
        }

        if (activity.bottomPanelLayout.getVisibility() == 0) {
            activity.bottomPanelLayout.startAnimation(activity.slideInAnimation);
            activity.bottomPanelLayout.setVisibility(8);
        }

        activity.gridLineSeparator.setVisibility(8);
        // canvasLayout3 is captured before canvasLayout2 becomes visible.
        Logo_PosterMAKERActivity.backgroundBitmap = Logo_PosterMAKERActivity.captureLayout(activity.canvasLayout3);
        activity.canvasLayout2.setVisibility(0);
        // The drawing cache is on only while copying. createBitmap makes a copy that outlives the
        // cache.
        activity.canvasLayout2.setDrawingCacheEnabled(true);
        bitmapHolder[0] = Bitmap.createBitmap(activity.canvasLayout2.getDrawingCache());
        Log.e("Robin", bitmapHolder[0].getByteCount() + "");
        activity.canvasLayout2.setDrawingCacheEnabled(false);
        // canvasLayout2 goes back to INVISIBLE rather than GONE, so it keeps its place in the
        // layout.
        activity.canvasLayout2.setVisibility(4);
        // Only for non-pro users is the canvasLayout2 capture merged onto the background bitmap.
        if (Logo_PosterMAKERActivity.isNotProUser()) {
            Logo_PosterMAKERActivity.backgroundBitmap = BitmapUtils.mergeBitmaps(Logo_PosterMAKERActivity.backgroundBitmap, bitmapHolder[0]);
        }

        // Storage permissions are requested only after the background bitmap is final, and then
        // the dialog closes.
        activity.requestStoragePermissions();
        dialogInterface.dismiss();
    }

    @Override
    public final void invoke(Object obj) {
        kn.w((x8_2.a_2) this.runnableState, (yv) this.bitmaps, (cn_2) this.dialog, (x8_2) obj);
    }
}
