// Stand-in for the ExoPlayer copy inside the AppLovin SDK (R8 names); plain stand-in, plays nothing.
package com.applovin.exoplayer2.l;

/** FlagSet. */
public final class m_2 {
    private final int[] flags;

    public m_2(int... flags) {
        this.flags = flags;
    }

    /** size() */
    public int a() {
        return flags.length;
    }

    /** get(index) */
    public int b(int index) {
        return flags[index];
    }
}
