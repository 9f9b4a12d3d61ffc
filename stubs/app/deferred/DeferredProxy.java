// Stand-in for Firebase Crashlytics (AnalyticsDeferredProxy, R8 name); plain stand-in.
package app.deferred;

import java.util.ArrayList;
import java.util.List;

import app.handlers.DisabledRegistrar;
import app.handlers.EventHandler;
import app.handlers.HandlerRegistrar;

/** AnalyticsDeferredProxy. */
public class DeferredProxy {
    public HandlerRegistrar source = new DisabledRegistrar();
    public final List<EventHandler> pendingHandlers = new ArrayList<>();
}
