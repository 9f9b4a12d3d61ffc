/*
 * Selection callback for the background grid: it routes later results to the fragment's host,
 * shows a blocking progress dialog and queues a Volley image request for the picked address.
 * BitmapSaveListener saves the bitmap into the cache folder, and DialogDismissErrorListener closes
 * the dialog if the request fails.
 */
package app.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageRequest;
import com.jalnotia.logomaker.app.Logo_Application;
import com.jalnotia.logomaker.app.R;

import java.util.ArrayList;

import app.logo.poster.ImagePickCallback;

public final class BackgroundSelectListener implements ImagePickCallback<ArrayList<String>, Integer, String, Activity, String> {
    public final BackgroundCategoryFragment fragment;

    public BackgroundSelectListener(BackgroundCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override // app.logo.poster.ImagePickCallback
    public final void onItemSelected(ArrayList list, String selected, String extra) {
        // selected is the image's download address: it is fetched and saved, and BitmapSaveListener
        // hands the file to the editor (code 104: crop it as the background).
        BackgroundFragment.resultListener = this.fragment.listener;
        // A dialog that cannot be cancelled keeps the user from picking again while the request is
        // running.
        ProgressDialog dialog = new ProgressDialog(this.fragment.getContext());
        dialog.setMessage(this.fragment.getString(R.string.plzwait));
        dialog.setCancelable(false);
        dialog.show();
        // Max width and height of 0 make Volley decode the image at full size; CENTER_INSIDE
        // applies only when a bound is set.
        Logo_Application.getInstance().addRequest(new ImageRequest(selected, new BitmapSaveListener(dialog, BackgroundListFragment.getCacheFolder(null, this.fragment.getContext())),
                0, 0, ImageView.ScaleType.CENTER_INSIDE, Bitmap.Config.ARGB_8888, new DialogDismissErrorListener(dialog)));
    }
}
