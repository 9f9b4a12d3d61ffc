// Stand-in for the ExoPlayer copy inside the AppLovin SDK (R8 names); plain stand-in, plays nothing.
package com.applovin.exoplayer2.c;

/** DecoderOutputBuffer. */
public abstract class i_2 {
    /** DecoderOutputBuffer.Owner */
    public interface a_2 {
        void releaseOutputBuffer(i_2 buffer);
    }
}
