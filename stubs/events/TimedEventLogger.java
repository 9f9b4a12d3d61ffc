// Stand-in for Firebase Crashlytics (its analytics hook-up, R8 names); plain stand-in, reports nothing.
package events;

import java.util.concurrent.TimeUnit;

import logging.ConnectorLogger;

/** BlockingAnalyticsEventLogger. */
public class TimedEventLogger {
    public final ConnectorLogger logger;
    public final TimeUnit unit;

    public TimedEventLogger(ConnectorLogger logger, TimeUnit unit) {
        this.logger = logger;
        this.unit = unit;
    }
}
