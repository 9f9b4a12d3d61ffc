// Stand-in for Google Play services Tasks (com.google.android.gms.tasks); a small synchronous stand-in.
package com.google.android.gms.tasks;

/** SuccessContinuation. */
public interface SuccessContinuation<T, R> {
    Task<R> then(T result) throws Exception;
}
