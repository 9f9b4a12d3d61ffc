/*
 * RxJava consumer that copies every Boolean it receives into the fragment's showAds field.
 */
package app.listeners;

import app.ui.StickerListFragment;
import io.reactivex.rxjava3.functions.Consumer;

/** Keeps StickerListFragment's purchase flag (showAds: true when the user has bought) up to date. */
public final class StickerListCallback implements Consumer<Boolean> {
    public final StickerListFragment fragment;

    public StickerListCallback(StickerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Boolean value) {
        // Each emitted value overwrites the previous one, so the field always holds the latest
        // value sent.
        fragment.showAds = value;
    }
}
