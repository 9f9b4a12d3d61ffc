// Stand-in for the ExoPlayer copy inside the AppLovin SDK (R8 names); plain stand-in, plays nothing.
package com.applovin.exoplayer2.i;

/** SimpleSubtitleDecoder. */
public abstract class c_2 {
    /** The decoder's releaseOutputBuffer lambda; nothing to release here. */
    public static void a(c_2 decoder, k_2 buffer) {
    }
}
