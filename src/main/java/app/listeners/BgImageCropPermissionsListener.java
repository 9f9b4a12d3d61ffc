/*
 * Handles the storage permission result for the background picker and, when permissions are
 * granted, sends an image into UCrop for cropping. If no image URL is given, the bundled
 * background drawable is written once to a fixed file under the app storage directory and reused
 * on later runs. If a real URL is given, loading is handed to the activity and no crop screen is
 * started from here. A permanent denial opens the settings dialog whether or not the other
 * permissions were granted.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.jalnotia.logomaker.app.R;
import com.jalnotia.logomaker.app.activity.Logo_SelectBGIMGActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.model.AspectRatio;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.prefs.PreferenceHelper;

/**
 * Once the storage permissions are granted, prepares the background image and starts
 * UCrop on it; otherwise points the user to the settings when a permission was
 * permanently denied.
 */
public final class BgImageCropPermissionsListener implements MultiplePermissionsListener {
    public final Logo_SelectBGIMGActivity activity;
    public final int position;
    public final String imageUrl;
    public final int bgIndex;

    /**
     * Only the activity and URL come from the caller; position is always 0 and bgIndex always
     * 1001, so the default background always resolves to the same file, for example storageDir +
     * "/bg1001/" + "0".
     */
    public BgImageCropPermissionsListener(Logo_SelectBGIMGActivity activity, String imageUrl) {
        this.activity = activity;
        this.position = 0;
        this.imageUrl = imageUrl;
        this.bgIndex = 1001;
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        // Nothing from the image preparation below runs unless every requested permission was
        // granted.
        if (report.areAllPermissionsGranted()) {
            activity.onPermissionsGranted();
            activity.preferenceHelper.getClass();
            String jsonData = PreferenceHelper.getStorageDir("jsonData");
            if (jsonData != null) {
                jsonData.equals("");
            }
            int pos = this.position;
            Log.e("position", "===" + pos);
            try {
                Uri uri = null;
                // Compares against the literal text "null", not a null reference, so a null
                // imageUrl throws here and is caught by the outer catch, which shows the error
                // toast.
                if (imageUrl.equals("null")) {
                    Bitmap background = BitmapFactory.decodeResource(activity.getResources(), R.drawable.logo_bg_png_maker);
                    activity.preferenceHelper.getClass();
                    StringBuilder dirPath = new StringBuilder();
                    dirPath.append(PreferenceHelper.getStorageDir(null));
                    dirPath.append("/bg");
                    int index = bgIndex;
                    dirPath.append(index);
                    dirPath.append("/");
                    File folder = new File(dirPath.toString());
                    File imageFile = new File(folder, String.valueOf(pos));
                    // A file left by an earlier successful run is used as it is, so the drawable
                    // is decoded but not written again.
                    if (imageFile.exists()) {
                        uri = Uri.fromFile(imageFile);
                        Log.e("url", "===" + uri);
                    } else {
                        try {
                            // mkdirs creates the whole bg folder chain on first use; its result is
                            // not checked, so a failure only shows up when the stream below fails
                            // to open.
                            if (!folder.exists()) {
                                folder.mkdirs();
                            }
                            FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
                            try {
                                // Written as JPEG at quality 100 even though the file name has no
                                // extension; UCrop receives it through a file Uri.
                                background.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                                fileOutputStream.close();
                                uri = Uri.fromFile(imageFile);
                            } catch (IOException e) {
                                report.isAnyPermissionPermanentlyDenied();
                                Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                            } finally {
                                if (uri == null) {
                                    // A failed write is closed and removed, so no later run reuses it.
                                    fileOutputStream.close();
                                    imageFile.delete();
                                }
                            }
                        } catch (IOException e) {
                            report.isAnyPermissionPermanentlyDenied();
                            Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // With a real URL, uri stays null, so the crop launch below is skipped and the
                    // activity handles the image.
                    activity.loadImage(imageUrl);
                }
                // uri is set only when the cached file existed or was just written, so a failed
                // write never starts UCrop.
                if (uri != null) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // The millisecond timestamp gives each crop its own output file in the cache
                    // directory, so results from earlier crops are not overwritten.
                    Uri outputUri = Uri.fromFile(new File(activity.getCacheDir(), "SampleCropImage" + currentTimeMillis + ".png"));
                    Bundle bundle = new Bundle();
                    bundle.putInt("com.yalantis.ucrop.ToolbarColor", activity.getResources().getColor(R.color.colorPrimary));
                    AspectRatio[] aspectRatioArr = {new AspectRatio("1:1", 1.0f, 1.0f), new AspectRatio("3:2", 3.0f, 2.0f), new AspectRatio("2:3", 2.0f, 3.0f), new AspectRatio("4:3", 4.0f, 3.0f), new AspectRatio("3:4", 3.0f, 4.0f), new AspectRatio("16:9", 16.0f, 9.0f), new AspectRatio("5:4", 5.0f, 4.0f), new AspectRatio("4:5", 4.0f, 5.0f)};
                    // Indexes into the options array below, so 2 preselects the "2:3" ratio (0 is
                    // "1:1", 1 is "3:2").
                    bundle.putInt("com.yalantis.ucrop.AspectRatioSelectedByDefault", 2);
                    bundle.putParcelableArrayList("com.yalantis.ucrop.AspectRatioOptions", new ArrayList<>(Arrays.asList(aspectRatioArr)));
                    Intent intent = new Intent();
                    Bundle extras = new Bundle();
                    extras.putParcelable("com.yalantis.ucrop.InputUri", uri);
                    extras.putParcelable("com.yalantis.ucrop.OutputUri", outputUri);
                    extras.putAll(bundle);
                    intent.setClass(activity, UCropActivity.class);
                    intent.putExtras(extras);
                    // The cropped result returns to the activity's onActivityResult under request
                    // code 69, which must match what the activity checks for.
                    activity.startActivityForResult(intent, 69);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
            }
        }
        // Checked separately from the granted branch, so a partial grant with a permanent denial
        // still shows the settings dialog.
        if (report.isAnyPermissionPermanentlyDenied()) {
            Logo_SelectBGIMGActivity.showSettingsDialog(activity);
        }
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
        // Skips any rationale UI and asks the system again straight away.
        token.continuePermissionRequest();
    }
}
