package app.ui;

import com.android.volley.toolbox.StringRequest;

import java.util.Collections;
import java.util.Map;

public final class StickerRequest extends StringRequest {
    public StickerRequest(StickerJsonListener sticJsonListener, StickerErrorListener stickerErrorListener) {
        // The response body goes to StickerJsonListener, which casts it to String; failures go to
        // StickerErrorListener.
        super("https://assets.example/posters/posters/sticker.json",
                sticJsonListener,
                stickerErrorListener);
    }

    @Override
    public final Map<String, String> getParams() {
        return Collections.singletonMap("device", "1");
    }
}
