/*
 * Holds a list of background categories, each a Logo_Main_BG_Image.
 */
package com.jalnotia.logomaker.app.poster_builder;

import java.util.ArrayList;

public class Logo_BG_Poster {
    ArrayList<Logo_Main_BG_Image> thumbnail_bg;
}
