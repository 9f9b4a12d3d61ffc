/*
 * Reports a failed permission request from the poster editor with a short generic error toast. The
 * DexterError argument is ignored, and no retry is attempted.
 */
package app.listeners;

import android.content.Context;
import android.widget.Toast;

import com.jalnotia.logomaker.app.R;
import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

public final class StoragePermissionErrorListener implements PermissionRequestErrorListener {

   public final Logo_PosterMAKERActivity activity;

   public StoragePermissionErrorListener(Logo_PosterMAKERActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onError(DexterError error) {
      Context context = this.activity;
      // The application context keeps the toast from holding the activity.
      Toast.makeText(context.getApplicationContext(), context.getString(R.string.error_occurred), Toast.LENGTH_SHORT).show();
   }
}
