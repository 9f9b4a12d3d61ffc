/*
 * Fills a grid with the designs stored in ImageDatabase, tagged "MY_TEMP". The grid is reread in
 * onResume, so a design saved or deleted on another screen shows on return.
 */
package com.jalnotia.logomaker.app.activity;

import android.os.Bundle;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalnotia.logomaker.app.R;

import app.data.ImageDatabase;
import app.designs.ThumbnailAdapter;

/** The saved designs as a screen of its own: their thumbnails in a grid, each with a delete button. */
public class Logo_MyDesignActivity extends AppCompatActivity {
    public GridView gridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logo_fragment_gallery);
        gridView = findViewById(R.id.gridSavedWork);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The database is opened on each resume and closed right after readAll, so the adapter
        // gets only what readAll returned.
        ImageDatabase database = new ImageDatabase(this);
        gridView.setAdapter(new ThumbnailAdapter(this, database.readAll(), "MY_TEMP"));
        database.close();
    }
}
