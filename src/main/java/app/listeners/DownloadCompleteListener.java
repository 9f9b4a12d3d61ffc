/*
 * Handles the end of a template download: on failure it only closes the progress dialog; on
 * success it closes the dialog, then writes the saved paths into the first poster and starts the
 * editor screen. The paths arrive in the order they were queued, which openEditor relies on when
 * it assigns them.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;

import com.jalnotia.logomaker.app.activity.Logo_CategoryTemplateActivity;
import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;
import com.jalnotia.logomaker.app.poster_builder.Logo_Poster_Co;
import com.jalnotia.logomaker.app.poster_builder.Logo_StickerInfo;

import java.util.ArrayList;

import app.logo.poster.ImageSaver;

/**
 * The template's images are downloaded (background first, then the named stickers in order): puts
 * the local paths on the lists and opens the editor with the template, its texts and its stickers.
 */
public final class DownloadCompleteListener implements ImageSaver.SaveListener {
    public final TemplateDataCallback parent;

    public DownloadCompleteListener(TemplateDataCallback parent) {
        this.parent = parent;
    }

    /**
     * Dismisses only a dialog that exists and is showing, so a second call, or a call after the
     * dialog was closed, does nothing.
     */
    private void dismissProgress() {
        if (parent.activity.progressDialog != null && parent.activity.progressDialog.isShowing()) {
            parent.activity.progressDialog.dismiss();
        }
    }

    @Override
    public void onSaveFailed(ImageSaver.SaveError saveError) {
        dismissProgress();
    }

    @Override
    public void onSaveSuccess(ArrayList<String> localPaths) {
        Logo_CategoryTemplateActivity activity = parent.activity;
        // The dialog is closed before the editor starts so it does not stay over the screen that
        // is being left.
        dismissProgress();
        openEditor(activity, activity.posterCoList, activity.cateName, localPaths);
    }

    /**
     * Puts the downloaded paths on the first poster (background first, then its named stickers in
     * order) and, unless the activity is gone or finishing, opens the editor with that poster, its
     * texts and its stickers under title (CategoryFragment downloads templates the same way).
     */
    public static void openEditor(Activity activity, ArrayList<Logo_Poster_Co> posters, String title, ArrayList<String> localPaths) {
        // Only the first poster gets paths, though the whole list is sent as the template extra.
        Logo_Poster_Co poster = posters.get(0);
        poster.setBackImage(localPaths.get(0));
        int next = 1;
        for (Logo_StickerInfo sticker : poster.getStickerInfo()) {
            // A sticker with an empty image name takes no path, so the index moves on only for
            // named stickers. With paths [bg, p1, p2] and stickers A (named), B (empty), C
            // (named), A gets p1 and C gets p2.
            if (!sticker.getImageName().equals("")) {
                sticker.setStickerPath(localPaths.get(next++));
            }
        }
        // The paths are written into the poster objects before this check, so they stay set even
        // when the editor is not opened.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Intent intent = new Intent(activity, Logo_PosterMAKERActivity.class);
        // The text and sticker lists are read from the poster after the paths were set, so the
        // editor receives the local files.
        intent.putParcelableArrayListExtra("template", posters);
        intent.putParcelableArrayListExtra("text", poster.getTextInfo());
        intent.putParcelableArrayListExtra("sticker", poster.getStickerInfo());
        intent.putExtra("profile", "Background");
        intent.putExtra("catId", 1);
        intent.putExtra("loadUserFrame", false);
        intent.putExtra("sizeposition", 0);
        intent.putExtra("ratio", poster.getRatio());
        intent.putExtra("title", title);
        intent.putExtra("Temp_Type", "MY_TEMP");
        activity.startActivity(intent);
    }
}
