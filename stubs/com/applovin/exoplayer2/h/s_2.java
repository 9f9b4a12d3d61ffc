// Stand-in for the ExoPlayer copy inside the AppLovin SDK (R8 names); plain stand-in, plays nothing.
package com.applovin.exoplayer2.h;

/** ProgressiveMediaExtractor. */
public interface s_2 {
    /** ProgressiveMediaExtractor.Factory */
    interface a_2 {
        s_2 createProgressiveMediaExtractor();
    }
}
