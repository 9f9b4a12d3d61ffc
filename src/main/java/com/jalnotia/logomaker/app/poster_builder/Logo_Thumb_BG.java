/*
 * Wraps the category list of a catalogue; getBackgroundImages hands back the stored list itself,
 * which stays null until something fills the field.
 */
package com.jalnotia.logomaker.app.poster_builder;

import java.util.ArrayList;

/**
 * Root of the background and sticker catalogues (backgroundlatest.json, sticker.json): a list of
 * categories, each with its images.
 */
public class Logo_Thumb_BG {
    ArrayList<Logo_Main_BG_Image> thumbnail_bg;

    public final ArrayList<Logo_Main_BG_Image> getBackgroundImages() {
        return this.thumbnail_bg;
    }
}
