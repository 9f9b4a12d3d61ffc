// Stand-in for the ExoPlayer copy inside the AppLovin SDK (R8 names); plain stand-in, plays nothing.
package com.applovin.exoplayer2.common.base;

/** Guava's Objects, as shaded into the SDK. */
public final class Objects {
    private Objects() {
    }

    public static boolean equal(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }

    public static int hashCode(Object... objects) {
        return java.util.Arrays.hashCode(objects);
    }
}
