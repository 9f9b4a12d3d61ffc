// Stand-in for Firebase Crashlytics (BreadcrumbHandler, R8 name); plain stand-in.
package app.handlers;

/** BreadcrumbHandler. */
public interface EventHandler {
}
