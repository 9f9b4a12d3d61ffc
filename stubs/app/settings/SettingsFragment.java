// Stand-in for the PremiumHelper SDK (com.zipoapps.premiumhelper, R8 names); plain stand-in, no ads, no purchases.
package app.settings;

import androidx.fragment.app.Fragment;

/** The SDK's settings fragment: its config and the launcher of its links. */
public class SettingsFragment extends Fragment {
    public SettingsConfig config;
    public final LinkLauncher linkLauncher = new LinkLauncher();

    /** Would open a link in the browser; the stand-in opens nothing. */
    public static class LinkLauncher {
        public void launch(String link) {
        }
    }
}
