// Stand-in for Google Play services Tasks (com.google.android.gms.tasks); a small synchronous stand-in.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Tasks. */
public final class Tasks {
    private Tasks() {
    }

    public static <T> Task<T> forResult(T result) {
        return new Task<>(result, null);
    }

    public static <T> Task<T> forException(Exception e) {
        return new Task<>(null, e);
    }

    /** Every task here is already complete. */
    public static Task<List<Task<?>>> whenAllComplete(Task<?>... tasks) {
        return forResult(new ArrayList<>(Arrays.asList(tasks)));
    }
}
