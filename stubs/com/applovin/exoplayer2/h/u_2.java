// Stand-in for the ExoPlayer copy inside the AppLovin SDK (R8 names); plain stand-in, plays nothing.
package com.applovin.exoplayer2.h;

/** ProgressiveMediaSource. */
public final class u_2 {
    public static final class a_2 {
        /** Makes a media extractor from an extractors factory; this stand-in extracts nothing. */
        public static com.applovin.exoplayer2.h.s_2 b(com.applovin.exoplayer2.e.l_2 extractorsFactory) {
            return new com.applovin.exoplayer2.h.s_2() {
            };
        }
    }
}
