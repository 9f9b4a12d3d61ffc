/*
 * Volley string request for the background category JSON, built from the two listeners that
 * BackgroundFragment.fetchBackgrounds creates; getParams supplies a device value of 1.
 */
package app.ui;

import com.android.volley.toolbox.StringRequest;

import java.util.Collections;
import java.util.Map;

public final class BackgroundsRequest extends StringRequest {

    public BackgroundsRequest(BackgroundsResponseListener responseListener, BackgroundsErrorListener errorListener) {
        super("https://assets.example"
                        + "/posters/posters/backgroundlatest.json"
                , responseListener, errorListener);
    }

    @Override
    public final Map<String, String> getParams() {
        return Collections.singletonMap("device", "1");
    }
}
