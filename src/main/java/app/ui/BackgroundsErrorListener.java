package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalnotia.logomaker.app.Logo_Application;

public final class BackgroundsErrorListener implements Response.ErrorListener {

    public final BackgroundFragment owner;

    public BackgroundsErrorListener(BackgroundFragment owner) {
        this.owner = owner;
    }

    /**
     * Cancels requests tagged "Fragment_BGImg", logs the message, then issues the same fetch
     * again 3 s later, while the panel is still added.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        Logo_Application.getInstance().cancelPendingRequests("Fragment_BGImg");
        Log.e("Fragment_BGImg", "Error: " + error.getMessage());

        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (owner.isAdded()) {
                owner.fetchBackgrounds();
            }
        }, 3000);
    }
}
