/*
 * One target is cast per role. As a list supplier it returns the target list itself. After an ad
 * it right-aligns poster text. As a preference click it shares the app's store link, with a
 * referrer tag, through a chooser.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;

import java.util.List;

import app.core.AppManager;
import app.core.ShareHelper;
import app.events.EventSource;
import app.settings.SettingsFragment;
import app.utils.ToastUtils;

public final class ShareAppPreferenceListener implements ToastUtils.AdCallback, EventSource.ListSupplier, Preference.OnPreferenceClickListener {

   public final Object target;

   public ShareAppPreferenceListener(Object target) {
      this.target = target;
   }

   @Override
   public List getList() {
      return (List)this.target;
   }

   @Override
   public void onComplete() {
      Logo_PosterMAKERActivity.alignRightText();
   }

   @Override
   public boolean onPreferenceClick(Preference preference) {
      Fragment fragment = (SettingsFragment)this.target;
      ShareHelper.get();
      Context context = fragment.requireContext();
      Intent intent = new Intent();
      intent.setAction("android.intent.action.SEND");
      intent.putExtra("android.intent.extra.TEXT",
            "https://play.google.com/store/apps/details?id=" + context.getPackageName()
            + "&referrer=utm_source%3Dshare_my_app");
      intent.setType("text/plain");
      context.startActivity(Intent.createChooser(intent, null));
      // This is called after the chooser is started, so it applies to the app start that follows
      // sharing; the click is then reported as handled.
      AppManager.Companion.getInstance().ignoreNextAppStart();
      return true;
   }
}
