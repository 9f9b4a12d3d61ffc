/*
 * Robolectric tests for the home category list and the screens it opens, run against a local
 * ContentServer that is started before each test. Setup empties the static
 * CategoryFragment.posterCategories, attaches a new fragment and polls until the server's
 * categories arrive, so every test sees loaded data. categoryRow then lays out the list and one
 * row's thumbnail list so their view holders exist. The tests follow a tap on a thumbnail, on See
 * all or on a category name to the editor, the pager or the category screen. They also feed JSON
 * straight into response listeners for the sticker-path and empty-template cases.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalnotia.logomaker.app.R;
import com.jalnotia.logomaker.app.TestSupport;
import com.jalnotia.logomaker.app.activity.Logo_CategoryTemplateActivity;
import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;
import com.jalnotia.logomaker.app.activity.Logo_ViewPagerActivity;
import com.jalnotia.logomaker.app.poster_builder.Logo_Full_Poster_Thumb;
import com.jalnotia.logomaker.app.poster_builder.Logo_Poster_Co;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.listeners.TemplateDataCallback;
import contentserver.ContentServer;

/** The home list (CategoryFragment) against the content server. */
@RunWith(RobolectricTestRunner.class)
public class CategoryFragmentTest {
    private FragmentActivity activity;
    private CategoryFragment fragment;

    @Before
    public void setUp() throws Exception {
        ContentServer.start();
        TestSupport.grantPermissions();
        // posterCategories is static and outlives a test, so it is cleared before loading;
        // otherwise the wait below could pass at once on stale data.
        CategoryFragment.posterCategories.clear();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new CategoryFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TestSupport.waitFor(() -> !CategoryFragment.posterCategories.isEmpty());
    }

    /**
     * Lays out the category list, checks that the row at position shows its category's name, and
     * returns that row's thumbnail list laid out at 1080x400 so its holders can be found.
     */
    private RecyclerView categoryRow(int position) {
        RecyclerView list = fragment.getView().findViewById(R.id.rvCategory);
        // measure(0, 0) passes UNSPECIFIED specs, layout then sets fixed bounds, and idling lets
        // the RecyclerView bind its rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull(row);
        assertEquals(CategoryFragment.posterCategories.get(position).getCategoryName(),
                ((TextView) row.itemView.findViewById(R.id.tvCategoryName)).getText().toString());
        RecyclerView thumbs = row.itemView.findViewById(R.id.rvPosterThumbs);
        thumbs.measure(0, 0);
        thumbs.layout(0, 0, 1080, 400);
        return thumbs;
    }

    @Test
    public void listShowsServerCategoriesAndThumbnails() {
        // At least two categories are needed because the other tests use positions 0 and 1.
        assertTrue(CategoryFragment.posterCategories.size() >= 2);
        RecyclerView thumbs = categoryRow(0);
        int count = CategoryFragment.posterCategories.get(0).getPosterThumbs().size();
        assertEquals(count, thumbs.getAdapter().getItemCount());
        View item = thumbs.findViewHolderForAdapterPosition(0).itemView;
        // The spinner goes once Glide has loaded (or failed to load) the server's thumbnail.
        TestSupport.waitFor(() -> item.findViewById(R.id.progressBar1).getVisibility() == View.GONE);
        assertNotNull(((ImageView) item.findViewById(R.id.iv_image)).getDrawable());
    }

    @Test
    public void templateTapOpensEditorWithItsTextsAndStickers() {
        RecyclerView thumbs = categoryRow(0);
        ArrayList<Logo_Full_Poster_Thumb> posters = CategoryFragment.posterCategories.get(0).getPosterThumbs();
        // Skips templates with getPremium() == 1 so the tap opens the editor; the first category
        // must hold at least one free template.
        int free = 0;
        while (posters.get(free).getPremium() == 1) {
            free++;
        }
        thumbs.findViewHolderForAdapterPosition(free).itemView.findViewById(R.id.cardViewHome).performClick();
        // A one-element array lets the lambda keep the intent it polled, because
        // getNextStartedActivity removes the intent from the queue.
        Intent[] started = new Intent[1];
        TestSupport.waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(Logo_PosterMAKERActivity.class.getName(), started[0].getComponent().getClassName());
        ArrayList<Logo_Poster_Co> template = started[0].getParcelableArrayListExtra("template");
        // A template from the first category is expected to carry catId 1.
        assertEquals(1, started[0].getIntExtra("catId", 0));
        assertFalse(started[0].getParcelableArrayListExtra("text").isEmpty());
        assertEquals(template.get(0).getTextInfo().size(), started[0].getParcelableArrayListExtra("text").size());
        assertFalse(started[0].getParcelableArrayListExtra("sticker").isEmpty());
        // The background has already been downloaded to a non-empty local file when the editor
        // intent is sent.
        assertTrue(new java.io.File(template.get(0).getBackImage()).length() > 0);
        // Building the editor from the same intent checks that it loads every text and sticker
        // from the extras, and that the first sticker's file is on disk.
        Logo_PosterMAKERActivity editor = Robolectric.buildActivity(Logo_PosterMAKERActivity.class, started[0]).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(template.get(0).getTextInfo().size(), editor.textInfoList.size());
        assertEquals(template.get(0).getStickerInfo().size(), editor.stickerList.size());
        assertTrue(new java.io.File(editor.stickerList.get(0).getStickerPath()).length() > 0);
    }

    /**
     * Taps See all on row 1 and returns the attached TemplatePagerFragment whose selectedIndex is
     * 1, or null if there is none.
     */
    private TemplatePagerFragment openPagerAtSecondCategory() {
        RecyclerView list = fragment.getView().findViewById(R.id.rvCategory);
        categoryRow(1);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvSeeAll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Logo_ViewPagerActivity.class.getName(), started.getComponent().getClassName());
        Logo_ViewPagerActivity pager = Robolectric.buildActivity(Logo_ViewPagerActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager viewPager = pager.findViewById(R.id.viewPagerTemplates);
        assertEquals(1, viewPager.getCurrentItem());
        TemplatePagerFragment page = null;
        // The pager may keep neighbouring pages attached, so the page is picked by selectedIndex
        // rather than by its place in the list.
        for (Fragment shown : pager.getSupportFragmentManager().getFragments()) {
            if (shown instanceof TemplatePagerFragment && ((TemplatePagerFragment) shown).selectedIndex == 1) {
                page = (TemplatePagerFragment) shown;
            }
        }
        return page;
    }

    @Test
    public void seeAllOpensThePagerAtThatCategory() {
        TemplatePagerFragment page = openPagerAtSecondCategory();
        assertEquals(CategoryFragment.posterCategories.get(1).getPosterThumbs().get(0).getThumbUrl(),
                ((Logo_Full_Poster_Thumb) page.templateList.get(0)).getThumbUrl());
    }

    @Test
    public void pagerTemplateDownloadsEachNamedStickerEvenAfterAnUnnamedOne() {
        TemplatePagerFragment page = openPagerAtSecondCategory();
        String back = "https://poster-assets.example/templates/back_2_1.png";
        // The first sticker has an empty name; stickerPaths must hold the background URL and then
        // only the named sticker's URL, prefixed with the same base as the background.
        new TemplateJsonListener(page).onResponse("{\"posters\":[{\"ratio\":\"1:1\",\"back_image\":\"" + back + "\",\"text_info\":[],"
                + "\"sticker_info\":[{\"sticker_name\":\"\"},{\"sticker_name\":\"templates/sticker_1.png\"}]}]}");
        assertEquals(Arrays.asList(back, "https://poster-assets.example/templates/sticker_1.png"), page.stickerPaths);
    }

    @Test
    public void categoryTapOpensItsTemplates() {
        RecyclerView list = fragment.getView().findViewById(R.id.rvCategory);
        categoryRow(1);
        // Tapping the name, not See all, opens the category screen; cat_id is the category's
        // string id parsed as an int.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvCategoryName).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Logo_CategoryTemplateActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Integer.parseInt(CategoryFragment.posterCategories.get(1).getCategoryId()), started.getIntExtra("cat_id", 0));
        // The category screen must show the category's name as its title and one item per
        // thumbnail.
        Logo_CategoryTemplateActivity screen = Robolectric.buildActivity(Logo_CategoryTemplateActivity.class, started).setup().get();
        assertEquals(CategoryFragment.posterCategories.get(1).getCategoryName(),
                ((TextView) screen.findViewById(R.id.tvCategoryTitle)).getText().toString());
        RecyclerView templates = screen.findViewById(R.id.rvCategoryTemplates);
        assertEquals(CategoryFragment.posterCategories.get(1).getPosterThumbs().size(), templates.getAdapter().getItemCount());
        // A template tap downloads it and opens the editor with its texts and stickers.
        templates.measure(0, 0);
        templates.layout(0, 0, 1080, 1920);
        templates.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent[] editor = new Intent[1];
        TestSupport.waitFor(() -> (editor[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(Logo_PosterMAKERActivity.class.getName(), editor[0].getComponent().getClassName());
        ArrayList<Logo_Poster_Co> template = editor[0].getParcelableArrayListExtra("template");
        assertEquals(template.get(0).getTextInfo().size(), editor[0].getParcelableArrayListExtra("text").size());
        assertFalse(editor[0].getParcelableArrayListExtra("sticker").isEmpty());
    }

    @Test
    public void emptyTemplateClosesTheProgressAndSaysSo() {
        // The category screen is built directly with position 0, without tapping through the list.
        Logo_CategoryTemplateActivity screen = Robolectric.buildActivity(Logo_CategoryTemplateActivity.class,
                new Intent(activity, Logo_CategoryTemplateActivity.class).putExtra("position", 0)).setup().get();
        // The progress dialog is shown first so the test can check that the empty response closes
        // it.
        screen.showProgressDialog();
        // The server's answer for a template with no poster in its data list.
        new TemplateDataCallback(screen).onResponse("{\"posters\": []}");
        assertFalse(screen.progressDialog.isShowing());
        assertEquals(screen.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
    }
}
