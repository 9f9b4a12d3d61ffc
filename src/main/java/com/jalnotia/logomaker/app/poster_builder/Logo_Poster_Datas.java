/*
 * Holds only the list of templates; getPosters returns that same list, which is null until
 * something fills the field.
 */
package com.jalnotia.logomaker.app.poster_builder;

import java.util.ArrayList;

/**
 * Root of one template's JSON.
 */
public class Logo_Poster_Datas {
    ArrayList<Logo_Poster_Co> posters;

    public final ArrayList<Logo_Poster_Co> getPosters() {
        return this.posters;
    }
}
