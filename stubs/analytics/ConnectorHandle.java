// Stand-in for Firebase Crashlytics (its analytics hook-up, R8 names); plain stand-in, reports nothing.
package analytics;

/** AnalyticsConnector.AnalyticsConnectorHandle. */
public interface ConnectorHandle {
}
