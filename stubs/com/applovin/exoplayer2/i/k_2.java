// Stand-in for the ExoPlayer copy inside the AppLovin SDK (R8 names); plain stand-in, plays nothing.
package com.applovin.exoplayer2.i;

/** SubtitleOutputBuffer. */
public abstract class k_2 extends com.applovin.exoplayer2.c.i_2 {
}
