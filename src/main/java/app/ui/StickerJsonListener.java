/*
 * Parses the sticker JSON body with Gson into a Logo_Thumb_BG and keeps its background image list
 * in a static field on StickerPanelFragment. It then has the panel build its pages from that list.
 */
package app.ui;

import com.jalnotia.logomaker.app.poster_builder.Logo_Thumb_BG;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.android.volley.Response;

public final class StickerJsonListener implements Response.Listener<String> {
    public final StickerPanelFragment outer;

    public StickerJsonListener(StickerPanelFragment panel) {
        this.outer = panel;
    }

    /**
     * Parses the sticker categories and builds the pages from them.
     *
     * @param json the response body
     */
    @Override
    public final void onResponse(final String json) {
        try {
            // The list is assigned before setupPages runs, because setupPages reads the shared
            // static field.
            StickerPanelFragment.stickerCategories = new Gson().fromJson(json, Logo_Thumb_BG.class).getBackgroundImages();
            outer.setupPages();
        } catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
        }
    }
}
