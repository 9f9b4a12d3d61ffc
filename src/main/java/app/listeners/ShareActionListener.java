/*
 * One target serves four callback roles, chosen by interface and, for ad completion, by
 * actionType. The roles are: recording dropped-event counts from a cursor into an event store,
 * forwarding a dispatched event, resetting the poster editor to add new text, and sharing the
 * preview file through a content URI.
 */
package app.listeners;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.jalnotia.logomaker.app.R;
import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;
import com.jalnotia.logomaker.app.activity.Logo_PreviewActivity;
import com.yandex.mobile.ads.impl.kn;
import com.yandex.mobile.ads.impl.r80;
import com.yandex.mobile.ads.impl.x8_2;

import java.io.File;

import app.events.EventDispatcher;
import app.logging.DroppedEvent;
import app.storage.EventStore;
import app.utils.ToastUtils;

/**
 * actionType only matters for onComplete: 0 resets the poster editor, and any other value shares
 * the preview image.
 */
public final class ShareActionListener implements ToastUtils.AdCallback, EventStore.StoreFunction, EventDispatcher.Event, r80.a_2 {

   public final int actionType;

   public final Object target;

   public ShareActionListener(Object target, int actionType) {
      this.actionType = actionType;
      this.target = target;
   }

   @Override
   public Object apply(Object value) {
      EventStore store = (EventStore)this.target;
      Cursor cursor = (Cursor)value;
      // Each row gives a count in column 0 and a source name in column 1, and each is recorded as
      // MESSAGE_TOO_OLD. An empty cursor records nothing.
      while (cursor.moveToNext()) {
         int count = cursor.getInt(0);
         String source = cursor.getString(1);
         store.recordDropped(count, DroppedEvent.Reason.MESSAGE_TOO_OLD, source);
      }
      return null;
   }

   @Override
   public void invoke(Object listener) {
      kn.f((x8_2.a_2)this.target, (x8_2)listener);
   }

   @Override
   public void onComplete() {
      switch(this.actionType) {
      case 0: {
         // Clears the layer selection, hides every tool panel, highlights only the text tab, then
         // opens the add-text dialog with no existing text and editingMode off.
         Logo_PosterMAKERActivity activity = (Logo_PosterMAKERActivity)this.target;
         activity.deselectAllLayers();
         activity.hideStickerAndTextLayouts();
         Logo_PosterMAKERActivity.hideSidePanel();
         // Only the align panel animates out, and only when visible; the other panels are hidden
         // without animation.
         if (activity.alignPanelLayout.getVisibility() == View.VISIBLE) {
            activity.alignPanelLayout.startAnimation(activity.slideInAnimation);
            activity.alignPanelLayout.setVisibility(View.GONE);
         }
         activity.bottomPanelLayout.setVisibility(View.GONE);
         activity.effectPanel.setVisibility(View.GONE);
         activity.categoryPanel.setVisibility(View.GONE);
         activity.backgroundLayout.setVisibility(View.GONE);
         activity.stickerPanel.setVisibility(View.GONE);
         activity.tintTabTextWhite();
         activity.textTab.setTextColor(activity.getResources().getColor(R.color.color_add_btn));
         activity.editingMode = false;
         activity.showAddTextDialog(null);
         break;
      }
      default: {
         Logo_PreviewActivity activity = (Logo_PreviewActivity)this.target;
         File imageFile = activity.file;
         try {
            // The authority is the package name plus .provider, so it must match the app's
            // declared FileProvider. Otherwise getUriForFile throws, and the catch rethrows the
            // exception unchecked.
            Uri uri = FileProvider.getUriForFile(activity,
                  activity.getApplicationContext().getPackageName() + ".provider", imageFile);
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("*/*");
            // setPackage limits the send to one app. If that app is not installed, the chooser has
            // no target to offer.
            intent.setPackage("com.instagram.android");
            intent.putExtra("android.intent.extra.STREAM", uri);
            intent.putExtra("android.intent.extra.TEXT",
                  activity.getString(R.string.share_text)
                  + "\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName());
            ToastUtils.beforeExternalActivity();
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_via)));
         } catch (Exception e) {
            throw new RuntimeException(e);
         }
      }
      }

   }
}
