/*
 * Lists exported PNG and JPEG files from a Pictures subfolder in a grid, once the storage
 * permission is granted. onStart asks Dexter for storagePermissions every time the fragment
 * starts, and StoragePermissionListener and PermissionErrorHandler decide what follows.
 * LoadImagesTask lists the folder in the background and then fills the grid with a FileGridAdapter
 * over files. The static helpers supply the folder, the permission sets for the API level and the
 * settings dialog; CategoryFragment and HomeFragment use them too.
 */
package app.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.jalnotia.logomaker.app.R;
import com.karumi.dexter.Dexter;

import java.io.File;
import java.util.Arrays;

import app.designs.FileGridAdapter;
import app.utils.ToastUtils;

/**
 * "My Work": the exported images, newest first, in a grid. A tap opens the preview; each cell shares its image.
 * Needs the media (API 33+) or storage permission; when it is denied for good, a dialog leads to the settings.
 */
public class GalleryFragment extends Fragment {
    /**
     * The application context, taken in onAttach, which outlives the fragment's activity.
     */
    public Context appContext;
    /**
     * Set only in LoadImagesTask's onPostExecute, to the same array the grid adapter shows.
     */
    public File[] files;
    public GridView gridView;
    public ProgressBar progressBar;
    public TextView emptyText;

    /** The folder the editor exports finished images to. */
    public static File savedWorkDir() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Logo Maker");
    }

    /** The media permission from API 33 on, else the storage one. */
    public static String[] storagePermissions() {
        // From API 33, READ_EXTERNAL_STORAGE no longer grants access to images, and
        // READ_MEDIA_IMAGES takes its place.
        return Build.VERSION.SDK_INT >= 33
                ? new String[]{Manifest.permission.READ_MEDIA_IMAGES}
                : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    /** Images and video from API 33 on, else reading and writing storage (asked before a template download). */
    public static String[] mediaPermissions() {
        return Build.VERSION.SDK_INT >= 33
                ? new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}
                : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    /** The exported images, newest first. */
    public static File[] listSavedWork() {
        // matches needs the whole lowercased name to fit, so names ending in .png, .jpg or .jpeg
        // in any case pass, while "a.png.bak" does not.
        File[] found = savedWorkDir().listFiles((dir, name) -> name.toLowerCase().matches(".*\\.(png|jpe?g)"));
        // listFiles returns null when the folder is missing or can't be read; an empty array takes
        // its place, so the empty text shows.
        if (found == null) {
            found = new File[0];
        }
        Arrays.sort(found, new FileDateComparator());
        return found;
    }

    /** Explains that the permission was denied for good and offers the app's settings (request 101). */
    public static AlertDialog openSettingsDialog(Activity activity) {
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.needs_permissions)
                .setMessage(R.string.grant_permissions_in_settings)
                .setPositiveButton(R.string.go_to_settings, (dialog, which) -> {
                    // The dialog is cancelled before leaving. ToastUtils.beforeExternalActivity
                    // runs just before the settings screen starts, and the result comes back to
                    // the activity with request code 101.
                    dialog.cancel();
                    ToastUtils.beforeExternalActivity();
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivityForResult(intent, 101);
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.cancel())
                .show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        appContext = context.getApplicationContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.logo_fragment_gallery, container, false);
        gridView = view.findViewById(R.id.gridSavedWork);
        progressBar = view.findViewById(R.id.progressSavedWork);
        emptyText = view.findViewById(R.id.txtNoSavedWork);
        gridView.setOnItemClickListener(new GalleryItemClickListener(this));
        return view;
    }

    /** Checks the permission on each start (so also after a visit to the settings), then lists the images. */
    @Override
    public void onStart() {
        super.onStart();
        // requireActivity throws if the fragment is not attached; onSameThread delivers Dexter's
        // callbacks on the calling thread, here the main thread.
        Dexter.withContext(requireActivity()).withPermissions(storagePermissions())
                .withListener(new StoragePermissionListener(this))
                .withErrorListener(new PermissionErrorHandler(this))
                .onSameThread().check();
    }

    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    /** Denied for good: only the settings can grant it now. */
    public void onPermissionDenied() {
        showSettingsDialog();
    }

    public void showSettingsDialog() {
        openSettingsDialog(requireActivity());
    }

    /** Lists the image files of the saved-work folder off the UI thread, then shows them. */
    public class LoadImagesTask extends AsyncTask<String, Void, File[]> {
        @Override
        protected void onPreExecute() {
            // Runs on the main thread, before the listing starts.
            showLoading();
        }

        @Override
        protected File[] doInBackground(String... args) {
            // Only file listing happens here, off the main thread, with no access to views.
            return listSavedWork();
        }

        @Override
        protected void onPostExecute(File[] result) {
            // If the fragment has lost its activity or never made its view by the time the listing
            // ends, the result is dropped.
            if (getActivity() == null || gridView == null) {
                return;
            }
            files = result;
            progressBar.setVisibility(View.GONE);
            // An empty folder shows the empty text above an empty grid.
            emptyText.setVisibility(result.length == 0 ? View.VISIBLE : View.GONE);
            gridView.setAdapter(new FileGridAdapter(getActivity(), files));
        }
    }
}
