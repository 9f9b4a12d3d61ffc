/*
 * Handles the template JSON for the category screen. It parses the posters and copies the first
 * poster's text, sticker and ratio data onto the activity. It then builds the list of files to
 * fetch, clears and recreates the download folder, and hands the list to ImageSaver with a
 * completion listener. Any parse or shape problem goes to the error listener and then a toast.
 */
package app.listeners;

import android.os.Environment;
import android.widget.Toast;

import com.jalnotia.logomaker.app.R;
import com.jalnotia.logomaker.app.activity.Logo_CategoryTemplateActivity;
import com.jalnotia.logomaker.app.poster_builder.Logo_Poster_Co;
import com.jalnotia.logomaker.app.poster_builder.Logo_Poster_Datas;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.util.ArrayList;

import app.logo.poster.ImageSaver;

public final class TemplateDataCallback implements Response.Listener<String> {
    public final Logo_CategoryTemplateActivity activity;

    public TemplateDataCallback(Logo_CategoryTemplateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        try {
            // Gson returns null for an empty body. That null then fails with NullPointerException
            // on the lines below and reaches the catch.
            Logo_Poster_Datas datas = new Gson().fromJson(response, Logo_Poster_Datas.class);
            activity.posterCoList = new ArrayList<>();
            activity.posterCoList = datas.getPosters();
            // Only element 0 is used; an empty data list fails as a malformed response does.
            activity.textInfoList = activity.posterCoList.get(0).getTextInfo();
            activity.stickerInfoList = activity.posterCoList.get(0).getStickerInfo();
            Logo_Poster_Co poster = activity.posterCoList.get(0);
            activity.ratio = poster.getRatio();
            // The background image always comes first, then the named sticker images. Example:
            // stickers named a.png, an empty name and b.png give three entries: the background,
            // a.png and b.png.
            activity.downloadUrls = new ArrayList<>();
            activity.downloadUrls.add(poster.getBackImage());
            for (int i = 0; i < activity.stickerInfoList.size(); i++) {
                // A null image name throws NullPointerException here, which the catch handles.
                if (!activity.stickerInfoList.get(i).getImageName().equals("")) {
                    activity.downloadUrls.add("https://assets.example/" + activity.stickerInfoList.get(i).getImageName());
                }
            }
            String folderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/PosterResorces/";
            File file = new File(folderPath);
            // Deleting the old folder first leaves only this template's downloads in it. mkdir
            // creates only the last level, so the DCIM parent must already exist.
            if (file.exists()) {
                activity.deleteDirectory(file);
            }
            file.mkdir();
            ImageSaver.getInstance(activity.getApplicationContext()).execute(new ImageSaver.SaveRequest(this, ImageSaver.SaveMode.DOWNLOAD, activity.downloadUrls, folderPath, new DownloadCompleteListener(this)));
        } catch (JsonSyntaxException | NullPointerException | IndexOutOfBoundsException e) {
            e.printStackTrace();
            // As a failed request: the progress dialog closes, and the user is told.
            new TemplateErrorListener(activity).onErrorResponse(new VolleyError(e));
            Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
        }
    }
}
