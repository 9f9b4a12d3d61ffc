// Stand-in for Firebase Crashlytics (its analytics hook-up, R8 names); plain stand-in, reports nothing.
package com.google.firebase.crashlytics.internal;

import android.util.Log;

/** Crashlytics' Logger, writing to the Android log under "FirebaseCrashlytics". */
public class Logger {
    private static final Logger DEFAULT = new Logger();

    public static Logger getLogger() {
        return DEFAULT;
    }

    public void d(String text) {
        Log.d("FirebaseCrashlytics", text);
    }

    public void w(String text, Throwable throwable) {
        Log.w("FirebaseCrashlytics", text, throwable);
    }

    /** w(text, throwable) under its R8 name. */
    public void k(String text, Throwable throwable) {
        w(text, throwable);
    }
}
