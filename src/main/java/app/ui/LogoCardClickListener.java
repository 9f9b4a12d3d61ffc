/*
 * Click handler for a size card in the home list. It requests storage or media permissions plus
 * camera, then either applies the chosen ratio in the fragment or opens the poster editor with
 * that ratio. The holder's fragment supplies the hasAccess flag, the host activity and the helper
 * methods used throughout. The permission set depends on the Android version: below API 33 it uses
 * the legacy external-storage permissions, otherwise the per-media read permissions. Both branches
 * attach near-identical listeners, and nothing is requested until check() runs at the end.
 */
package app.ui;

import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.jalnotia.logomaker.app.R;
import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterBuilder;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import app.utils.ToastUtils;

public final class LogoCardClickListener implements View.OnClickListener {
   /**
    * Row holder whose fragment field provides the context, the access flag and the navigation
    * helpers.
    */
   public final HomeFragment.ItemHolder holder;
   /**
    * Card index; 0 is the card that needs hasAccess and applies the ratio in place instead of
    * launching the editor.
    */
   public final int position;
   /**
    * Ratio string passed to applyRatio or sent as an intent extra, and appended to the profile
    * background address.
    */
   public final String ratio;

   public LogoCardClickListener(HomeFragment.ItemHolder itemHolder, int position, String ratio) {
      this.holder = itemHolder;
      this.position = position;
      this.ratio = ratio;
   }

   @Override
   public void onClick(final View view) {
      Log.e("Robin", "onClick: 11");
      // Position 0 without access stops here with a toast and no permission request; every other
      // position goes on to the permission request.
      if (!this.holder.fragment.hasAccess && this.position == 0) {
         ToastUtils.showToast(this.holder.fragment.requireContext(), "Text editor");
      } else {
         DexterBuilder builder;
         // API 33 split storage access into per-media permissions, so older devices request
         // READ/WRITE_EXTERNAL_STORAGE and newer ones READ_MEDIA_IMAGES/VIDEO; camera is in both
         // sets.
         if (Build.VERSION.SDK_INT < 33) {
            if (Build.VERSION.SDK_INT >= 33) {
               return;
            }

            builder = Dexter.withActivity(this.holder.fragment.getHostActivity()).withPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA").withListener(new MultiplePermissionsListener() {
               @Override
               public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> requests, PermissionToken token) {
                  // Lets the system request proceed without showing a custom rationale first.
                  token.continuePermissionRequest();
               }

               @Override
               public final void onPermissionsChecked(MultiplePermissionsReport report) {
                  // If any permission is missing, the action is skipped; only a permanent denial
                  // opens the settings prompt, and a plain denial does nothing.
                  if (report.areAllPermissionsGranted()) {
                     // hasAccess is read again at callback time, so its value after the permission
                     // dialog decides the outcome.
                     if (LogoCardClickListener.this.position == 0) {
                        if (LogoCardClickListener.this.holder.fragment.hasAccess) {
                           LogoCardClickListener.this.holder.fragment.applyRatio(LogoCardClickListener.this.ratio);
                        } else {
                           ToastUtils.showToast(LogoCardClickListener.this.holder.fragment.requireContext(), "Home card");
                        }
                     } else {
                        // Other positions open the editor with loadUserFrame true and an empty
                        // hex; pos is sent as a string, e.g. position 3 becomes "3".
                        Intent intent = new Intent(LogoCardClickListener.this.holder.fragment.getHostActivity(), Logo_PosterMAKERActivity.class);
                        intent.putExtra("ratio", LogoCardClickListener.this.ratio);
                        intent.putExtra("loadUserFrame", true);
                        intent.putExtra("profile", "https://media.example/sizebg/" + LogoCardClickListener.this.ratio);
                        intent.putExtra("hex", "");
                        intent.putExtra("pos", String.valueOf(LogoCardClickListener.this.position));
                        LogoCardClickListener.this.holder.fragment.launchActivity(intent);
                     }
                  } else if (report.isAnyPermissionPermanentlyDenied()) {
                     LogoCardClickListener.this.holder.fragment.showPermissionSettings();
                  }

               }
            }).withErrorListener(new PermissionRequestErrorListener() {
               @Override
               public final void onError(DexterError error) {
                  // Any error in the Dexter request itself shows a generic error toast from string
                  // resources.
                  Toast.makeText(LogoCardClickListener.this.holder.fragment.getHostActivity(), LogoCardClickListener.this.holder.fragment.getStringRes(R.string.error_occurred), Toast.LENGTH_SHORT).show();
               }
            });
         } else {
            // Same flow as the pre-33 branch; only the permission list and the no-access toast
            // text differ.
            builder = Dexter.withActivity(this.holder.fragment.getHostActivity()).withPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.CAMERA").withListener(new MultiplePermissionsListener() {
               @Override
               public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> requests, PermissionToken token) {
                  token.continuePermissionRequest();
               }

               @Override
               public final void onPermissionsChecked(MultiplePermissionsReport report) {
                  if (report.areAllPermissionsGranted()) {
                     if (LogoCardClickListener.this.position == 0) {
                        if (LogoCardClickListener.this.holder.fragment.hasAccess) {
                           LogoCardClickListener.this.holder.fragment.applyRatio(LogoCardClickListener.this.ratio);
                        } else {
                           ToastUtils.showToast(LogoCardClickListener.this.holder.fragment.requireContext(), "Text editor");
                        }
                     } else {
                        Intent intent = new Intent(LogoCardClickListener.this.holder.fragment.getHostActivity(), Logo_PosterMAKERActivity.class);
                        intent.putExtra("ratio", LogoCardClickListener.this.ratio);
                        intent.putExtra("loadUserFrame", true);
                        intent.putExtra("profile", "https://media.example/sizebg/" + LogoCardClickListener.this.ratio);
                        intent.putExtra("hex", "");
                        intent.putExtra("pos", String.valueOf(LogoCardClickListener.this.position));
                        LogoCardClickListener.this.holder.fragment.launchActivity(intent);
                     }
                  } else if (report.isAnyPermissionPermanentlyDenied()) {
                     LogoCardClickListener.this.holder.fragment.showPermissionSettings();
                  }

               }
            }).withErrorListener(new PermissionRequestErrorListener() {
               @Override
               public final void onError(DexterError error) {
                  Toast.makeText(LogoCardClickListener.this.holder.fragment.getHostActivity(), LogoCardClickListener.this.holder.fragment.getStringRes(R.string.error_occurred), Toast.LENGTH_SHORT).show();
               }
            });
         }

         // onSameThread delivers the callbacks on the calling thread, and check() starts the
         // request.
         builder.onSameThread().check();
      }

   }
}
