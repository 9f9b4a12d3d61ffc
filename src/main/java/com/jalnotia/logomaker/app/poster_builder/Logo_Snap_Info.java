/*
 * Pairs a text label with a list of background images and a gravity value, which starts at 1 and
 * has no setter in this class.
 */
package com.jalnotia.logomaker.app.poster_builder;

import java.util.ArrayList;

public class Logo_Snap_Info {
    ArrayList<Logo_BG_Image> BG_Images;
    String mText;
    int mGravity = 1;

    /**
     * Stores the given list itself rather than a copy, so later changes to that list show through
     * getBGImages.
     */
    public Logo_Snap_Info(String text, ArrayList images) {
        this.mText = text;
        this.BG_Images = images;
    }

    public final ArrayList<Logo_BG_Image> getBGImages() {
        return this.BG_Images;
    }

    public final String getText() {
        return this.mText;
    }

    public final int getGravity() {
        return this.mGravity;
    }
}
