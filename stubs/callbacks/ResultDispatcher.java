// Stand-in for an SDK callback merged by R8 (owner unknown, no method left); plain stand-in.
package callbacks;

public final class ResultDispatcher {
    /** A marker; the merged class implements no method of it. */
    public interface Listener {
    }
}
