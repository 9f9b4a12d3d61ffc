// Stand-in for the PremiumHelper SDK (com.zipoapps.premiumhelper, R8 names); plain stand-in, no ads, no purchases.
package cf;

import java.util.HashMap;
import java.util.Map;

/** Preferences: the SDK's stored values (kept in memory here). */
public class g_2 {
    public final Map<String, String> values = new HashMap<>();
}
