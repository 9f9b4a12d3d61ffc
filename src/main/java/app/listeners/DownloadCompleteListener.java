package app.listeners;

import android.content.Intent;

import com.jalnotia.logomaker.app.activity.Logo_CategoryTemplateActivity;
import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;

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
        dismissProgress();
        activity.posterCoList.get(0).setBackImage(localPaths.get(0));
        int next = 1;
        for (int i = 0; i < activity.stickerInfoList.size(); i++) {
            if (!activity.stickerInfoList.get(i).getImageName().equals("")) {
                activity.stickerInfoList.get(i).setStickerPath(localPaths.get(next++));
            }
        }
        if (activity.isFinishing()) {
            return;
        }
        Intent intent = new Intent(activity, Logo_PosterMAKERActivity.class);
        intent.putParcelableArrayListExtra("template", activity.posterCoList);
        intent.putParcelableArrayListExtra("text", activity.textInfoList);
        intent.putParcelableArrayListExtra("sticker", activity.stickerInfoList);
        intent.putExtra("profile", "Background");
        intent.putExtra("catId", 1);
        intent.putExtra("loadUserFrame", false);
        intent.putExtra("sizeposition", 0);
        intent.putExtra("ratio", activity.ratio);
        intent.putExtra("title", activity.cateName);
        intent.putExtra("Temp_Type", "MY_TEMP");
        activity.startActivity(intent);
    }
}
