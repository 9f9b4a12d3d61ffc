/*
 * One object serves several unrelated callback interfaces. Each method casts the two constructor
 * arguments to the types it expects, so an instance works only for the interface it was built for,
 * and any other call throws ClassCastException. apply asks the event store whether a context has
 * stored events. onComplete readies the poster screen for export, captures it, adds the overlay
 * bitmap for non-pro users and requests storage permission. The remaining two methods forward to
 * static calls.
 */
package app.listeners;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.view.View;

import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;
import com.yandex.mobile.ads.impl.cm;
import com.yandex.mobile.ads.impl.h4_2;
import com.yandex.mobile.ads.impl.j4_2;
import com.yandex.mobile.ads.impl.kn;
import com.yandex.mobile.ads.impl.r80;
import com.yandex.mobile.ads.impl.x8_2;
import com.yandex.mobile.ads.video.playback.model.VideoAd;

import app.utils.ToastUtils;
import cn.pedant.SweetAlert.SweetAlertDialog;
import eventstore.EventStore;
import app.imaging.BitmapUtils;
import transport.EventContext;

public final class DatabaseTaskHandler implements ToastUtils.AdCallback, EventStore.QueryFunction, h4_2.a_2, r80.a_2 {
    /**
     * What this holds depends on the method called: the event store, the save-confirm listener, or
     * the first argument of a forwarded call.
     */
    private final Object owner;
    private final Object callback;

    public DatabaseTaskHandler(Object owner, Object callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void a() {
        // Forwards owner and callback, cast, to a static call.
        j4_2.b((j4_2) owner, (VideoAd) callback);
    }

    @Override
    public final Object apply(Object obj) {
        EventStore handler = (EventStore) owner;
        EventContext event = (EventContext) callback;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        // getClass() only makes a null store fail here with NullPointerException.
        handler.getClass();

        // Reports whether at least one event is stored for this context.
        Long contextId = EventStore.getContextId(database, event);
        // With no id for the context there can be no matching events, so the query is skipped.
        if (contextId == null) {
            return Boolean.FALSE;
        }

        // LIMIT 1 stops at the first match, so moveToNext is true exactly when a row came back.
        // Try-with-resources closes the cursor on both paths.
        final String query = "SELECT 1 FROM events WHERE context_id = ? LIMIT 1";
        try (Cursor cursor = handler.getDatabase().rawQuery(query, new String[]{contextId.toString()})) {
            return cursor.moveToNext();
        }
    }

    /**
     * Panels, selection and grid are hidden before captureLayout runs, so none of them appear in the
     * exported bitmap.
     */
    @Override
    public final void onComplete() {
        final Logo_PosterMAKERActivity.SaveConfirmListener listener = (Logo_PosterMAKERActivity.SaveConfirmListener) owner;
        final SweetAlertDialog dialog = (SweetAlertDialog) callback;

        Logo_PosterMAKERActivity activity = listener.activity;

        activity.getClass();

        Logo_PosterMAKERActivity.hideSidePanel();
        activity.centerScrollView();

        activity.effectPanel.setVisibility(View.GONE);
        activity.bottomPanelLayout.setVisibility(View.GONE);
        activity.backgroundLayout.setVisibility(View.GONE);
        activity.alignPanelLayout.setVisibility(View.GONE);
        activity.categoryPanel.setVisibility(View.GONE);

        activity.deselectAllLayers();

        // The sticker panel is not hidden above, so it can still be visible here. It plays the
        // slide animation and is then hidden.
        if (activity.stickerPanel.getVisibility() == View.VISIBLE) {
            activity.stickerPanel.startAnimation(activity.slideInAnimation);
            activity.stickerPanel.setVisibility(View.GONE);
        }

        if (activity.alignPanelLayout.getVisibility() == View.VISIBLE) {
            activity.alignPanelLayout.startAnimation(activity.slideInAnimation);
            activity.alignPanelLayout.setVisibility(View.GONE);
        }

        if (activity.bottomPanelLayout.getVisibility() == View.VISIBLE) {
            activity.bottomPanelLayout.startAnimation(activity.slideInAnimation);
            activity.bottomPanelLayout.setVisibility(View.GONE);
        }

        activity.gridLineSeparator.setVisibility(View.GONE);

        // The capture goes into the static backgroundBitmap, which the merge below may replace.
        Logo_PosterMAKERActivity.backgroundBitmap = Logo_PosterMAKERActivity.captureLayout(activity.posterLayout);

        // The watermark is shown only long enough to copy its drawing cache, then set back to
        // INVISIBLE.
        activity.canvasLayout2.setVisibility(View.VISIBLE);
        // The drawing cache is turned on only for this one capture and turned off again right
        // after it.
        activity.canvasLayout2.setDrawingCacheEnabled(true);
        Bitmap resultBitmap = Bitmap.createBitmap(activity.canvasLayout2.getDrawingCache());
        activity.canvasLayout2.setDrawingCacheEnabled(false);
        activity.canvasLayout2.setVisibility(View.INVISIBLE);

        // Pro users keep the plain capture; all others get the overlay bitmap merged onto it.
        if (Logo_PosterMAKERActivity.isNotProUser()) {
            Logo_PosterMAKERActivity.backgroundBitmap = BitmapUtils.mergeBitmaps(Logo_PosterMAKERActivity.backgroundBitmap, resultBitmap);
        }

        // backgroundBitmap is already in its final form, merged or not, when storage permission is
        // requested.
        activity.requestStoragePermissions();

        // The task dialog is dismissed only after requestStoragePermissions returns.
        dialog.dismissWithAnimation();
    }

    @Override
    public final void invoke(Object obj) {
        // Forwards owner, callback and the argument, each cast, to a static call.
        kn.m((x8_2.a_2) owner, (cm) callback, (x8_2) obj);
    }
}
