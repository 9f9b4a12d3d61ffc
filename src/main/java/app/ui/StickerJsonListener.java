package app.ui;

import com.jalnotia.logomaker.app.poster_builder.Logo_Thumb_BG;
import com.google.gson.Gson;
import com.google.gson.m_2;

import network.RequestCallbacks;

public final class StickerJsonListener implements RequestCallbacks.JsonCallback {
    public final StickerListFragment2 outer;

    public StickerJsonListener(StickerListFragment2 stickerListFragment) {
        this.outer = stickerListFragment;
    }

    /**
     * Parses the sticker categories and builds the pages from them.
     *
     * @param bgs String Response
     */
    @Override
    public final void onResponse(final Object bgs) {
        try {
            // The body arrives as a String. Parse errors and null data are only logged, so no
            // pages are built and no new fetch is made.
            StickerListFragment2.backgroundImages = ((Logo_Thumb_BG) new Gson().b(Logo_Thumb_BG.class, (String) bgs)).getBackgrounds();
            outer.setupPages();
        } catch (m_2 | NullPointerException e) {
            e.printStackTrace();
        }
    }
}
