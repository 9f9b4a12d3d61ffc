// Stand-in for Firebase Crashlytics (DisabledBreadcrumbSource, R8 name); plain stand-in.
package app.handlers;

/** Drops every handler. */
public class DisabledRegistrar implements HandlerRegistrar {
    @Override
    public void addEvent(EventHandler handler) {
    }
}
