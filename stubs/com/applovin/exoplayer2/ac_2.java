// Stand-in for the ExoPlayer copy inside the AppLovin SDK (R8 names); plain stand-in, plays nothing.
package com.applovin.exoplayer2;

/** MediaMetadata. */
public final class ac_2 {
}
