// Stand-in for Firebase Crashlytics (its analytics hook-up, R8 names); plain stand-in, reports nothing.
package handlers;

/** BreadcrumbHandler. */
public interface EventHandler {
}
