package app.ui;

import java.util.Map;

import request.TextRequest;

public final class StickerRequest extends TextRequest {
    public StickerRequest(StickerJsonListener sticJsonListener, StickerErrorListener stickerErrorListener) {
        // The response body goes to StickerJsonListener, which casts it to String; failures go to
        // StickerErrorListener.
        super("https://assets.example/posters/posters/sticker.json",
                sticJsonListener,
                stickerErrorListener);
    }

    @Override
    public final Map<String, String> getParams() {
        return androidx.fragment.app.n_2.d("device", "1");
    }
}
