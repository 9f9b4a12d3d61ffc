/*
 * Reads backgroundTag when the ad finishes, which is where SaveProgressTask stores the saved PNG's
 * path. The preview gets that path as "uri" and the marker "Poster" as "way".
 */
package app.callbacks;

import android.content.Intent;

import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;
import com.jalnotia.logomaker.app.activity.Logo_PreviewActivity;

import app.utils.ToastUtils;

/** After the ad that follows a save: opens the preview of the saved poster. */
public final class OpenPreviewCallback implements ToastUtils.AdCallback {

    private final Logo_PosterMAKERActivity activity;

    public OpenPreviewCallback(Logo_PosterMAKERActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        Intent intent = new Intent(activity, Logo_PreviewActivity.class);
        intent.putExtra("uri", activity.backgroundTag);
        intent.putExtra("way", "Poster");
        activity.startActivity(intent);
    }
}
