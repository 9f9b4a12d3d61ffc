// Stand-in for the PremiumHelper SDK (com.zipoapps.premiumhelper, R8 names); plain stand-in, no ads, no purchases.
package ef;

import cf.g_2;

/** Preference helpers. */
public class a_2 {
    public static class a_3 {
        /** The stored string for key, or def. */
        public static String a(g_2 preferences, String key, String def) {
            String value = preferences.values.get(key);
            return value != null ? value : def;
        }
    }
}
