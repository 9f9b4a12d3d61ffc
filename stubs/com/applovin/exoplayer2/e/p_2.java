// Stand-in for the ExoPlayer copy inside the AppLovin SDK (R8 names); plain stand-in, plays nothing.
package com.applovin.exoplayer2.e;

/** FlacStreamMetadata. */
public class p_2 {
    /** getSampleNumber(timeUs); the stand-in has no stream and answers 0. */
    public long a(long timeUs) {
        return 0;
    }
}
