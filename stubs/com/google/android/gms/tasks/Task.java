// Stand-in for Google Play services Tasks (com.google.android.gms.tasks); a small synchronous stand-in.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

/** A finished task: it holds a result or an exception. The stand-in runs everything at once. */
public class Task<T> {
    final T result;
    final Exception exception;

    Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isComplete() {
        return true;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public T getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }

    public <R> Task<R> continueWithTask(Executor executor, Continuation<T, Task<R>> continuation) {
        try {
            return continuation.then(this);
        } catch (Exception e) {
            return new Task<>(null, e);
        }
    }
}
