/*
 * Handles a failure of the permission request itself by showing a generic error toast through the
 * application context. The DexterError detail is not used.
 */
package app.listeners;

import android.content.Context;
import android.widget.Toast;

import com.jalnotia.logomaker.app.R;
import com.jalnotia.logomaker.app.activity.Logo_SelectBGIMGActivity;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

public final class SelectImagePermissionErrorListener implements PermissionRequestErrorListener {
      public final Logo_SelectBGIMGActivity activity;

      public SelectImagePermissionErrorListener(Logo_SelectBGIMGActivity activity) {
         this.activity = activity;
      }

      @Override
      public void onError(DexterError error) {
         Context context = activity;
         Toast.makeText(context.getApplicationContext(), context.getString(R.string.error_occurred), Toast.LENGTH_SHORT).show();
      }
   }
