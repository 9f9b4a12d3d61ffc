// Stand-in for an SDK event dispatcher merged by R8 (Yandex ExoPlayer ListenerSet); plain stand-in.
package app.events;

public final class EventDispatcher {
    /** ListenerSet.Event */
    public interface Event<T> {
        void invoke(T listener);
    }
}
