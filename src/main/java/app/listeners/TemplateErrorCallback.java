/*
 * One callback type serves three interfaces, and the meaning of its single target depends on the
 * method called. As an ad callback it opens a colour picker on the poster maker, as a Volley error
 * listener it logs the error and closes the fragment's progress dialog, and as the player's seek
 * mapper it passes the time on to the target.
 */
package app.listeners;

import app.utils.ToastUtils;
import android.app.Dialog;
import android.util.Log;

import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;

import app.ui.TemplatePagerFragment;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Shared callback: opens the accent colour picker, logs a template loading error and
 * closes the progress dialog, or converts a seek time.
 */
public final class TemplateErrorCallback implements ToastUtils.AdCallback, Response.ErrorListener, com.applovin.exoplayer2.e.a_2.d {
    /**
     * Holds a poster maker activity, a template fragment or a player object, depending on which
     * interface method will be called.
     */
    public final Object target;

    public TemplateErrorCallback(Object target) {
        this.target = target;
    }

    @Override
    public final void onComplete() {
        Logo_PosterMAKERActivity activity = (Logo_PosterMAKERActivity) this.target;
        ViewColorListener dialogListener = new ViewColorListener(activity);
        // The picker starts at the activity's current accent colour, and the chosen colour is
        // handled by ViewColorListener.
        AmbilWarnaDialog colorPickerDialog = new AmbilWarnaDialog(activity, activity.accentColor, dialogListener);
        colorPickerDialog.show();
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        TemplatePagerFragment fragment = (TemplatePagerFragment) this.target;
        fragment.getClass();
        String errorMessage = "Error: " + error.getMessage();
        Log.e("Template_ViewPager", errorMessage);

        try {
            Dialog dialog = fragment.progressDialog;
            // The dialog is dismissed only if it exists and is showing, so an error before the
            // dialog was created does nothing; any exception from dismissing is only printed.
            if (dialog != null && dialog.isShowing()) {
                fragment.progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final long timeUsToTargetTime(long timeUs) {
        // The time in microseconds is passed unchanged to the target's a method, which produces
        // the result.
        return ((com.applovin.exoplayer2.e.p_2) this.target).a(timeUs);
    }
}
