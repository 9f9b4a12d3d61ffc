// Stand-in for the PremiumHelper SDK (com.zipoapps.premiumhelper, R8 names); plain stand-in, no ads, no purchases.
package app.settings;

/** The settings screen's link entry. */
public class SettingsConfig {
    public String link;
}
