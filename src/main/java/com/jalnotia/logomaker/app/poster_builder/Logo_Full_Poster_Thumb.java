/*
 * Holds the data of one thumbnail cell. Nothing in the class sets the package-private fields, so
 * they are filled from outside and read only through the final getters.
 */
package com.jalnotia.logomaker.app.poster_builder;

/**
 * One poster template in a category list: its id, thumbnail URL, ratio "w:h" and premium flag
 * (1 = pro).
 */
public class Logo_Full_Poster_Thumb {
    int post_id;
    String post_thumb;
    String ratio;
    int premium;

    public final int getPostId() {
        return this.post_id;
    }

    public final String getThumbUrl() {
        return this.post_thumb;
    }

    public final String getRatio() {
        return this.ratio;
    }

    public final int getPremium() {
        return this.premium;
    }
}
