/*
 * Reacts to a load-more request from the sticker list by showing a loading row in the fragment's
 * background adapter at once, then removing it later.
 */
package app.ui;

import android.os.Handler;

import app.designs.AddLoadingRunnable;
import app.designs.StickerAdapter;
import app.loading.LoadCompleteCallback;

public final class DelayedStartCallback implements LoadCompleteCallback {

    // The fragment this callback belongs to.
    public final StickerCategoryFragment owner;

    public DelayedStartCallback(StickerCategoryFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onLoadMore() {
        StickerAdapter adapter = owner.bgAdapter;
        (new Handler()).post(new AddLoadingRunnable(adapter));
        (new Handler()).postDelayed(new RemoveLoadingRunnable(owner), 3000L);
    }
}
