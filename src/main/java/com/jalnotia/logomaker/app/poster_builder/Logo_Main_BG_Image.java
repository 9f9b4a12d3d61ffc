/*
 * Groups background images under one category name and id; only the name and the image list have
 * getters.
 */
package com.jalnotia.logomaker.app.poster_builder;

import java.util.ArrayList;

public class Logo_Main_BG_Image {
    String category_name;
    ArrayList<Logo_BG_Image> category_list;
    int category_id;

    public final String getCategoryName() {
        return this.category_name;
    }

    public final ArrayList<Logo_BG_Image> getCategoryList() {
        return this.category_list;
    }
}
