// Stand-in for the ExoPlayer copy inside the AppLovin SDK (R8 names); plain stand-in, plays nothing.
package com.applovin.exoplayer2;

/** Player. */
public interface an {
    /** Player.Commands */
    final class a_2 {
    }

    /** Player.PositionInfo */
    final class e_2 {
    }
}
