/*
 * Volley error handler for template loading. It logs the message and closes the activity's
 * progress dialog if that dialog is open. TemplateDataCallback also calls it directly when a
 * response cannot be used.
 */
package app.listeners;

import android.app.Dialog;
import android.util.Log;

import com.jalnotia.logomaker.app.activity.Logo_CategoryTemplateActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class TemplateErrorListener implements Response.ErrorListener {
    public final Logo_CategoryTemplateActivity activity;

    public TemplateErrorListener(Logo_CategoryTemplateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.e("TemplateActivity", "Error: " + error.getMessage());
        try {
            Dialog dialog = activity.progressDialog;
            // A null or hidden dialog is left alone. Any exception from the check or the dismiss
            // is printed instead of thrown.
            if (dialog != null && dialog.isShowing()) {
                activity.progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
