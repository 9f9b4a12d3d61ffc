// Stand-in for the ExoPlayer copy inside the AppLovin SDK (R8 names); plain stand-in, plays nothing.
package com.applovin.exoplayer2.e;

/** BinarySearchSeeker. */
public class a_2 {
    /** BinarySearchSeeker.SeekTimestampConverter */
    public interface d {
        long timeUsToTargetTime(long timeUs);
    }
}
