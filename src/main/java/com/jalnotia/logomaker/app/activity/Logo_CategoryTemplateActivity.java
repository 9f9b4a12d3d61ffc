/*
 * Shows one home category's template thumbnails in a two-column grid, taken from
 * CategoryFragment.posterCategories at the index passed in the intent. Tapping an unlocked
 * thumbnail while online starts a Dexter media-permission check. The check's listener receives
 * this activity, the category id and the template id. loadTemplate queues a Volley request on the
 * shared Logo_Application queue, and its response goes to TemplateDataCallback. The public fields
 * (poster, texts, stickers, ratio, download URLs and two dialogs) are shared with the listener and
 * callback classes that are given this activity.
 */
package com.jalnotia.logomaker.app.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.request.RequestOptions;
import com.jalnotia.logomaker.app.Logo_Application;
import com.jalnotia.logomaker.app.R;
import com.jalnotia.logomaker.app.poster_builder.Logo_Full_Poster_Thumb;
import com.jalnotia.logomaker.app.poster_builder.Logo_Poster_Co;
import com.jalnotia.logomaker.app.poster_builder.Logo_StickerInfo;
import com.jalnotia.logomaker.app.poster_builder.Logo_Text_Info;
import com.karumi.dexter.Dexter;

import java.io.File;
import java.util.ArrayList;

import app.image.ProgressImageLoader;
import app.layout.LayoutUtils;
import app.listeners.CategoryPermissionErrorListener;
import app.listeners.CategoryPermissionListener;
import app.listeners.TemplateDataCallback;
import app.listeners.TemplateErrorListener;
import app.network.ConnectivityUtils;
import app.ui.CategoryFragment;
import app.ui.GalleryFragment;
import app.utils.ToastUtils;

/**
 * One home category's templates (extras position, cat_id, cateName). A tap checks the permissions,
 * fetches the template, downloads its images and opens the editor (TemplateDataCallback).
 */
public class Logo_CategoryTemplateActivity extends AppCompatActivity {
    public ArrayList<Logo_Poster_Co> posterCoList;
    public ArrayList<Logo_Text_Info> textInfoList;
    public ArrayList<Logo_StickerInfo> stickerInfoList;
    public String ratio;
    public ArrayList<String> downloadUrls;
    public Dialog progressDialog;
    public Dialog settingsDialog;
    public int catId;
    public String cateName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logo_activity_category_template);
        // cat_id is 0 when the extra is missing.
        catId = getIntent().getIntExtra("cat_id", 0);
        cateName = getIntent().getStringExtra("cateName");
        ((TextView) findViewById(R.id.tvCategoryTitle)).setText(cateName);
        // position indexes the static category list the home screen loaded; that list must already
        // hold the entry, or get throws.
        ArrayList<Logo_Full_Poster_Thumb> thumbs = CategoryFragment.posterCategories.get(getIntent().getIntExtra("position", 0)).getPosterThumbs();
        RecyclerView recyclerView = findViewById(R.id.rvCategoryTemplates);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutUtils.inflate(parent, R.layout.logo_new_card_list_templates, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                Logo_Full_Poster_Thumb thumb = thumbs.get(position);
                // A template is locked only when getPremium is 1 and the user is not pro. It is
                // computed on every bind, so a recycled holder shows the right badge and click
                // behaviour.
                boolean locked = thumb.getPremium() == 1 && !ToastUtils.isProUser();
                holder.itemView.findViewById(R.id.iv_pro).setVisibility(locked ? View.VISIBLE : View.GONE);
                new ProgressImageLoader((ImageView) holder.itemView.findViewById(R.id.iv_image), (ProgressBar) holder.itemView.findViewById(R.id.progressBar1))
                        .load(thumb.getThumbUrl(), new RequestOptions());
                // A locked tap only shows a toast. An unlocked tap does nothing while offline and
                // otherwise starts the permission check.
                holder.itemView.setOnClickListener(v -> {
                    if (locked) {
                        ToastUtils.showToast(Logo_CategoryTemplateActivity.this, "Pro template category click");
                    } else if (ConnectivityUtils.isConnected()) {
                        checkPermissions(thumb.getPostId());
                    }
                });
            }

            @Override
            public int getItemCount() {
                // thumbs can be null when a category has no thumbnail list, and the grid then
                // stays empty.
                return thumbs == null ? 0 : thumbs.size();
            }
        });
    }

    private void checkPermissions(int postId) {
        // onSameThread makes Dexter deliver the permission results on the thread that called
        // check.
        Dexter.withActivity(this).withPermissions(GalleryFragment.mediaPermissions())
                .withListener(new CategoryPermissionListener(this, catId, postId))
                .withErrorListener(new CategoryPermissionErrorListener(this))
                .onSameThread().check();
    }

    /** Fetches `<category>_<template>.json`; TemplateDataCallback downloads its images and opens the editor. */
    public void loadTemplate(int category, int templateId) {
        // For category 3 and template 17, the file requested is 3_17.json under the posters path.
        String url = "https://cdn.example/posters/posters/" + category + "_" + templateId + ".json";
        // Both handlers hold this activity: the response string goes to TemplateDataCallback and
        // failures go to TemplateErrorListener.
        Logo_Application.getInstance().addRequest(new StringRequest(url, new TemplateDataCallback(this), new TemplateErrorListener(this)));
    }

    public void showProgressDialog() {
        // The dialog can't be cancelled, so the user can't back out while the template loads. It
        // is kept in progressDialog so whoever finishes the load can dismiss it.
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.plzwait));
        dialog.setCancelable(false);
        dialog.show();
        progressDialog = dialog;
    }

    public void dismissPermissionDialog() {
        // Does nothing when the settings dialog was never shown or is already closed.
        if (settingsDialog != null && settingsDialog.isShowing()) {
            settingsDialog.dismiss();
        }
    }

    public void showSettingsDialog() {
        // Keeps the returned dialog so that dismissPermissionDialog can close it later.
        settingsDialog = GalleryFragment.openSettingsDialog(this);
    }

    /** Deletes a folder with its content. */
    public static void deleteDirectory(File file) {
        // listFiles returns null for a plain file or an unreadable folder, so recursion stops
        // there and only delete runs. Children go first because a folder must be empty before it
        // can be deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDirectory(child);
            }
        }
        file.delete();
    }
}
