/*
 * Callback object that gives each interface method its own cast of the target. execute runs store
 * maintenance, and onErrorResponse logs a network error and reloads the category fragment. apply
 * marks every cursor row as a dropped event. onComplete either toggles underline or shares the
 * preview image, depending on kind, and invoke forwards to a static call. Only onComplete reads
 * kind.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import androidx.core.content.FileProvider;

import com.jalnotia.logomaker.app.R;
import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;
import com.jalnotia.logomaker.app.activity.Logo_PreviewActivity;

import java.io.File;

import app.utils.ToastUtils;
import app.ui.CategoryFragment;
import callbacks.ResultDispatcher;
import eventstore.EventStore;
import eventstore.StoreMaintenance;
import events.DroppedEvent;
import sync.Guard;

public final class RoutedListener implements ToastUtils.AdCallback, Response.ErrorListener, com.applovin.exoplayer2.l.p_2.a_2, Guard.CriticalSection, EventStore.QueryFunction, ResultDispatcher.Listener {
    private final int kind;
    private final Object target;

    public RoutedListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object execute() {
        // The cleanUp result becomes the guard's result unchanged.
        return ((StoreMaintenance) target).cleanUp();
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        CategoryFragment fragment = (CategoryFragment) target;
        fragment.getClass();

        Log.e("ContentValues", "Error: " + error.getMessage());

        // The reload runs only while the parent activity exists and is not finishing, so an error
        // that arrives after the screen closes is only logged.
        if (fragment.parentActivity != null && !fragment.parentActivity.isFinishing()) {
            fragment.reloadData();
        }
    }

    @Override
    public final Object apply(Object obj) {
        EventStore handler = (EventStore) target;
        Cursor cursor = (Cursor) obj;
        handler.getClass();
        // Reading starts from the cursor's current position. Column 0 must hold an integer id and
        // column 1 the payload. An empty cursor records nothing and still returns null.
        while (cursor.moveToNext()) {
            int id = cursor.getInt(0);

            String payload = cursor.getString(1);

            // Every row gets the same reason, MAX_RETRIES_REACHED.
            DroppedEvent.Reason status = DroppedEvent.Reason.MAX_RETRIES_REACHED;

            handler.recordDroppedEvent(id, status, payload);
        }

        return null;
    }

    @Override
    public final void onComplete() {
        switch (this.kind) {
            case 0: {
                Logo_PosterMAKERActivity activity = (Logo_PosterMAKERActivity) target;

                activity.getClass();
                Logo_PosterMAKERActivity.toggleUnderline();

                return;
            }

            default: {
                Logo_PreviewActivity activity = (Logo_PreviewActivity) target;

                File imageFile = activity.file;

                try {
                    // The authority must match a declared FileProvider whose paths cover the file.
                    // Otherwise getUriForFile throws IllegalArgumentException, which this catch
                    // does not handle.
                    Uri uri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", imageFile);
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("image/gif");
                    // setPackage limits which app may receive the shared GIF and text.
                    intent.setPackage("com.facebook.orca");
                    intent.putExtra("android.intent.extra.TEXT", activity.getResources().getString(R.string.share_text) + "\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName());
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

                    ToastUtils.beforeExternalActivity();
                    activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.test)));
                } catch (ActivityNotFoundException ex) {
                }
                return;
            }
        }
    }

    @Override
    public final void invoke(Object obj) {
        com.applovin.exoplayer2.a.a_2.h((com.applovin.exoplayer2.a.b_2.a_2) target, (com.applovin.exoplayer2.a.b_2) obj);
    }
}
