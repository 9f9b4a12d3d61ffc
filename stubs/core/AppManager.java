// Stand-in for the PremiumHelper SDK (com.zipoapps.premiumhelper.PremiumHelper, R8 name); plain stand-in.
package core;

/** The PremiumHelper singleton. */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    /** Would keep the app-open ad from showing when the user comes back; no ads here. */
    public void ignoreNextAppStart() {
    }
}
