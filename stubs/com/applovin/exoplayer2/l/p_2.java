// Stand-in for the ExoPlayer copy inside the AppLovin SDK (R8 names); plain stand-in, plays nothing.
package com.applovin.exoplayer2.l;

/** ListenerSet. */
public final class p_2 {
    /** ListenerSet.Event: one listener call. */
    public interface a_2<T> {
        void invoke(T listener);
    }
}
