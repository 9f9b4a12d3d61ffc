// Stand-in for Firebase Crashlytics (its analytics hook-up, R8 names); plain stand-in, reports nothing.
package crashlytics;

import java.util.ArrayList;

/** AnalyticsDeferredProxy. */
public class AnalyticsProxy {
    public final ArrayList pendingHandlers = new ArrayList();
    public Object source;
    public Object logger;
}
