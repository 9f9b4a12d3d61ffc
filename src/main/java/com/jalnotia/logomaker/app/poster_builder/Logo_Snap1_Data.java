/*
 * Bundles a ratio, a category id, a poster thumbnail list, text and a gravity value.
 */
package com.jalnotia.logomaker.app.poster_builder;

import java.util.ArrayList;

public class Logo_Snap1_Data {
    String ratio;
    int cat_id;
    ArrayList<Logo_Full_Poster_Thumb> fullPosterThumbs;
    String mText;
    int mGravity;
}
