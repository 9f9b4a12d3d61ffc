/*
 * Keeps the adapter and the row position of a tapped see-all button. On click it runs one Dexter
 * check for the media permissions plus the camera. The result goes to a listener chosen by SDK
 * level, which receives this object and reads the position and the fragment back from it. A failed
 * request only shows an error toast.
 */
package app.ui;

import android.Manifest;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.jalnotia.logomaker.app.R;
import com.karumi.dexter.Dexter;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * "See all" of a home category: asks for the media (API 33+, SeeAllPermissionListener) or storage
 * (SeeAllStoragePermissionListener) permissions and the camera, then opens the category's template pager.
 */
public final class SeeAllClickListener implements View.OnClickListener {
    public final CategoryFragment.CategoryAdapter holder;
    /**
     * Row position captured when the listener was bound; the launch listeners read it through this
     * field.
     */
    public final int position;

    public SeeAllClickListener(CategoryFragment.CategoryAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Copied into an ArrayList because Arrays.asList returns a fixed-size list, on which add
        // would throw.
        ArrayList<String> permissions = new ArrayList<>(Arrays.asList(GalleryFragment.mediaPermissions()));
        permissions.add(Manifest.permission.CAMERA);
        Dexter.withActivity(holder.outer.getActivity())
                .withPermissions(permissions)
                .withListener(Build.VERSION.SDK_INT >= 33 ? new SeeAllPermissionListener(this) : new SeeAllStoragePermissionListener(this))
                .withErrorListener(error -> Toast.makeText(holder.outer.getActivity(), holder.outer.getString(R.string.error_occurred), Toast.LENGTH_SHORT).show())
                .onSameThread().check();
    }
}
