/*
 * Handles a tap on a category item: it asks through Dexter for media or storage access plus
 * camera, then opens the category template screen. API 33 and up requests READ_MEDIA_IMAGES and
 * READ_MEDIA_VIDEO, lower levels READ and WRITE_EXTERNAL_STORAGE, and both branches then take the
 * same steps. Once all are granted and the device is online, the tapped item's name is looked up
 * in CategoryFragment.posterCategories, and non-premium users get an ad whose action receives the
 * found index. A permanent denial shows the settings dialog, and a Dexter error shows a toast.
 */
package app.ui;

import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.utils.ToastUtils;
import app.network.ConnectivityUtils;

import com.jalnotia.logomaker.app.R;
import com.jalnotia.logomaker.app.activity.Logo_CategoryTemplateActivity;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public final class PermissionOnClickListener implements View.OnClickListener {
    /**
     * Adapter whose outer fragment supplies the activity, the premium flag and the dialogs; its
     * items list is indexed by position.
     */
    public final CategoryFragment.CategoryAdapter holder;
    /**
     * Index into holder.items; it is mapped by category name below rather than used directly as a
     * posterCategories index.
     */
    public final int position;

    /** The permission listener of the API 33+ branch; CategoryClickAction reaches the click through outer. */
    public abstract class CategoryClickListener implements MultiplePermissionsListener {
        public final PermissionOnClickListener outer = PermissionOnClickListener.this;
    }

    /** The permission listener of the branch below API 33, read by CategoryTapAction. */
    public abstract class CategoryTapListener implements MultiplePermissionsListener {
        public final PermissionOnClickListener outer = PermissionOnClickListener.this;
    }

    public PermissionOnClickListener(CategoryFragment.CategoryAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Log.e("Alex", "onClick: 13");
        // Android 13 (API 33) replaced the broad storage permissions with media-specific ones, so
        // the requested set depends on the running level.
        if (Build.VERSION.SDK_INT >= 33) {
            Dexter.withActivity(holder.outer.getActivity())
                    .withPermissions("android.permission.READ_MEDIA_IMAGES",
                            "android.permission.READ_MEDIA_VIDEO", "android.permission.CAMERA")
                    .withListener(new CategoryClickListener() {
                        @Override
                        public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
                            // Lets the request proceed without showing any rationale first.
                            token.continuePermissionRequest();
                        }

                        @Override
                        public final void onPermissionsChecked(MultiplePermissionsReport report) {
                            // Any denial skips the launch; only a permanent one leads to the
                            // settings dialog, and a plain denial does nothing.
                            if (report.areAllPermissionsGranted()) {
                                if (ConnectivityUtils.isConnected()) {
                                    String categoryName = holder.items.get(position).getCategoryName();

                                    // The loop keeps the last match, and selected stays 0 when no
                                    // name matches, so an unknown name opens the first category;
                                    // for example names A, B, A with A tapped give 2.
                                    int selected = 0;
                                    for (int i = 0; i < CategoryFragment.posterCategories.size(); ++i) {
                                        if (categoryName.equals(CategoryFragment.posterCategories.get(i).getCategoryName())) {
                                            selected = i;
                                        }
                                    }
                                    if (!holder.outer.isPremium) {
                                        // The launch below is skipped for non-premium users;
                                        // CategoryClickAction receives this listener and the
                                        // selected index instead.
                                        ToastUtils.showAd(holder.outer.getActivity(), new CategoryClickAction(this, selected));
                                        return;
                                    }
                                    Intent intent = new Intent(holder.outer.getActivity(), Logo_CategoryTemplateActivity.class);
                                    intent.putExtra("position", selected);
                                    // parseInt throws NumberFormatException unless the category id
                                    // is a decimal integer, and nothing here catches it.
                                    intent.putExtra("cat_id", Integer.parseInt(CategoryFragment.posterCategories.get(selected).getCategoryId()));
                                    intent.putExtra("cateName", CategoryFragment.posterCategories.get(selected).getCategoryName());
                                    intent.putExtra("ratio", 0);
                                    holder.outer.startActivity(intent);
                                    return;
                                } else {
                                    // Permissions granted but offline: the dialog is shown instead
                                    // of the launch.
                                    holder.outer.showNoInternetDialog();
                                    return;
                                }
                            } else if (report.isAnyPermissionPermanentlyDenied()) {
                                holder.outer.showPermissionSettingsDialog();
                            }
                        }
                    }).withErrorListener(new PermissionRequestErrorListener() {
                        @Override
                        public final void onError(DexterError error) {
                            // Dexter reports a failure of the request itself here, not a denial.
                            Toast.makeText(holder.outer.getActivity(), holder.outer.getString(R.string.error_occurred), Toast.LENGTH_SHORT).show();
                        }
                    }).onSameThread().check();
            return;
        }
        if (Build.VERSION.SDK_INT >= 33) {
            return;
        }

        // Below API 33: the same flow with the legacy storage permissions.
        Dexter.withActivity(holder.outer.getActivity())
                .withPermissions("android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")
                .withListener(new CategoryTapListener() {
                    @Override
                    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
                        token.continuePermissionRequest();
                    }

                    @Override
                    public final void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            if (ConnectivityUtils.isConnected()) {
                                String categoryName = holder.items.get(position).getCategoryName();

                                int selected = 0;
                                // Same last-match lookup as above, defaulting to index 0.
                                for (int i = 0; i < CategoryFragment.posterCategories.size(); ++i) {
                                    if (categoryName.equals(CategoryFragment.posterCategories.get(i).getCategoryName())) {
                                        selected = i;
                                    }
                                }
                                if (!holder.outer.isPremium) {
                                    // CategoryTapAction receives this listener and the selected
                                    // index instead of the launch below.
                                    ToastUtils.showAd(holder.outer.getActivity(), new CategoryTapAction(this, selected));
                                    return;
                                }
                                Intent intent = new Intent(holder.outer.getActivity(), Logo_CategoryTemplateActivity.class);
                                intent.putExtra("position", selected);
                                intent.putExtra("cat_id", Integer.parseInt(CategoryFragment.posterCategories.get(selected).getCategoryId()));
                                intent.putExtra("cateName", CategoryFragment.posterCategories.get(selected).getCategoryName());
                                intent.putExtra("ratio", 0);
                                holder.outer.startActivity(intent);
                                return;
                            } else {
                                holder.outer.showNoInternetDialog();
                                return;
                            }
                        } else if (report.isAnyPermissionPermanentlyDenied()) {
                            // Only a permanent denial reaches the settings dialog; a plain denial
                            // does nothing.
                            holder.outer.showPermissionSettingsDialog();
                        }
                    }
                }).withErrorListener(new PermissionRequestErrorListener() {
                    @Override
                    public final void onError(DexterError error) {
                        Toast.makeText(holder.outer.getActivity(), holder.outer.getString(R.string.error_occurred), Toast.LENGTH_SHORT).show();
                    }
                }).onSameThread().check();
    }

}
