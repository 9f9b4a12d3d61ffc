/*
 * Serves two roles from one target. As an Rx consumer it stores a boolean into the poster
 * activity's lock flag. As a preference click listener it opens the settings config link through
 * the fragment's launcher.
 */
package app.listeners;

import androidx.preference.Preference;

import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;

import io.reactivex.rxjava3.functions.Consumer;
import app.settings.SettingsConfig;
import app.settings.SettingsFragment;

public final class PreferenceBindingListener implements Consumer<Object>, Preference.OnPreferenceClickListener {

   public final Object target;

   public PreferenceBindingListener(Object target) {
      this.target = target;
   }

   @Override
   public void accept(Object value) {
      ((Logo_PosterMAKERActivity)this.target).isLocked = (Boolean)value;
   }

   @Override
   public boolean onPreferenceClick(Preference preference) {
      SettingsFragment fragment = (SettingsFragment)this.target;
      SettingsConfig config = fragment.config;
      // If the config or its link is null, nothing is launched, yet true is still returned, so the
      // click counts as handled.
      if (config != null) {
         String link = config.link;
         if (link != null) {
            fragment.linkLauncher.launch(link);
         }
      }
      return true;
   }
}
