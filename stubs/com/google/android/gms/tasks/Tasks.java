// Stand-in for Google Play services Tasks (com.google.android.gms.tasks); a small synchronous stand-in.
package com.google.android.gms.tasks;

import java.util.List;

/** Tasks. */
public final class Tasks {
    private Tasks() {
    }

    public static <T> Task<T> forResult(T result) {
        return new Task<>();
    }

    /** Every task here is already complete. */
    public static Task<List<Task<?>>> whenAllComplete(Task<?>... tasks) {
        return new Task<>();
    }
}
