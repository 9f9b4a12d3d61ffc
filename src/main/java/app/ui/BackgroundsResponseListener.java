package app.ui;

import com.jalnotia.logomaker.app.poster_builder.Logo_Thumb_BG;
import com.google.gson.Gson;

/**
 * Parses the JSON body with Gson, stores the categories in the static
 * BackgroundFragment.backgroundImages, then builds the fragment's views.
 */
public final class BackgroundsResponseListener implements c3.q_2.b_2 {

    public final BackgroundFragment owner;

    public BackgroundsResponseListener(BackgroundFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void a(Object response) {
        String jsonString = (String) response;

        try {
            Logo_Thumb_BG backgroundData = (Logo_Thumb_BG) (new Gson())
                    .b(Logo_Thumb_BG.class, jsonString);
            BackgroundFragment.backgroundImages = backgroundData.getBackgroundImages();
            owner.setupViews();

        } catch (com.google.gson.m_2 | NullPointerException exception) {
            exception.printStackTrace();
        }
    }
}
