// Stand-in for the PremiumHelper SDK (com.zipoapps.premiumhelper, R8 names); plain stand-in, no ads, no purchases.
package premium;

import settings.ConfigKeys;

/** The PremiumHelper singleton and its remote configuration. */
public class AppCore {
    public static final Holder holder = new Holder();

    public final Config config = new Config();

    public static class Holder {
        private static final AppCore INSTANCE = new AppCore();

        public static AppCore getInstance() {
            return INSTANCE;
        }
    }

    /** Configuration: answers each key's default. */
    public static class Config {
        /**
         * Always the default here, whereas the SDK can return a remotely configured value.
         */
        public String get(ConfigKeys key) {
            return key.defaultValue;
        }
    }
}
