/*
 * Receives the result of the multi-permission request for choosing a background. When every
 * permission is granted, it notifies the activity and opens a system chooser for any image type
 * with request code 9072. A permanent denial shows a settings dialog.
 */
package app.listeners;

import android.content.Intent;

import com.jalnotia.logomaker.app.R;
import com.jalnotia.logomaker.app.activity.Logo_SelectBGIMGActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import app.utils.ToastUtils;

import java.util.List;

public final class SelectImagePermissionListener implements MultiplePermissionsListener {
      public final Logo_SelectBGIMGActivity activity;

      public SelectImagePermissionListener(Logo_SelectBGIMGActivity activity) {
         this.activity = activity;
      }

      @Override
      public void onPermissionsChecked(MultiplePermissionsReport report) {
         boolean allGranted = report.areAllPermissionsGranted();
         if (allGranted) {
            activity.onPermissionsGranted();
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction("android.intent.action.GET_CONTENT");
            ToastUtils.beforeExternalActivity();
            // The chooser title comes from a string resource, and the code 9072 is what identifies
            // this request's result.
            activity.startActivityForResult(Intent.createChooser(intent, activity.getString(R.string.select_picture)), 9072);
         }
         // This check is independent of the grant branch. A report with any permanent denial opens
         // the settings dialog, and that cannot coincide with all permissions granted.
         if (report.isAnyPermissionPermanentlyDenied()) {
            Logo_SelectBGIMGActivity.showSettingsDialog(activity);
         }
      }

      @Override
      public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
         // The request continues without showing a rationale, so the system permission prompt
         // proceeds directly.
         token.continuePermissionRequest();
      }
   }
