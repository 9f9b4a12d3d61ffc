// Stand-in for Google Play services Tasks (com.google.android.gms.tasks); a small synchronous stand-in.
package com.google.android.gms.tasks;

/** Continuation. */
public interface Continuation<T, R> {
    R then(Task<T> task) throws Exception;
}
