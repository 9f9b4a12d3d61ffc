// Stand-in for Firebase Remote Config (R8 names); plain stand-in, fetches nothing.
package store;

/** ConfigContainer; holds no settings here. */
public class SettingsContainer {
}
