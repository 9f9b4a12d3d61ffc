// Stand-in for Firebase Crashlytics (its analytics hook-up, R8 names); plain stand-in, reports nothing.
package analytics;

/** Firebase Analytics' AnalyticsConnector. */
public interface AnalyticsConnector {
    /** registerAnalyticsConnectorListener; null when no listener could be registered. */
    ConnectorHandle register(String origin, Listener listener);

    /** AnalyticsConnector.AnalyticsConnectorListener */
    interface Listener {
    }
}
