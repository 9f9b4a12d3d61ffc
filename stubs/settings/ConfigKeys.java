// Stand-in for the PremiumHelper SDK (com.zipoapps.premiumhelper, R8 names); plain stand-in, no ads, no purchases.
package settings;

/** The configuration keys the app reads, with their defaults. */
public enum ConfigKeys {
    /** Where a settings click leads; no target here. */
    CLICK_TARGET("");

    public final String defaultValue;

    ConfigKeys(String defaultValue) {
        this.defaultValue = defaultValue;
    }
}
