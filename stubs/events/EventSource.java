// Stand-in for Firebase Crashlytics (its analytics hook-up, R8 names); plain stand-in, reports nothing.
package events;

import handlers.EventHandler;

import java.util.ArrayList;
import java.util.List;

/** BreadcrumbAnalyticsEventReceiver. */
public class EventSource {
    public final List<EventHandler> handlers = new ArrayList<>();

    public void addHandler(EventHandler handler) {
        handlers.add(handler);
    }
}
