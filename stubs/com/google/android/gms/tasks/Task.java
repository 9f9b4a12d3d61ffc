// Stand-in for Google Play services Tasks (com.google.android.gms.tasks); a small synchronous stand-in.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

/** A finished task. The stand-in runs everything at once; nobody here reads a task's result or exception. */
public class Task<T> {
    Task() {
    }

    public <R> Task<R> continueWithTask(Executor executor, Continuation<T, Task<R>> continuation) {
        try {
            return continuation.then(this);
        } catch (Exception e) {
            return new Task<>();
        }
    }
}
