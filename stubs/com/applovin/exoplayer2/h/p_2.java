// Stand-in for the ExoPlayer copy inside the AppLovin SDK (R8 names); plain stand-in, plays nothing.
package com.applovin.exoplayer2.h;

/** MediaSource. */
public interface p_2 {
    /** MediaSource.MediaPeriodId */
    final class a_2 {
    }
}
