// Stand-in for Fast Android Networking's request queue (com.androidnetworking.internal.ANRequestQueue), under the
// obfuscated name the editor's onCreate uses: a() makes the one queue, a single-thread executor for requests.
package i3;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class b_2 {
    /** The one queue, made by a(). */
    public static ExecutorService queue;

    private b_2() {
    }

    public static synchronized void a() {
        if (queue == null) {
            queue = Executors.newSingleThreadExecutor();
        }
    }
}
