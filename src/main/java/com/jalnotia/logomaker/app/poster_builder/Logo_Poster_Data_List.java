/*
 * Read-only grouping of a category's id, display name and thumbnails. Fields are filled from
 * outside the class, and getPosterThumbs returns the stored list itself, not a copy.
 */
package com.jalnotia.logomaker.app.poster_builder;

import java.util.ArrayList;

/**
 * One template category of the home list with the thumbnails of its posters.
 */
public class Logo_Poster_Data_List {
    String cat_id;
    String cat_name;
    ArrayList<Logo_Full_Poster_Thumb> poster_list;

    public final String getCategoryId() {
        return this.cat_id;
    }

    public final String getCategoryName() {
        return this.cat_name;
    }

    public final ArrayList<Logo_Full_Poster_Thumb> getPosterThumbs() {
        return this.poster_list;
    }
}
