/*
 * Shows the template categories downloaded as JSON into the shared static posterCategories list,
 * as one vertical row per category, each with its own horizontal list of thumbnails. onCreateView
 * gives the outer adapter that same list and starts loadContent. The response refills the list in
 * place and calls refreshList, so notifyDataSetChanged is enough to redraw. Between onStart and
 * onStop, a subscription to the premium events updates isPremium and redraws, so pro badges appear
 * or vanish. openTemplate hands a tapped thumbnail to TemplatePermissionListener, while
 * loadTemplate fetches a template's JSON, downloads its images through ImageSaver and gives the
 * local paths to the editor.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jalnotia.logomaker.app.Logo_Application;
import com.jalnotia.logomaker.app.R;
import com.jalnotia.logomaker.app.activity.Logo_CategoryTemplateActivity;
import com.jalnotia.logomaker.app.poster_builder.Logo_Full_Poster_Thumb;
import com.jalnotia.logomaker.app.poster_builder.Logo_Poster_Co;
import com.jalnotia.logomaker.app.poster_builder.Logo_Poster_Data_List;
import com.jalnotia.logomaker.app.poster_builder.Logo_Poster_Datas;
import com.jalnotia.logomaker.app.poster_builder.Logo_StickerInfo;
import com.karumi.dexter.Dexter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.effects.ViewEffects;
import app.image.ProgressImageLoader;
import app.layout.LayoutUtils;
import app.listeners.DownloadCompleteListener;
import app.listeners.RoutedListener;
import app.logo.poster.ImageSaver;
import app.utils.ToastUtils;
import cn.pedant.SweetAlert.SweetAlertDialog;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Home tab: the template categories from the content server, each a row of poster thumbnails.
 * A thumbnail opens its template in the editor; a category title or "see all" opens its templates.
 */
public class CategoryFragment extends Fragment {
    /** The categories and their posters, as the server sent them (also read by the template screens). */
    public static ArrayList<Logo_Poster_Data_List> posterCategories = new ArrayList<>();

    /** Whether the user has bought premium: no pro badges, no ads. */
    public boolean isPremium = ToastUtils.isProUser();
    /**
     * Captured in onCreateView, so it is null before the view has been created.
     */
    public Activity parentActivity;
    public CategoryAdapter adapter;
    /**
     * Replaced by every showLoading call; dismissLoading closes only the latest dialog.
     */
    public SweetAlertDialog progressDialog;
    /**
     * Made in onStart and disposed in onStop, so premium events reach the fragment only while it
     * is started.
     */
    public Disposable disposable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.logo_fragment_category, container, false);
        parentActivity = getActivity();
        RecyclerView recyclerView = view.findViewById(R.id.rvCategory);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter keeps a reference to the static list, not a copy, so loadContent's clear and
        // addAll show up on the next notifyDataSetChanged.
        adapter = new CategoryAdapter(this, posterCategories);
        recyclerView.setAdapter(adapter);
        // Runs on every view creation, so coming back to this tab fetches the categories again.
        loadContent();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A premium change rebinds every row, which builds new thumbnail adapters that read
        // isPremium again for the badge.
        disposable = ToastUtils.getEvents().subscribe(premium -> {
            isPremium = premium;
            refreshList();
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the subscribe in onStart, so a stopped fragment no longer redraws on premium
        // changes.
        disposable.dispose();
    }

    /** Fetches the category and poster list; errors go to RoutedListener, which reloads. */
    public void loadContent() {
        Logo_Application.getInstance().addRequest(new StringRequest("https://cdn.example/posters/posters/category.json", response -> {
            // The list is cleared and refilled in place rather than replaced, because the adapter
            // and the template screens hold this same list object.
            posterCategories.clear();
            // The body must be a JSON array of categories; Arrays.asList wraps the parsed array so
            // addAll copies the entries in response order.
            posterCategories.addAll(Arrays.asList(new Gson().fromJson(response, Logo_Poster_Data_List[].class)));
            refreshList();
        }, new RoutedListener(this, 0)));
    }

    public void reloadData() {
        loadContent();
    }

    public void refreshList() {
        // Does nothing until onCreateView has set the adapter.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void showNoInternetDialog() {
        SweetAlertDialog dialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE);
        dialog.setTitleText(getString(R.string.no_network_connected));
        dialog.setContentText(getString(R.string.make_sure_network_working));
        dialog.setConfirmClickListener(new RetryClickListener(this));
        dialog.show();
    }

    public void showOfflineMessage() {
        Toast.makeText(getActivity(), getString(R.string.make_sure_network_working), Toast.LENGTH_SHORT).show();
    }

    public void showPermissionSettingsDialog() {
        GalleryFragment.openSettingsDialog(getActivity());
    }

    /** Asks for the media (API 33+) or storage permissions, then downloads the template and opens the editor. */
    public static void openTemplate(CategoryFragment fragment, int postId, int position, String categoryName) {
        // Dexter checks all listed permissions in one request and reports to
        // TemplatePermissionListener, which gets the post id, position and category name to go on
        // with; onSameThread runs the callbacks on the calling thread.
        Dexter.withActivity(fragment.getActivity()).withPermissions(GalleryFragment.mediaPermissions())
                .withListener(new TemplatePermissionListener(fragment, postId, position, categoryName))
                .withErrorListener(error -> Toast.makeText(fragment.getActivity(), fragment.getString(R.string.error_occurred), Toast.LENGTH_SHORT).show())
                .onSameThread().check();
    }

    /** The folder the template's images are downloaded to, emptied first. */
    public void prepareStorage() {
        // The same DCIM subfolder that loadTemplate gives ImageSaver as its download destination.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), ".PosterResorces");
        // Deleting the folder first leaves only the next template's images in it; mkdirs then
        // creates it again, empty.
        Logo_CategoryTemplateActivity.deleteDirectory(folder);
        folder.mkdirs();
    }

    public void showLoading() {
        progressDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.getProgressHelper().setBarColor(Color.parseColor("#D81B60"));
        progressDialog.setTitleText(getString(R.string.downloading_templates));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    private void dismissLoading() {
        // Does nothing when showLoading never ran or the dialog is already closed, so every exit
        // path of loadTemplate can call it.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Fetches `<category id>_<post id>.json`, downloads its background and stickers and opens the
     * editor with the template, its texts and its stickers (as TemplatePagerFragment does).
     */
    public void loadTemplate(int postId, int position, String categoryName) {
        // The id is looked up by name in the loaded list; if no category has this name it stays
        // "0", and if several do, the last one wins.
        String categoryId = "0";
        for (Logo_Poster_Data_List category : posterCategories) {
            if (category.getCategoryName().equals(categoryName)) {
                categoryId = category.getCategoryId();
            }
        }
        // For example, category id 12 and post 5 give the file name 12_5.json.
        String url = "https://cdn.example/posters/posters/" + categoryId + "_" + postId + ".json";
        Logo_Application.getInstance().addRequest(new StringRequest(url, response -> {
            try {
                // Only the first poster of the response is used; an empty list throws
                // IndexOutOfBoundsException, which the catch below handles.
                ArrayList<Logo_Poster_Co> posters = new Gson().fromJson(response, Logo_Poster_Datas.class).getPosters();
                ArrayList<Logo_StickerInfo> stickers = posters.get(0).getStickerInfo();
                ArrayList<String> urls = new ArrayList<>();
                // The background goes first in the download list, followed by the sticker images
                // in sticker order.
                urls.add(posters.get(0).getBackImage());
                for (Logo_StickerInfo sticker : stickers) {
                    // Stickers with an empty image name get no download, so urls can hold fewer
                    // than stickers.size() + 1 entries; a null name throws NullPointerException,
                    // which the catch handles.
                    if (!sticker.getImageName().equals("")) {
                        urls.add("https://poster-assets.example/" + sticker.getImageName());
                    }
                }
                String folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/.PosterResorces/";
                // ImageSaver downloads the urls into the folder and calls back with the local
                // paths. On success the loading dialog closes before the editor opens; on failure
                // it only closes, and no message is shown.
                ImageSaver.getInstance(getActivity()).execute(new ImageSaver.SaveRequest(this, ImageSaver.SaveMode.DOWNLOAD, urls, folder, new ImageSaver.SaveListener() {
                    @Override
                    public void onSaveSuccess(ArrayList<String> localPaths) {
                        dismissLoading();
                        DownloadCompleteListener.openEditor(getActivity(), posters, categoryName, localPaths);
                    }

                    @Override
                    public void onSaveFailed(ImageSaver.SaveError saveError) {
                        dismissLoading();
                    }
                }));
            } catch (JsonSyntaxException | NullPointerException | IndexOutOfBoundsException e) {
                // A malformed or empty template: as a failed request, and the user is told.
                dismissLoading();
                Toast.makeText(getActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        }, error -> dismissLoading()));
    }

    /** The list of categories: a title with "see all" and a row of thumbnails each. */
    public static final class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.RowHolder> {
        /**
         * items is the same object as posterCategories, so it reflects every refill by
         * loadContent.
         */
        public final CategoryFragment outer;
        public final ArrayList<Logo_Poster_Data_List> items;

        public CategoryAdapter(CategoryFragment outer, ArrayList<Logo_Poster_Data_List> items) {
            this.outer = outer;
            this.items = items;
        }

        public static final class RowHolder extends RecyclerView.ViewHolder {
            public final TextView title;
            public final TextView seeAll;
            public final RecyclerView thumbs;

            public RowHolder(View view) {
                super(view);
                title = view.findViewById(R.id.tvCategoryName);
                seeAll = view.findViewById(R.id.tvSeeAll);
                thumbs = view.findViewById(R.id.rvPosterThumbs);
                // The horizontal layout manager is set once per holder, while the thumbnail
                // adapter is replaced on every bind.
                thumbs.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.HORIZONTAL, false));
            }
        }

        @Override
        public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RowHolder(LayoutUtils.inflate(parent, R.layout.logo_item_category_row, parent, false));
        }

        @Override
        public void onBindViewHolder(RowHolder holder, int position) {
            Logo_Poster_Data_List category = items.get(position);
            holder.title.setText(category.getCategoryName());
            holder.title.setOnClickListener(new PermissionOnClickListener(this, position));
            holder.seeAll.setOnClickListener(new SeeAllClickListener(this, position));
            // A new thumbnail adapter on every bind means a recycled row shows the category now at
            // this position, along with the current premium state.
            holder.thumbs.setAdapter(new PosterThumbAdapter(outer, category.getCategoryName(), category.getPosterThumbs()));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /** One category's thumbnails; a tap opens the template (PosterThumbClickListener). */
    public static final class PosterThumbAdapter extends RecyclerView.Adapter<PosterThumbAdapter.ThumbHolder> {
        public final CategoryFragment fragment;
        public final String categoryName;
        public final ArrayList<Logo_Full_Poster_Thumb> thumbs;

        public PosterThumbAdapter(CategoryFragment fragment, String categoryName, ArrayList<Logo_Full_Poster_Thumb> thumbs) {
            this.fragment = fragment;
            this.categoryName = categoryName;
            this.thumbs = thumbs;
        }

        public static final class ThumbHolder extends RecyclerView.ViewHolder {
            public final View cardView;
            public final ImageView thumbView;
            public final ImageView proBadge;
            public final ProgressBar progressBar;

            public ThumbHolder(View view) {
                super(view);
                cardView = view.findViewById(R.id.cardViewHome);
                thumbView = view.findViewById(R.id.iv_image);
                proBadge = view.findViewById(R.id.iv_pro);
                progressBar = view.findViewById(R.id.progressBar1);
            }
        }

        @Override
        public ThumbHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ThumbHolder(LayoutUtils.inflate(parent, R.layout.logo_new_card_list_templates, parent, false));
        }

        @Override
        public void onBindViewHolder(ThumbHolder holder, int position) {
            Logo_Full_Poster_Thumb thumb = thumbs.get(position);
            // The badge shows only for templates flagged premium (value 1) while the user has not
            // bought premium.
            holder.proBadge.setVisibility(thumb.getPremium() == 1 && !fragment.isPremium ? View.VISIBLE : View.GONE);
            // The ratio is "w:h". The view keeps its layout height and gets a width scaled to
            // match, so ratio 4:5 with height 200 gives width 200 * 4 / 5 = 160.
            String[] ratio = thumb.getRatio().split(":");
            int height = holder.thumbView.getLayoutParams().height;
            holder.thumbView.setLayoutParams(new RelativeLayout.LayoutParams(
                    (int) (height * Float.parseFloat(ratio[0]) / Float.parseFloat(ratio[1])), height));
            // HIGH priority lets Glide start these thumbnail loads ahead of lower-priority
            // requests.
            new ProgressImageLoader(holder.thumbView, holder.progressBar).load(thumb.getThumbUrl(), new RequestOptions().priority(Priority.HIGH));
            ViewEffects.apply(holder.cardView);
            // The premium flag is handed to PosterThumbClickListener together with the thumb and
            // its position.
            holder.cardView.setOnClickListener(new PosterThumbClickListener(this, thumb, position, thumb.getPremium()));
        }

        @Override
        public int getItemCount() {
            // A category without a thumbnail list shows an empty row instead of failing.
            return thumbs == null ? 0 : thumbs.size();
        }
    }
}
