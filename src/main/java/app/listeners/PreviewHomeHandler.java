/*
 * Keeps a reference to the preview activity for its home action; the class has no behaviour of its
 * own besides holding it.
 */
package app.listeners;

import com.jalnotia.logomaker.app.activity.Logo_PreviewActivity;

/**
 * The preview screen's home action: ScreenActionHandler (any kind but 0) reads the preview from it,
 * opens the main screen with the back stack cleared and closes the preview.
 */
public final class PreviewHomeHandler {
    public final Logo_PreviewActivity activity;

    public PreviewHomeHandler(Logo_PreviewActivity activity) {
        this.activity = activity;
    }
}
