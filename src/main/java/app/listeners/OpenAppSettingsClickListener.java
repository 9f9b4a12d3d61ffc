/*
 * Dialog button handler that cancels the dialog and opens the system app details screen for this
 * package. There the user can change permissions that were permanently denied.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.jalnotia.logomaker.app.activity.Logo_SelectBGIMGActivity;

import app.utils.ToastUtils;

public final class OpenAppSettingsClickListener implements DialogInterface.OnClickListener {
    public final Logo_SelectBGIMGActivity activity;

    public OpenAppSettingsClickListener(Logo_SelectBGIMGActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        dialog.cancel();
        activity.getClass();
        ToastUtils.beforeExternalActivity();
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // A package URI built from the package name tells the settings screen which app to show.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        // Request code 101 marks the return from settings for the activity.
        activity.startActivityForResult(intent, 101);
    }
}
