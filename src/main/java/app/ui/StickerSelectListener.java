/*
 * Sends a picked sticker result to the shared static callback. An empty folder shows the category
 * list with the new files, and any other folder reports the selection.
 */
package app.ui;

import android.app.Activity;

import java.util.ArrayList;

import app.logo.poster.ImagePickCallback;

public final class StickerSelectListener implements ImagePickCallback<ArrayList<String>, Integer, String, Activity, String> {

    @Override
    public final void onItemSelected(ArrayList newStickerFiles, String stickerFolder, String type) {
        // A null stickerFolder throws NullPointerException here.
        if (stickerFolder.equals("")) {
            StickerPanelFragment.stickerCallback.showCategoryList(0, type, newStickerFiles);
        } else {
            StickerPanelFragment.stickerCallback.onStickerSelected(34, stickerFolder, type);
        }
    }
}
