/*
 * Second step of opening a template, after TemplateJsonListener has started the downloads. It
 * closes the progress dialog and writes each downloaded path back onto the fragment's poster and
 * sticker lists by index. It then starts Logo_PosterMAKERActivity with those lists and the
 * template settings. On failure it only logs and closes the dialog. All state is on the
 * TemplatePagerFragment reached through parent.owner.
 */
package app.ui;

import android.content.Intent;
import android.util.Log;

import app.logo.poster.ImageSaver;
import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Receives the result of downloading a template's background and sticker images, stores the local
 * paths on the lists and then opens the editor.
 */
public final class TemplateImagesSaveListener implements ImageSaver.SaveListener {

    // The loader that started the download.
    public final TemplateJsonListener parent;

    public TemplateImagesSaveListener(TemplateJsonListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onSaveFailed(ImageSaver.SaveError saveError) {
        // Nothing else is undone: the fragment's lists keep the values they got from parsing.
        Log.d(ImageSaver.class.getSimpleName(), "Image save fail news " + saveError);

        // An exception while dismissing is only logged, so the callback still returns normally.
        try {
            if (parent.owner.progressDialog != null && parent.owner.progressDialog.isShowing()) {
                parent.owner.progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onSaveSuccess(ArrayList arrayList) {
        // The dialog closes before the paths are stored, so it goes away even if the loop below
        // stops early.
        try {
            if (parent.owner.progressDialog != null && parent.owner.progressDialog.isShowing()) {
                parent.owner.progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.d(ImageSaver.class.getSimpleName(), "Image save success news ");

        // The first saved file is the background, the others belong to the stickers in order
        for (int i = 0; i < arrayList.size(); i++) {
            try {
                // With three paths, path 0 becomes posterList[0]'s background, and paths 1 and 2
                // go to bgList[0] and bgList[1].
                if (i == 0) {
                    parent.owner.posterList.get(i).setBackImage((String) arrayList.get(i));
                } else {
                    parent.owner.bgList.get(i - 1).setStickerPath((String) arrayList.get(i));
                }
            } catch (IndexOutOfBoundsException e) {
                // A result with more paths than the sticker list allows stops here, so the editor
                // is not started.
                e.printStackTrace();
                return;
            }
        }

        // The download can finish after the user has left; with no activity, or one that is
        // finishing, the editor is not started.
        if (parent.owner.getActivity() == null || parent.owner.getActivity().isFinishing()) {
            return;
        }

        // The editor starts only if the saved background file exists and is not empty; otherwise
        // this is just logged.
        File ft = new File(parent.owner.posterList.get(0).getBackImage());

        if (!ft.exists()) {
            Log.d("not exist", "not exist");
        } else if (ft.length() == 0L) {
            Log.d("File Empty", "File does not have any content");
        } else {
            TemplatePagerFragment fragment = parent.owner;
            Intent intent = new Intent(fragment.getActivity(), Logo_PosterMAKERActivity.class);
            // These lists now hold the local paths written by the loop above.
            intent.putParcelableArrayListExtra("template", fragment.posterList);
            intent.putParcelableArrayListExtra("text", fragment.textInfoList);
            intent.putParcelableArrayListExtra("sticker", fragment.bgList);
            intent.putExtra("profile", "Background");
            // Fixed values that the editor reads under these keys.
            intent.putExtra("catId", 1);
            intent.putExtra("loadUserFrame", false);
            intent.putExtra("sizeposition", 0);
            // The ratio parsed from the first poster by TemplateJsonListener.
            intent.putExtra("ratio", fragment.templateType);
            intent.putExtra("title", fragment.tag);
            intent.putExtra("Temp_Type", "MY_TEMP");
            // Started from the fragment, so any result comes back to the fragment.
            fragment.startActivity(intent);
        }
    }
}
