package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.jalnotia.logomaker.app.Logo_Application;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class StickerErrorListener implements Response.ErrorListener {
    public final StickerPanelFragment outer;

    public StickerErrorListener(StickerPanelFragment panel) {
        this.outer = panel;
    }

    /**
     * Cancels the pending request, logs the error and requests the stickers again 3 s later.
     *
     * @param volleyError error original error while requesting the data.
     */
    @Override
    public final void onErrorResponse(final VolleyError volleyError) {
        // Requests tagged Fragment_Get_Stickers are cancelled first so the new fetch does not run
        // beside an older one. Each failure fetches again 3 s later, while the panel is still
        // added, repeating until one succeeds.
        Logo_Application.getInstance().cancelPendingRequests("Fragment_Get_Stickers");
        Log.e("Fragment_Get_Stickers", "Error: " + volleyError.getMessage());
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (outer.isAdded()) {
                outer.fetchStickers();
            }
        }, 3000);
    }
}
