// Stand-in for Firebase Remote Config (R8 names); plain stand-in, fetches nothing.
package com.google.firebase.remoteconfig.internal;

/** ConfigFetchHandler. */
public class a_2 {
    /** ConfigFetchHandler.FetchResponse */
    public static class a_3 {
    }
}
