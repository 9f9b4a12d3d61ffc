/*
 * Opens Logo_PreviewActivity for the tapped gallery file, passing its file URI under "uri" and the
 * source "Gallery" under "way".
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import android.net.Uri;

import com.jalnotia.logomaker.app.activity.Logo_PreviewActivity;

import java.io.File;

public final class GalleryItemClickListener implements AdapterView.OnItemClickListener {
    public final GalleryFragment fragment;

    public GalleryItemClickListener(GalleryFragment galleryFragment) {
        this.fragment = galleryFragment;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        GalleryFragment galleryFragment = this.fragment;
        // With a null appContext the click does nothing.
        if (galleryFragment.appContext != null) {
            Intent intent = new Intent(galleryFragment.getActivity(), Logo_PreviewActivity.class);
            // The adapter position indexes files directly, so files must stay in the same order as
            // the shown items; an out-of-range position throws.
            File file = new File(galleryFragment.files[i].getAbsolutePath());
            // The preview reads "uri" as a String and opens the file at its path.
            intent.putExtra("uri", Uri.fromFile(file).toString());
            intent.putExtra("way", "Gallery");
            galleryFragment.startActivity(intent);
        }
    }
}
