// Stand-in for Google Mobile Ads (AdMob, com.google.android.gms.ads); plain stand-in: no ads, no network, every load fails at once.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    /**
     * Drops width and height; Google's AdSize keeps them for getWidth and getHeight.
     */
    public AdSize(int width, int height) {
    }
}
