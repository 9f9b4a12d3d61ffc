// Stand-in for the PremiumHelper SDK (com.zipoapps.premiumhelper, R8 names); plain stand-in, no ads, no purchases.
package app.core;

/** The PremiumHelper singleton (under its Kotlin companion). */
public class AppManager {
    public static final Companion Companion = new Companion();
    private static final AppManager INSTANCE = new AppManager();

    public static class Companion {
        public AppManager getInstance() {
            return INSTANCE;
        }
    }

    /** Would keep the app-open ad from showing when the user comes back; no ads here. */
    public void ignoreNextAppStart() {
    }
}
