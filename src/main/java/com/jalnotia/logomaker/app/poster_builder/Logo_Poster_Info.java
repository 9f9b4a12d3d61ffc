/*
 * Holds a category id, a name and a thumbnail image string; toString prints all three.
 */
package com.jalnotia.logomaker.app.poster_builder;

public class Logo_Poster_Info {
    String cat_id;
    String cat_name;
    String thumb_img;

    @Override
    public final String toString() {
        return "ClassPojo [cat_id = " + this.cat_id + ", thumb_img = " + this.thumb_img + ", cat_name = " + this.cat_name + "]";
    }
}
