// Stand-in for Firebase Crashlytics (BreadcrumbSource, R8 name); plain stand-in.
package app.handlers;

/** BreadcrumbSource. */
public interface HandlerRegistrar {
    void addEvent(EventHandler handler);
}
