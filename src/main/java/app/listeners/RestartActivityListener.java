/*
 * Confirm handler that closes the alert and restarts the poster editor by launching it again with
 * its current intent.
 */
package app.listeners;

import android.content.Intent;

import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class RestartActivityListener implements SweetAlertDialog.OnSweetClickListener {
    public final Logo_PosterMAKERActivity activity;

    public RestartActivityListener(Logo_PosterMAKERActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(SweetAlertDialog dialog) {
        dialog.dismissWithAnimation();
        // The intent is read before finish, so the new launch carries the same extras the editor
        // was first opened with.
        Intent intent = this.activity.getIntent();
        this.activity.finish();
        this.activity.startActivity(intent);
    }
}
