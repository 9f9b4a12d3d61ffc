/*
 * Lists saved poster files in a grid, but only after a Dexter storage-permission check each time
 * the screen starts. Both permission listeners receive this activity. onStoragePermissionGranted
 * fills the grid, and showPermissionSettingsDialog offers the app settings.
 */
package com.jalnotia.logomaker.app.activity;

import android.os.Bundle;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalnotia.logomaker.app.R;
import com.karumi.dexter.Dexter;

import app.designs.FileGridAdapter;
import app.listeners.MyPosterDeniedListener;
import app.listeners.MyPosterPermissionsListener;
import app.ui.GalleryFragment;

/** The saved posters as a screen of its own: the exported images in a grid, each with a share button. */
public class Logo_MyPosterActivity extends AppCompatActivity {
    public GridView gridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logo_fragment_gallery);
        gridView = findViewById(R.id.gridSavedWork);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The check runs in onStart rather than onCreate, so it repeats after the user returns
        // from settings. A permission granted there then fills the grid.
        Dexter.withActivity(this).withPermissions(GalleryFragment.storagePermissions())
                .withListener(new MyPosterPermissionsListener(this))
                .withErrorListener(new MyPosterDeniedListener(this))
                .onSameThread().check();
    }

    public void onStoragePermissionGranted() {
        // The file list is read fresh on every grant, so posters saved in the meantime appear.
        gridView.setAdapter(new FileGridAdapter(this, GalleryFragment.listSavedWork()));
    }

    public void showPermissionSettingsDialog() {
        GalleryFragment.openSettingsDialog(this);
    }
}
