// Stand-in for Firebase Crashlytics (its analytics hook-up, R8 names); plain stand-in, reports nothing.
package logging;

import analytics.AnalyticsConnector;

/** CrashlyticsOriginAnalyticsEventLogger. */
public class ConnectorLogger {
    public final AnalyticsConnector connector;

    public ConnectorLogger(AnalyticsConnector connector) {
        this.connector = connector;
    }
}
