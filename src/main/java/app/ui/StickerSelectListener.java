package app.ui;

import android.app.Activity;

import java.util.ArrayList;

import callback.SelectCallback;

public final class StickerSelectListener implements SelectCallback<ArrayList<String>, Integer, String, Activity, String> {

    @Override
    public final void onSelected(ArrayList newStickerFiles, String stickerFolder, String type) {
        // An empty folder name means loose files were picked; otherwise the whole folder is added.
        // stickerFolder must not be null.
        if (stickerFolder.equals("")) {
            StickerListFragment2.stickerCallback.addStickers(0, type, newStickerFiles);
        } else {
            StickerListFragment2.stickerCallback.addStickerFolder(34, stickerFolder, type);
        }
    }
}
