// Stand-in for the PremiumHelper SDK ad manager (com.zipoapps.ads, R8 names); plain stand-in: no ads, no network.
package cf;

/** The app's SDK configuration. */
public final class AppConfig {
    public static final AppConfig instance = new AppConfig();

    /** The configuration key of the banner ad unit. */
    public final String adUnitKey = "banner";
}
