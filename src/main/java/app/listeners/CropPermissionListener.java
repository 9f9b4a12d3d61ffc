/*
 * Prepares an image after a permission request in the background picker and opens the uCrop
 * screen. When all permissions are granted and source is the string "null", the bundled background
 * is written once as a JPEG to bg1001/0 under the storage dir. Later runs reuse that file. Any
 * other source goes to the activity's loadImage, and no crop screen opens. With a file ready, it
 * starts UCropActivity with eight aspect ratios and a new PNG output path in the cache dir. A
 * permanent denial shows the settings dialog.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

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

public final class CropPermissionListener implements MultiplePermissionsListener {
    public final Logo_SelectBGIMGActivity activity;
    /**
     * index is always 0 and folderNumber always 1001, so every run uses the same file, bg1001/0.
     */
    public final int index;
    /**
     * Compared with equals inside the try, so a null source throws NullPointerException, which the
     * catch below prints.
     */
    public final String source;
    public final int folderNumber;

    public CropPermissionListener(Logo_SelectBGIMGActivity activity, String source) {
        this.activity = activity;
        this.index = 0;
        this.source = source;
        this.folderNumber = 1001;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        permissionToken.continuePermissionRequest();
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            this.activity.onPermissionsGranted();
            this.activity.preferenceHelper.getClass();
            String jsonData = PreferenceHelper.getStorageDir("jsonData");
            if (jsonData != null) {
                jsonData.equals("");
            }
            int i = this.index;
            Log.e("position", "===" + i);
            try {
                Uri uri = null;
                if (source.equals("null")) {
                    Bitmap background = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.logo_bg_png_maker);
                    this.activity.preferenceHelper.getClass();
                    File folder = new File(PreferenceHelper.getStorageDir(null) + "/bg" + this.folderNumber + "/");
                    File imageFile = new File(folder, String.valueOf(i));
                    // An existing file is used as it is, so a change to the bundled drawable does
                    // not replace a file already written.
                    if (imageFile.exists()) {
                        uri = Uri.fromFile(imageFile);
                        Log.e("url", "===" + uri);
                    } else {
                        try {
                            if (!folder.exists()) {
                                // If the folder cannot be made, the stream constructor throws, the
                                // outer catch takes it, and uri stays null.
                                folder.mkdirs();
                            }
                            FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
                            try {
                                background.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                                fileOutputStream.close();
                                // uri is set only after close returns, so an IOException leaves it
                                // null and the finally removes the partial file.
                                uri = Uri.fromFile(imageFile);
                            } catch (IOException unused) {
                                report.isAnyPermissionPermanentlyDenied();
                            } finally {
                                if (uri == null) {
                                    // A failed write is closed and removed, so no later run reuses it.
                                    fileOutputStream.close();
                                    imageFile.delete();
                                }
                            }
                        } catch (IOException unused2) {
                            report.isAnyPermissionPermanentlyDenied();
                        }
                    }
                } else {
                    this.activity.loadImage(source);
                }
                // uri stays null on the loadImage path and when writing failed, so the crop screen
                // opens only for the default background.
                if (uri != null) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // The timestamp gives each crop its own output file.
                    Uri outputUri = Uri.fromFile(new File(this.activity.getCacheDir(), "SampleCropImage" + currentTimeMillis + ".png"));
                    Bundle bundle = new Bundle();
                    bundle.putInt("com.yalantis.ucrop.ToolbarColor", this.activity.getResources().getColor(R.color.colorPrimary));
                    AspectRatio[] aspectRatios = {new AspectRatio("1:1", 1.0f, 1.0f), new AspectRatio("3:2", 3.0f, 2.0f), new AspectRatio("2:3", 2.0f, 3.0f), new AspectRatio("4:3", 4.0f, 3.0f), new AspectRatio("3:4", 3.0f, 4.0f), new AspectRatio("16:9", 16.0f, 9.0f), new AspectRatio("5:4", 5.0f, 4.0f), new AspectRatio("4:5", 4.0f, 5.0f)};
                    // Index 2 of aspectRatios makes 2:3 the preset chosen by default.
                    bundle.putInt("com.yalantis.ucrop.AspectRatioSelectedByDefault", 2);
                    bundle.putParcelableArrayList("com.yalantis.ucrop.AspectRatioOptions", new ArrayList(Arrays.asList(aspectRatios)));
                    Intent intent = new Intent();
                    Bundle extras = new Bundle();
                    extras.putParcelable("com.yalantis.ucrop.InputUri", uri);
                    extras.putParcelable("com.yalantis.ucrop.OutputUri", outputUri);
                    // The options bundle is merged into the same extras as the input and output
                    // URIs.
                    extras.putAll(bundle);
                    intent.setClass(this.activity, UCropActivity.class);
                    intent.putExtras(extras);
                    // Request code 69 tags the crop result for the activity.
                    this.activity.startActivityForResult(intent, 69);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs whether or not the grant branch ran, so a permanent denial still leads to the
        // settings dialog.
        if (report.isAnyPermissionPermanentlyDenied()) {
            Logo_SelectBGIMGActivity.showSettingsDialog(this.activity);
        }
    }
}
