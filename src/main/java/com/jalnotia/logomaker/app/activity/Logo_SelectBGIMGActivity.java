/*
 * Shows the server's backgrounds as one row per category. The list is fetched once into the static
 * BackgroundFragment.backgroundImages and reused after that. Every route to a background ends in
 * startCrop: a list thumbnail first passes a permission check and the download in loadImage, while
 * a gallery or camera result comes back through onActivityResult. The crop result sets imageUri
 * and ratio, and then an ad is shown with a NavigationHandler. The public fields are state shared
 * with the permission and navigation listeners, which are all given this activity.
 */
package com.jalnotia.logomaker.app.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.jalnotia.logomaker.app.Logo_Application;
import com.jalnotia.logomaker.app.R;
import com.jalnotia.logomaker.app.poster_builder.Logo_Data_Provider;
import com.jalnotia.logomaker.app.poster_builder.Logo_Main_BG_Image;
import com.jalnotia.logomaker.app.poster_builder.Logo_Snap_Info;
import com.jalnotia.logomaker.app.poster_builder.Logo_Thumb_BG;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.model.AspectRatio;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.designs.BgImageAdapter;
import app.download.DownloadListener;
import app.download.FileDownloader;
import app.designs.LoadingAdapter;
import app.listeners.BgImageCropPermissionsListener;
import app.listeners.CameraPermissionListener;
import app.listeners.GalleryPermissionListener;
import app.listeners.ImagePickerErrorListener;
import app.listeners.NavigationHandler;
import app.listeners.OpenAppSettingsClickListener;
import app.listeners.RefreshHandlerListener;
import app.listeners.SelectBgErrorListener;
import app.listeners.SelectImagePermissionErrorListener;
import app.prefs.PreferenceHelper;
import app.scrolling.EndlessScrollListener;
import app.ui.BackgroundFragment;
import app.utils.ToastUtils;

/**
 * Starts a design from a background: an image of the server's background list, from the gallery
 * (request 9072) or from the camera (9062) goes through the crop (69) at one of eight ratios and
 * then opens the editor with it (NavigationHandler). 101 is the return from the app's settings.
 */
public class Logo_SelectBGIMGActivity extends AppCompatActivity {
    public static final String BACKGROUNDS_URL = "https://assets.example/posters/posters/backgroundlatest.json";
    public static int selectedPosition;
    public static int selectedIndex;

    public PreferenceHelper preferenceHelper;
    /** The camera's output file (the listeners' cameraImageFile and cameraFile). */
    public File cameraImageFile;
    /** "w:h" of the cropped background. */
    public String ratio = "1:1";
    /** The cropped background (a file path). */
    public Uri imageUri;
    public LoadingAdapter adapter;
    /**
     * Holds the category rows. Its loadMore adds nothing, so scrolling never appends rows.
     */
    public Logo_Data_Provider pageLoader;
    public EndlessScrollListener scrollListener;
    public RecyclerView recyclerView;
    public AlertDialog permissionDialog;
    public ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logo_activity_select_bg);
        preferenceHelper = new PreferenceHelper(this);
        recyclerView = findViewById(R.id.rvBackgrounds);
        // The gallery needs only the storage permissions; the camera button also asks for CAMERA.
        findViewById(R.id.btnGallery).setOnClickListener(v ->
                checkPermissions(false, new GalleryPermissionListener(this), new ImagePickerErrorListener(this)));
        findViewById(R.id.btnCamera).setOnClickListener(v ->
                checkPermissions(true, new CameraPermissionListener(this), new SelectImagePermissionErrorListener(this)));
        // The list is shared statically with the background fragment, so whichever screen fetched
        // it first saves the other one a request.
        if (BackgroundFragment.backgroundImages != null) {
            setupList(BackgroundFragment.backgroundImages);
        } else {
            Logo_Application.getInstance().addRequest(new StringRequest(BACKGROUNDS_URL, response -> {
                try {
                    // A malformed response throws here and is only logged. The static list is then
                    // left unset, and the next visit fetches again.
                    BackgroundFragment.backgroundImages = new Gson().fromJson(response, Logo_Thumb_BG.class).getBackgroundImages();
                    setupList(BackgroundFragment.backgroundImages);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }, error -> error.printStackTrace()));
        }
    }

    /** One row per background category; a thumbnail goes to the crop, "see all" shows the category. */
    public void setupList(ArrayList<Logo_Main_BG_Image> categories) {
        // Each category becomes one Logo_Snap_Info row holding its name and images, in server
        // order.
        ArrayList<Object> rows = new ArrayList<>();
        for (Logo_Main_BG_Image category : categories) {
            rows.add(new Logo_Snap_Info(category.getCategoryName(), category.getCategoryList()));
        }
        pageLoader = new Logo_Data_Provider();
        pageLoader.setItems(rows);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new LoadingAdapter(this, pageLoader.getItems(), 0);
        // An empty url selects the category grid for list, and any other url is cropped.
        adapter.callback = (list, url, text) -> {
            if (url.equals("")) {
                showCategory(list);
            } else {
                cropBackground(url);
            }
        };
        recyclerView.setAdapter(adapter);
        // Load-more requests go to RefreshHandlerListener.
        scrollListener = new EndlessScrollListener(layoutManager);
        scrollListener.loadMoreCallback = new RefreshHandlerListener(this);
        recyclerView.addOnScrollListener(scrollListener);
    }

    public void showCategory(ArrayList list) {
        // The grid gets a copy of list, so it doesn't share the row's list.
        BgImageAdapter grid = new BgImageAdapter(this, new ArrayList<>(list));
        grid.selectListener = (images, url, text) -> cropBackground(url);
        // The grid replaces the rows in the same RecyclerView, three columns wide. The rows return
        // only if setupList builds them again.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(grid);
    }

    public void cropBackground(String url) {
        // Only the storage permissions are requested; the listener keeps url for when the check
        // completes.
        checkPermissions(false, new BgImageCropPermissionsListener(this, url), new SelectBgErrorListener(this));
    }

    public void checkPermissions(boolean camera, MultiplePermissionsListener listener, PermissionRequestErrorListener errorListener) {
        ArrayList<String> permissions = new ArrayList<>();
        if (camera) {
            permissions.add(Manifest.permission.CAMERA);
        }
        // From API 33, storage reads are split by media type, so READ_MEDIA_IMAGES replaces the
        // old read and write storage permissions.
        if (Build.VERSION.SDK_INT >= 33) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // Results go to listener and request errors go to errorListener; nothing here waits for
        // them.
        Dexter.withContext(this).withPermissions(permissions).withListener(listener).withErrorListener(errorListener).check();
    }

    /** Closes the "grant in settings" dialog if it is open (the listeners call it once granted). */
    public void onPermissionsGranted() {
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
    }

    /**
     * Static and given the activity, so the listener classes can call it. The shown dialog is kept
     * in permissionDialog so that onPermissionsGranted can close it.
     */
    public static void showSettingsDialog(Logo_SelectBGIMGActivity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.needs_permissions));
        builder.setMessage(activity.getString(R.string.grant_permissions_in_settings));
        builder.setPositiveButton(activity.getString(R.string.go_to_settings), new OpenAppSettingsClickListener(activity));
        builder.setNegativeButton(activity.getString(R.string.cancel), (dialog, which) -> dialog.cancel());
        activity.permissionDialog = builder.show();
    }

    /** Downloads a server background into the cache, then crops it. */
    public void loadImage(String url) {
        // The dialog can't be cancelled, so no second download or crop starts while this one runs.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.plzwait));
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The timestamp gives every download a new cache file, so an earlier crop input is never
        // overwritten.
        File file = new File(getCacheDir(), "SelectedBackground" + System.currentTimeMillis() + ".png");
        // The request takes a folder and a file name, which is why the cache file is split with
        // getParent and getName.
        new FileDownloader(new FileDownloader.DownloadRequest(url, file.getParent(), file.getName())).execute(new DownloadListener() {
            @Override
            public void onDownloadComplete() {
                progressDialog.dismiss();
                startCrop(Uri.fromFile(file));
            }

            @Override
            public void onError() {
                // On failure the dialog closes and nothing else happens, so the user can tap
                // again.
                progressDialog.dismiss();
            }
        });
    }

    /** Opens the crop with the eight ratios offered for a background (2:3 selected). */
    public void startCrop(Uri input) {
        // A fresh timestamped output each time, so the crop never writes over its input or over an
        // earlier result.
        Uri output = Uri.fromFile(new File(getCacheDir(), "SampleCropImage" + System.currentTimeMillis() + ".png"));
        // Index 2 of this array is 2:3, the ratio preselected by the AspectRatioSelectedByDefault
        // extra below.
        AspectRatio[] ratios = {new AspectRatio("1:1", 1.0f, 1.0f), new AspectRatio("3:2", 3.0f, 2.0f), new AspectRatio("2:3", 2.0f, 3.0f), new AspectRatio("4:3", 4.0f, 3.0f), new AspectRatio("3:4", 3.0f, 4.0f), new AspectRatio("16:9", 16.0f, 9.0f), new AspectRatio("5:4", 5.0f, 4.0f), new AspectRatio("4:5", 4.0f, 5.0f)};
        Intent intent = new Intent(this, UCropActivity.class);
        intent.putExtra("com.yalantis.ucrop.InputUri", input);
        intent.putExtra("com.yalantis.ucrop.OutputUri", output);
        intent.putExtra("com.yalantis.ucrop.ToolbarColor", getResources().getColor(R.color.colorPrimary));
        intent.putExtra("com.yalantis.ucrop.AspectRatioSelectedByDefault", 2);
        intent.putParcelableArrayListExtra("com.yalantis.ucrop.AspectRatioOptions", new ArrayList<>(Arrays.asList(ratios)));
        // 69 is the request code that onActivityResult matches for a finished crop.
        startActivityForResult(intent, 69);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, photos and crops all end here with nothing changed.
        if (resultCode != RESULT_OK) {
            return;
        }
        // A gallery pick carries its uri in data. For the camera, the file stored beforehand in
        // cameraImageFile is cropped instead.
        if (requestCode == 9072 && data != null && data.getData() != null) {
            startCrop(data.getData());
        } else if (requestCode == 9062 && cameraImageFile != null) {
            startCrop(Uri.fromFile(cameraImageFile));
        } else if (requestCode == 69 && data != null) {
            // uCrop returns the output uri that startCrop passed in.
            Uri output = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
            // The editor reads "profile" as a file path.
            imageUri = Uri.parse(output.getPath());
            // ratio holds the crop's pixel size, not a reduced ratio: a 1080 by 1620 crop gives
            // "1080:1620". A missing extra counts as 1.
            ratio = data.getIntExtra("com.yalantis.ucrop.ImageWidth", 1) + ":" + data.getIntExtra("com.yalantis.ucrop.ImageHeight", 1);
            // imageUri and ratio are set before this call because the NavigationHandler that runs
            // after the ad is handed this activity.
            ToastUtils.showAd(this, new NavigationHandler(this, 1));
        }
    }
}
