/*
 * Holds the string fields of one poster thumbnail; toString prints every field, in an order that
 * differs from the declarations.
 */
package com.jalnotia.logomaker.app.poster_builder;

public class Logo_List_Poster_Thumb {
    String back_image;
    String cat_id;
    String post_id;
    String post_thumb;
    String ratio;

    @Override
    public final String toString() {
        return "ClassPojo [cat_id = " + this.cat_id + ", ratio = " + this.ratio + ", back_image = " + this.back_image + ", post_id = " + this.post_id + ", post_thumb = " + this.post_thumb + "]";
    }
}
