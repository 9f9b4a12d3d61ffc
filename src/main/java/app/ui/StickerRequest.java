package app.ui;

import com.android.volley.toolbox.StringRequest;

import java.util.Collections;
import java.util.Map;

public final class StickerRequest extends StringRequest {
    public StickerRequest(StickerJsonListener jsonListener, StickerErrorListener stickerErrorListener) {
        // The response body goes to StickerJsonListener as a String; failures go to
        // StickerErrorListener.
        super("https://assets.example/posters/posters/sticker.json",
                jsonListener,
                stickerErrorListener);
    }

    @Override
    public final Map<String, String> getParams() {
        return Collections.singletonMap("device", "1");
    }
}
