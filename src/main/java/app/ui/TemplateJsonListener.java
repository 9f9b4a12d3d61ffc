/*
 * First step of opening a downloaded template. It parses the response with Gson, copies the first
 * poster's text, sticker and ratio data onto TemplatePagerFragment, and builds an ordered list of
 * image sources. It then hands that list to ImageSaver together with TemplateImagesSaveListener.
 * Malformed JSON or a null field ends in a logged exception, and nothing is downloaded. Fields
 * that were assigned before the failure keep their new values.
 */
package app.ui;

import android.os.Environment;

import app.logo.poster.ImageSaver;
import com.jalnotia.logomaker.app.poster_builder.Logo_Poster_Co;
import com.jalnotia.logomaker.app.poster_builder.Logo_Poster_Datas;
import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.util.ArrayList;

/**
 * Parses a template JSON and stores the first poster's texts, stickers and ratio on the fragment.
 * It then downloads its images.
 */
public final class TemplateJsonListener implements Response.Listener<String> {

    // The fragment this callback belongs to.
    public final TemplatePagerFragment owner;

    public TemplateJsonListener(TemplatePagerFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onResponse(String json) {
        try {
            TemplatePagerFragment fragment = owner;
            Logo_Poster_Datas posterDatas = new Gson().fromJson(json, Logo_Poster_Datas.class);
            fragment.posterList = new ArrayList<Logo_Poster_Co>();
            // There must be at least one poster: an empty list throws IndexOutOfBoundsException on
            // the next line, and the catch does not cover that exception.
            fragment.posterList = posterDatas.getPosters();
            // Only the first poster of the parsed list is used.
            fragment.textInfoList = fragment.posterList.get(0).getTextInfo();
            fragment.bgList = fragment.posterList.get(0).getStickerInfo();
            Logo_Poster_Co poCo = fragment.posterList.get(0);
            // Later passed to the editor as its "ratio" extra.
            fragment.templateType = poCo.getRatio();

            fragment.stickerPaths = new ArrayList<>();
            // The background goes first. The save listener treats index 0 as background and the
            // rest as stickers in order.
            fragment.stickerPaths.add(poCo.getBackImage());

            fragment.bgList.size();

            for (int i = 0; i < fragment.bgList.size(); ++i) {

                // Stickers with an empty image name add no entry to stickerPaths; a null name
                // throws NullPointerException, which is caught below.
                if (!fragment.bgList.get(i).getImageName().equals("")) {
                    // Each sticker name becomes a full address by prefixing the fixed asset base.
                    fragment.stickerPaths.add("https://poster-assets.example/" + fragment.bgList.get(i).getImageName());
                }
            }

            // Downloads go to a fresh hidden folder in DCIM
            final String folderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/.PosterResorces/";
            File folder = new File(folderPath);
            // Any earlier folder is removed with its content, so each download starts from an
            // empty folder.
            if (folder.exists()) {
                fragment.deleteRecursively(folder);
            }

            // Recreated before the saver writes its files into it.
            folder.mkdir();

            ImageSaver imageSaver = ImageSaver.getInstance(fragment.getActivity());
            final ArrayList<String> stickerPaths = fragment.stickerPaths;
            // The result callback receives this listener, which gives it access to owner and its
            // lists.
            imageSaver.execute(new ImageSaver.SaveRequest(this, ImageSaver.SaveMode.DOWNLOAD, stickerPaths, folderPath, new TemplateImagesSaveListener(this)));
        } catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
        }
    }
}
