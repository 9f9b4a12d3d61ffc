// Stand-in for the ExoPlayer copy inside the AppLovin SDK (R8 names); plain stand-in, plays nothing.
package com.applovin.exoplayer2.i;

/** A subtitle decoder that takes back its output buffers. */
public abstract class d_2 {
    /** Takes back an output buffer; nothing to release here. */
    public void a(k_2 buffer) {
    }
}
