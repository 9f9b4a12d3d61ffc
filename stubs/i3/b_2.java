// Stand-in for Fast Android Networking's request queue (com.androidnetworking.internal.ANRequestQueue), under the
// obfuscated name the editor's onCreate uses: a() would make the one queue; nothing is queued here, so it does nothing.
package i3;

public final class b_2 {
    private b_2() {
    }

    public static void a() {
    }
}
