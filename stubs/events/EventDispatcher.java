// Stand-in for an SDK event dispatcher merged by R8 (ExoPlayer ListenerSet); plain stand-in.
package events;

public final class EventDispatcher {
    /** ListenerSet.Event */
    public interface Listener<T> {
        void invoke(T listener);
    }
}
