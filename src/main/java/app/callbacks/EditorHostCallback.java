package app.callbacks;

import java.util.ArrayList;

/**
 * The editor's host callback, implemented by Logo_PosterMAKERActivity: the sticker and background
 * fragments hand it a category list to open, or a sticker or image to put on the canvas.
 */
public interface EditorHostCallback {

    /** Opens the list of one category: type 0 the sticker list, other types the background list. */
    void showCategoryList(int type, String color, ArrayList list);

    /** Adds the sticker of a built-in set (path ""), or the image at path, to the canvas. */
    void onStickerSelected(int type, String path, String colorType);
}
