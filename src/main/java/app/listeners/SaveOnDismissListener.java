/*
 * When a dialog closes, saves the current poster as a user design and moves on to the preview. If
 * isBusy is set, it takes the static background bitmap or a snapshot of the poster layout. It then
 * writes the raw bitmap and a one-third-size thumbnail, inserts a record of the editor's text,
 * font, paths, angle and slider values, and shows an ad or opens the preview. If isBusy is not
 * set, it shows a memory error dialog instead.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.Toast;

import com.jalnotia.logomaker.app.R;
import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;
import com.jalnotia.logomaker.app.activity.Logo_PreviewActivity;

import app.callbacks.OpenPreviewCallback;
import app.data.ImageDatabase;
import app.data.SavedImageItem;
import app.imaging.BitmapUtils;
import app.logo.poster.LogoUtils;
import app.utils.ToastUtils;

public final class SaveOnDismissListener implements DialogInterface.OnDismissListener {

   public final Logo_PosterMAKERActivity activity;

   public SaveOnDismissListener(Logo_PosterMAKERActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onDismiss(DialogInterface dialogInterface) {
      if (this.activity.isBusy) {
         Bitmap bitmap = Logo_PosterMAKERActivity.backgroundBitmap;
         // With no static background bitmap, the layout's drawing cache is captured instead.
         if (bitmap == null) {
            this.activity.posterLayout.setDrawingCacheEnabled(true);
            this.activity.posterLayout.buildDrawingCache();
            Bitmap drawingCache = this.activity.posterLayout.getDrawingCache();
            if (drawingCache != null) {
               // The bitmap is taken before the cache is disabled below, because disabling it
               // discards the cached bitmap.
               bitmap = Bitmap.createBitmap(drawingCache);
            }

            this.activity.posterLayout.setDrawingCacheEnabled(false);
         }

         if (bitmap != null) {
            ImageDatabase database = null;

            try {
               // The raw file is written from posterBitmap, not from the captured bitmap. Its path
               // is kept on the activity and stored in the record.
               this.activity.cachedImagePath = LogoUtils.saveRawBitmap(this.activity.posterBitmap);
               // The float sizes are cast to int before dividing by 3. Example: canvasWidth2
               // 1080.0 and canvasHeight 1920.0 give a 360 by 640 thumbnail.
               String thumbnailPath = LogoUtils.saveThumbnail(Logo_PosterMAKERActivity.instance, BitmapUtils.scaleBitmap(bitmap,
                     (int)this.activity.canvasWidth2 / 3, (int)this.activity.canvasHeight / 3));
               // A null thumbnail path skips the insert but still falls through to the preview
               // step.
               if (thumbnailPath != null) {
                  SavedImageItem item = new SavedImageItem();
                  item.path = thumbnailPath;
                  item.currentText = this.activity.currentText;
                  item.aspectRatio = this.activity.aspectRatioText;
                  item.imagePath = this.activity.imagePath;
                  item.angle = String.valueOf(this.activity.defaultAngle);
                  item.type = "USER";
                  item.cachedImagePath = this.activity.cachedImagePath;
                  item.fontName = this.activity.fontName;
                  item.currentPath = this.activity.currentPath;
                  // The names differ from the sources: rotation takes the overlay alpha slider,
                  // and spacing takes the blur slider.
                  item.rotation = this.activity.overlayAlphaSeekBar.getProgress();
                  item.spacing = this.activity.backgroundBlurSeekBar.getProgress();
                  Context context = this.activity.getApplicationContext();
                  database = new ImageDatabase(context);
                  // The insert result and the still-open database go to saveTemplateItems before
                  // the finally block closes the database.
                  Logo_PosterMAKERActivity.saveTemplateItems(database.insert(item), database);
               }
            } catch (Exception e) {
               // Exceptions are logged and the user is told; navigation continues, as it does
               // when the thumbnail could not be written.
               Log.i("testing", "Exception " + e.getMessage());
               e.printStackTrace();
               Toast.makeText(this.activity, R.string.save_err, Toast.LENGTH_SHORT).show();
            } catch (Throwable ignored) {
               // Any other failure, such as running out of memory, is told the same way; the
               // database is still closed below
               Toast.makeText(this.activity, R.string.save_err, Toast.LENGTH_SHORT).show();
            } finally {
               // The database is still null if a failure came before it was opened or the
               // thumbnail path was null.
               if (database != null) {
                  database.close();
               }
            }

            // If unlocked, showAd runs the save callback. If locked, the preview opens
            // directly.
            if (!this.activity.isLocked) {
               ToastUtils.showAd(this.activity, new OpenPreviewCallback(this.activity));
               return;
            }

            Intent intent = new Intent(this.activity, Logo_PreviewActivity.class);
            intent.putExtra("uri", this.activity.backgroundTag);
            intent.putExtra("way", "Poster");
            this.activity.startActivity(intent);
            return;
         }

         // Reached only when neither the background bitmap nor the drawing cache gave a bitmap, so
         // nothing is saved.
         Toast.makeText(Logo_PosterMAKERActivity.instance, Logo_PosterMAKERActivity.instance.getResources().getString(R.string.unexpected_error_try_again), Toast.LENGTH_SHORT).show();
         return;
      }

      // When isBusy is false, no save is attempted and the user only sees the memory error message
      // with an OK button.
      final AlertDialog dialog = new AlertDialog.Builder(this.activity, android.R.style.Theme_DeviceDefault_Dialog).setMessage(LogoUtils.getSpannedString(this.activity, R.string.memoryerror)).setPositiveButton(LogoUtils.getSpannedString(this.activity, R.string.ok), new DismissDialogListener()).create();

      dialog.show();
   }
}
