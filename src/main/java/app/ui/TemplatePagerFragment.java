/*
 * Shows one poster category's templates as a vertical list and starts a permission check when a
 * template is picked. onCreateView copies the category's thumbnails from
 * CategoryFragment.posterCategories into templateList. TemplateAdapter binds each thumbnail as a
 * card three quarters of the screen wide, with a height that follows its ratio. A card click
 * weighs pro status and connectivity, then asks for permissions through Dexter, and
 * PermissionsCheckListener takes over from there. loadPosterJson fetches a template's JSON, and
 * onStart and onStop open and dispose an event subscription.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.FileCache;
import app.effects.ViewEffects;
import app.utils.ToastUtils;
import app.image.ProgressImageLoader;
import app.layout.LayoutUtils;
import app.network.ConnectivityUtils;

import com.jalnotia.logomaker.app.Logo_Application;
import com.jalnotia.logomaker.app.R;
import com.jalnotia.logomaker.app.poster_builder.Logo_Full_Poster_Thumb;
import com.jalnotia.logomaker.app.poster_builder.Logo_Poster_Co;
import com.jalnotia.logomaker.app.poster_builder.Logo_StickerInfo;
import com.jalnotia.logomaker.app.poster_builder.Logo_Text_Info;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterBuilder;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TemplatePagerFragment extends Fragment {
    /**
     * Untyped list the adapter shows; onCreateView fills it with thumbnails, and onBindViewHolder
     * casts every entry to Logo_Full_Poster_Thumb.
     */
    public ArrayList templateList;
    public ArrayList<Logo_Poster_Co> posterList;
    /**
     * Read once when the fragment is created, so a later change of pro status is not seen by this
     * instance.
     */
    public boolean isProUser = ToastUtils.isProUser();
    /**
     * Card width in pixels, set in onCreateView before the adapter exists; onBindViewHolder
     * derives each card's height from it.
     */
    public int itemWidth;
    public ArrayList<Logo_Full_Poster_Thumb> thumbList;
    public SweetAlertDialog progressDialog;

    public static final int REQUEST_CODE_SETTINGS = 0;

    /**
     * Adapter over the given list that binds each entry as a template card with a pro badge, a
     * ratio-based size and click handling.
     */
    public final class TemplateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<Object> items;

        /**
         * Holder for a native ad slot; onCreateViewHolder builds it only for view type 1.
         */
        public final class NativeAdViewHolder extends RecyclerView.ViewHolder {
            public final FrameLayout nativeAdContainer;

            public NativeAdViewHolder(View view) {
                super(view);
                this.nativeAdContainer = view.findViewById(R.id.native_big);
            }
        }

        public final class TemplateViewHolder extends RecyclerView.ViewHolder {
            public final CardView cardView;
            public final ImageView thumbView;
            public final ImageView proBadge;
            public final ProgressBar progressBar;

            public TemplateViewHolder(View view) {
                super(view);
                this.cardView = view.findViewById(R.id.cardViewHome);
                this.thumbView = view.findViewById(R.id.iv_image);
                this.proBadge = view.findViewById(R.id.iv_pro);
                this.progressBar = view.findViewById(R.id.progressBar1);
            }
        }

        public TemplateAdapter(List<Object> list) {
            this.items = list;
        }

        @Override
        public final int getItemCount() {
            List<Object> list = this.items;
            // A null list counts as empty.
            if (list == null) {
                return 0;
            }
            return list.size();
        }

        @Override
        public final int getItemViewType(int i) {
            // The lookup throws for an index out of range; every valid index gets type 0, so each
            // row is bound as a template card.
            this.items.get(i);
            return 0;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            getItemViewType(i);
            // Each entry must be a Logo_Full_Poster_Thumb, or this cast throws.
            Logo_Full_Poster_Thumb thumb = (Logo_Full_Poster_Thumb) this.items.get(i);
            TemplateViewHolder templateViewHolder = (TemplateViewHolder) viewHolder;
            String ratio = thumb.getRatio();
            int proFlag = thumb.getPremium();
            float f = 1.0f;

            // The badge shows only when the premium flag is 1 and the user is not pro.
            if (proFlag == 1 && !TemplatePagerFragment.this.isProUser) {
                templateViewHolder.proBadge.setVisibility(View.VISIBLE);
            } else {
                templateViewHolder.proBadge.setVisibility(View.GONE);
            }

            // The ratio is stored as "width:height".
            if (ratio != null) {
                String[] split = ratio.split(":");
                // This gives height over width: "4:5" gives 5 / 4 = 1.25, so a width of 810 gives
                // a height of 1012 after the int cast. A null ratio keeps 1.0, a square. A ratio
                // without ":" or with non-numbers throws.
                f = Float.parseFloat(split[1]) / Float.parseFloat(split[0]);
            }
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    TemplatePagerFragment.this.itemWidth, (int) (TemplatePagerFragment.this.itemWidth * f));
            templateViewHolder.thumbView.requestLayout();
            templateViewHolder.thumbView.setLayoutParams(layoutParams);

            // Loads the thumbnail URL at high priority into the image view, with the card's
            // progress bar handed to the loader.
            new ProgressImageLoader(templateViewHolder.thumbView, templateViewHolder.progressBar)
                    .load(thumb.getThumbUrl(), new RequestOptions().priority(Priority.HIGH));

            View cardView = templateViewHolder.cardView;
            ViewEffects.apply(cardView);
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A non-pro user on a premium template gets a toast and nothing more. A free
                    // template, or any template for a pro user, goes to the permission check when
                    // connected. Every remaining case shows the no-network dialog.
                    if (!isProUser) {
                        if (proFlag == 1) {
                            ToastUtils.showToast(requireActivity(), "Pro template pager click");
                            return;
                        } else if (ConnectivityUtils.isConnected()) {
                            // category is read from the fragment's field when the click happens,
                            // not when the card was bound.
                            TemplatePagerFragment.checkStoragePermission(TemplatePagerFragment.this, thumb.getPostId(), category);
                            return;
                        }
                    } else if (ConnectivityUtils.isConnected()) {
                        TemplatePagerFragment.checkStoragePermission(TemplatePagerFragment.this, thumb.getPostId(), category);
                        return;
                    }
                    showNoNetworkDialog();
                }
            });
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // View type 1 gets the native ad layout; every other type gets the template card.
            if (i != 1) {
                return new TemplateViewHolder(LayoutUtils.inflate(viewGroup, R.layout.logo_new_card_list_templates, viewGroup, false));
            }
            return new NativeAdViewHolder(LayoutUtils.inflate(viewGroup, R.layout.logo_new_custom_native_ads, viewGroup, false));
        }
    }

    public String tag;

    public ArrayList<String> stickerPaths;
    public ArrayList<Logo_Text_Info> textInfoList;
    public ArrayList<Logo_StickerInfo> bgList;
    public FileCache fileCache;

    public RecyclerView recyclerView;
    public TemplateAdapter adapter;
    public Disposable disposable;
    public String categoryNo = "0";
    /**
     * Index into CategoryFragment.posterCategories for the category shown. It must be set before
     * onCreateView runs, and it defaults to 0.
     */
    public int selectedIndex;

    /**
     * Category id passed, with the template id, to PermissionsCheckListener.
     */
    public int category;
    // The template's ratio, set by TemplateJsonListener and passed to the editor.
    public String templateType;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater,
                                   ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.logo_fragment_templates_viewpager,
                viewGroup, false);

        this.fileCache = new FileCache(getActivity());


        this.templateList = new ArrayList();


        this.thumbList = new ArrayList<>();
        // getSize gives the display size in pixels; only the width is used.
        Display defaultDisplay = getActivity().getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        int screenWidth = point.x;
        this.itemWidth = screenWidth;
        // Thumbnails take three quarters of the screen width.
        int halfWidth = screenWidth / 2;
        // A width of 1080 gives 540 + 270 = 810. Integer division rounds down, so 1081 also gives
        // 810.
        this.itemWidth = halfWidth + (halfWidth / 2);
        // If anything fails here, such as selectedIndex being out of range for
        // CategoryFragment.posterCategories, the list stays without an adapter and only a toast is
        // shown.
        try {
            // A category without thumbnails keeps the empty list made above, so the adapter shows
            // nothing.
            if (CategoryFragment.posterCategories.get(this.selectedIndex).getPosterThumbs() != null) {
                this.thumbList = CategoryFragment.posterCategories.get(this.selectedIndex).getPosterThumbs();
            }

            this.recyclerView = inflate.findViewById(R.id.rvViewPagerTemplate);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            this.recyclerView.setLayoutManager(linearLayoutManager);
            ArrayList templates = this.templateList;
            ArrayList thumbs = this.thumbList;
            // addAll copies the entries into a new list, so the adapter's list is a different
            // object from the category's list.
            templates.addAll(thumbs);
            TemplateAdapter templateAdapter = new TemplateAdapter(this.templateList);
            this.adapter = templateAdapter;
            this.recyclerView.setAdapter(templateAdapter);
            if (this.thumbList.size() >= 5 && this.thumbList.size() > 10 && this.thumbList.size() > 20 && this.thumbList.size() > 30) {
                this.thumbList.size();
            }
        } catch (Exception e) {
            Toast.makeText(getActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        }
        return inflate;
    }

    /**
     * On API 33 and up this asks for media read permissions; below that it asks for external
     * storage read and write. The result goes to PermissionsCheckListener with the template id and
     * category, and request errors go to MediaPermissionErrorListener.
     */
    public static void checkStoragePermission(TemplatePagerFragment fragment, int templateId, int category) {

        Log.e("DevLog", "onClick: 16");

        DexterBuilder builder;
        PermissionRequestErrorListener errorListener;
        if (Build.VERSION.SDK_INT >= 33) {
            builder = Dexter.withActivity(fragment.getActivity())
                    .withPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO")
                    .withListener(new PermissionsCheckListener(fragment, category, templateId));
            errorListener = new MediaPermissionErrorListener(fragment);
        } else if (Build.VERSION.SDK_INT >= 33) {
            return;
        } else {
            builder = Dexter.withActivity(fragment.getActivity())
                    .withPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                    .withListener(new PermissionsCheckListener(fragment, category, templateId));
            errorListener = new MediaPermissionErrorListener(fragment);
        }
        // onSameThread delivers Dexter's callbacks on the calling thread instead of the main
        // thread; check() starts the request.
        builder.withErrorListener(errorListener).onSameThread().check();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Subscribes a CompositeCallback for this fragment to the ToastUtils event stream, so
        // events arrive only between onStart and onStop.
        app.listeners.CompositeCallback callback = new app.listeners.CompositeCallback(this);
        Disposable observer = ToastUtils.getEvents().subscribe(callback);
        this.disposable = observer;
    }

    @Override
    public final void onStop() {
        super.onStop();
        // onStop always follows onStart, so the disposable set there is present; disposing it
        // stops events while the fragment is stopped.
        this.disposable.dispose();
    }

    /**
     * Deletes children before their directory, since File.delete fails on a directory that still
     * has entries; the results of delete are ignored.
     */
    public final void deleteRecursively(File file) {
        try {
            if (file.isDirectory()) {
                // listFiles returns null when a directory cannot be read. The resulting
                // NullPointerException is caught in this call, so that entry is not deleted, but
                // its parent's loop goes on.
                for (File child : file.listFiles()) {
                    deleteRecursively(child);
                }
            }
            file.delete();
        } catch (NullPointerException e) {
        }
    }

    /**
     * The file name is <category>_<template id>.json, so 12 and 3 give 12_3.json. The response goes
     * to TemplateJsonListener and failures go to TemplateErrorCallback.
     */
    public final void loadPosterJson(int categoryId, int templateId) {
        String url = "https://cdn.example/posters/posters/" + categoryId + "_" + templateId + ".json";
        Logo_Application.getInstance().addRequest(new StringRequest(url, new TemplateJsonListener(this), new app.listeners.TemplateErrorCallback(this)));
    }

    /**
     * Creates a dot-named folder tree under the public DCIM directory: sticker, with bg and font
     * below it, plus cat0 to cat28 and art0 to art10. mkdirs also makes missing parents, and
     * existing folders are left alone. The method also renews fileCache.
     */
    public final void createStickerFolders() {

        this.fileCache = new FileCache(getActivity());
        File stickerFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/.Poster Design Stickers/sticker");
        if (!stickerFolder.exists()) {
            stickerFolder.mkdirs();
        }
        File bgFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/.Poster Design Stickers/sticker/bg");
        if (!bgFolder.exists()) {
            bgFolder.mkdirs();
        }
        File fontFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/.Poster Design Stickers/sticker/font");
        if (!fontFolder.exists()) {
            fontFolder.mkdirs();
        }
        for (int i = 0; i < 29; i++) {
            File catFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/.Poster Design Stickers/sticker/cat" + i);
            if (!catFolder.exists()) {
                catFolder.mkdirs();
            }
        }
        for (int i = 0; i < 11; i++) {
            File artFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/.Poster Design Stickers/sticker/art" + i);
            if (!artFolder.exists()) {
                artFolder.mkdirs();
            }
        }
        stickerFolder.getPath();
    }

    public final void showNoNetworkDialog() {
        // SweetDialogDismissListener handles the confirm button.
        SweetAlertDialog dialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE);
        dialog.setTitleText(getString(R.string.no_network_connected));
        dialog.setContentText(getString(R.string.make_sure_network_working));
        SweetDialogDismissListener onConfirmListener = new SweetDialogDismissListener();
        dialog.setConfirmClickListener(onConfirmListener);
        dialog.show();
    }

    /**
     * Shows a progress dialog that cannot be cancelled and keeps it in progressDialog; each call
     * replaces the reference held there.
     */
    public final void showDownloadProgress() {
        SweetAlertDialog dialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        this.progressDialog = dialog;
        dialog.getProgressHelper().setBarColor(Color.parseColor("#D81B60"));
        this.progressDialog.setTitleText(getString(R.string.downloading_templates));
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
    }

    /**
     * Explains that permissions are needed. The positive button opens this app's system details
     * page with request code 101, and the negative button just cancels.
     */
    public final void showPermissionDeniedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.needs_permissions));
        builder.setMessage(getString(R.string.grant_permissions_in_settings));
        builder.setPositiveButton(getString(R.string.go_to_settings), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                Fragment fragment = TemplatePagerFragment.this;
                ToastUtils.beforeExternalActivity();
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", fragment.getActivity().getPackageName(), null));
                fragment.startActivityForResult(intent, 101, null);
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new CancelClickListener());
        builder.show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 2000 on API 30 and up is handled here, reporting whether all-files
        // access is now granted; the 101 result from the settings page gets only the default
        // handling.
        if (requestCode == 2000 && Build.VERSION.SDK_INT >= 30) {
            if (Environment.isExternalStorageManager()) {
                Toast.makeText(getActivity(), getString(R.string.permission_allowed), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), getString(R.string.please_allow_permission), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
