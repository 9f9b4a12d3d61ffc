package app.ui;

import java.util.Map;

/**
 * Request for the background catalogue; its response reaches BackgroundsResponseListener, which
 * reads it as a String.
 */
public final class BackgroundsRequest extends d3.k_2 {

    public BackgroundsRequest(BackgroundsResponseListener responseListener, BackgroundsErrorListener errorListener) {
        super("https://assets.example"
                        + "/posters/posters/backgroundlatest.json"
                , responseListener, errorListener);
    }

    /**
     * Supplies the single entry device=1 with the request.
     */
    @Override
    public final Map<String, String> h() {
        return androidx.fragment.app.n_2.d("device", "1");
    }
}
