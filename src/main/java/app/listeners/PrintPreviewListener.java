/*
 * Serves five callback roles from one target, each method casting it to its own type. The roles
 * are: registering event handlers on a deferred proxy, clearing dropped-event rows and stamping
 * the upload time in SQLite, launching a settings coroutine, and printing the preview image after
 * an ad. An instance used through an interface that does not match its target throws
 * ClassCastException.
 */
package app.listeners;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.print.PrintAttributes;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.preference.Preference;
import androidx.print.PrintHelper;

import com.jalnotia.logomaker.app.activity.Logo_PreviewActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.deferred.DeferredProxy;
import app.handlers.DisabledRegistrar;
import app.handlers.EventHandler;
import app.handlers.HandlerRegistrar;
import app.settings.PreferenceLaunchTask;
import app.settings.SettingsFragment;
import app.storage.EventStore;
import app.utils.ToastUtils;

public final class PrintPreviewListener implements ToastUtils.AdCallback, com.applovin.exoplayer2.l.p_2.a_2, EventStore.StoreFunction, HandlerRegistrar, Preference.OnPreferenceClickListener {

   public final Object target;

   public PrintPreviewListener(Object target) {
      this.target = target;
   }

   @Override
   public void addEvent(EventHandler handler) {
      DeferredProxy proxy = (DeferredProxy)this.target;
      // The source check, list add and registration happen under the proxy's lock, as one step
      // relative to other code that synchronizes on it.
      synchronized (proxy) {
         // Handlers are kept until a real source replaces the disabled one
         if (proxy.source instanceof DisabledRegistrar) {
            proxy.pendingHandlers.add(handler);
         }
         // The handler also goes to the current source, even while that is still the disabled one.
         proxy.source.addEvent(handler);
      }
   }

   @Override
   public Object apply(Object value) {
      EventStore store = (EventStore)this.target;
      SQLiteDatabase database = (SQLiteDatabase)value;
      // Deletion runs before the timestamp update, both on the database passed in. The time is
      // appended as a number into the SQL. The function returns null because it has no result.
      database.compileStatement("DELETE FROM log_event_dropped").execute();
      database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime()).execute();
      return null;
   }

   @Override
   public void invoke(Object listener) {
      com.applovin.exoplayer2.a.a_2.I((com.applovin.exoplayer2.a.b_2.a_2)this.target, (com.applovin.exoplayer2.a.b_2)listener);
   }

   @Override
   public boolean onPreferenceClick(Preference preference) {
      SettingsFragment fragment = (SettingsFragment)this.target;
      // The coroutine runs in the fragment's lifecycle scope, so it is cancelled when that
      // lifecycle is destroyed. The click is reported handled at once.
      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PreferenceLaunchTask(fragment, null));
      return true;
   }

   @Override
   public void onComplete() {
      Logo_PreviewActivity activity = (Logo_PreviewActivity)this.target;
      // Nothing prints while the activity is finishing. Printing is also silently skipped when the
      // file is missing or does not decode.
      if (!activity.isFinishing()) {
         PrintHelper printer = new PrintHelper(activity);
         printer.setScaleMode(PrintHelper.SCALE_MODE_FIT);
         if (activity.file.exists()) {
            Bitmap bitmap = BitmapFactory.decodeFile(activity.file.getAbsolutePath());
            if (bitmap != null) {
               // Portrait unless the image is wider than it is tall
               PrintAttributes.MediaSize size = bitmap.getWidth() <= bitmap.getHeight()
                     ? PrintAttributes.MediaSize.UNKNOWN_PORTRAIT : PrintAttributes.MediaSize.UNKNOWN_LANDSCAPE;
               PrintAttributes attributes = new PrintAttributes.Builder().setMediaSize(size).setColorMode(2)
                     .build();
               // Example: an 800 by 600 image is wider than tall, so it maps to UNKNOWN_LANDSCAPE
               // and a landscape orientation, while a square image stays portrait. Color mode 2 is
               // PrintAttributes.COLOR_MODE_COLOR.
               printer.setOrientation(attributes.getMediaSize().isPortrait() ? PrintHelper.ORIENTATION_PORTRAIT : PrintHelper.ORIENTATION_LANDSCAPE);
               printer.setColorMode(attributes.getColorMode());
               printer.printBitmap("Print Document", bitmap);
            }
         }
      }
   }
}
