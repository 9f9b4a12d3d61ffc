/*
 * Parses the background JSON with Gson, stores the category list in BackgroundFragment's static
 * backgroundImages and rebuilds the owner's views. Malformed JSON, or a null result such as an
 * empty body, only prints a stack trace, and no retry follows.
 */
package app.ui;

import com.jalnotia.logomaker.app.poster_builder.Logo_Thumb_BG;
import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public final class BackgroundsResponseListener implements Response.Listener<String> {

    public final BackgroundFragment owner;

    public BackgroundsResponseListener(BackgroundFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onResponse(String jsonString) {
        try {
            Logo_Thumb_BG backgroundData = new Gson()
                    .fromJson(jsonString, Logo_Thumb_BG.class);
            BackgroundFragment.backgroundImages = backgroundData.getBackgroundImages();
            owner.setupViews();

        } catch (JsonSyntaxException | NullPointerException exception) {
            exception.printStackTrace();
        }
    }
}
