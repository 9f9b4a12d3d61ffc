/*
 * Turns an image-pick result into a sticker selection on the owning fragment's callbacks.
 */
package app.ui;

import android.app.Activity;

import app.logo.poster.ImagePickCallback;

import java.util.ArrayList;

public final class SaveResultCallback implements ImagePickCallback<ArrayList<String>, Integer, String, Activity, String> {

    public final StickerCategoryFragment owner;

    public SaveResultCallback(StickerCategoryFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemSelected(ArrayList list, String path, String category) {
        // The list argument is dropped, and only path and category are passed on with the fixed
        // code 34.
        owner.callbacks.onStickerSelected(34, path, category);
    }
}
