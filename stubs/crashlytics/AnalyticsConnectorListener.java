// Stand-in for Firebase Crashlytics (its analytics hook-up, R8 names); plain stand-in, reports nothing.
package crashlytics;

import analytics.AnalyticsConnector;

/** CrashlyticsAnalyticsListener. */
public class AnalyticsConnectorListener implements AnalyticsConnector.Listener {
    public Object source;
    public Object logger;
}
