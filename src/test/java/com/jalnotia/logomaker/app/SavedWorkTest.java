/*
 * Covers the two lists of saved work, the gallery grid of exported images and the list of designs
 * kept in the image database. A helper hosts each fragment in a bare AppCompatActivity and settles
 * the main looper. The gallery test saves a file where the fragment looks for one, then checks the
 * share intent and the opening of the preview from the grid. The design tests insert one database
 * row, open that row's popup menu and call its click listener directly. They then check delete,
 * edit and share: delete must remove the list row, the database row and the file.
 */
package com.jalnotia.logomaker.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupMenu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;
import com.jalnotia.logomaker.app.activity.Logo_PreviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;

import app.data.ImageDatabase;
import app.data.SavedImageItem;
import app.ui.GalleryFragment;
import app.ui.ImportFragment;

@RunWith(RobolectricTestRunner.class)
public class SavedWorkTest {

    @Before
    public void publicFoldersLieInExternalStorage() throws Exception {
        // Runs before any test writes into Environment's public folders, where all three design
        // folders lie.
        TestSupport.publicFoldersLieInExternalStorage();
    }

    private AppCompatActivity host(Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The fragment goes into the activity's content root, and commitNow makes its view exist
        // before the method returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Idling runs the work that creating the view posted, such as adapter setup, before the
        // caller inspects the view.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void savedImageShowsInMyWorkAndOpensThePreview() throws Exception {
        // Granted before the fragment is made, so it starts with storage access already allowed.
        TestSupport.grantPermissions();
        // The file is written where GalleryFragment.savedWorkDir() points, so it is the one file
        // the grid should list.
        File image = TestSupport.savePng(GalleryFragment.savedWorkDir(), "Logo_7.png");

        GalleryFragment fragment = new GalleryFragment();
        AppCompatActivity activity = host(fragment);
        // The file list is filled asynchronously, so the test waits for it before reading the
        // adapter.
        TestSupport.waitFor(() -> fragment.files != null);
        GridView grid = fragment.gridView;
        assertEquals(1, grid.getAdapter().getCount());
        // the cell's picture has a height, so Glide loads the saved file into it
        TestSupport.waitFor(() -> grid.getChildCount() == 1);
        // The cell's ImageView is taken as the first child of the cell's root layout.
        ImageView picture = (ImageView) ((ViewGroup) grid.getChildAt(0)).getChildAt(0);
        assertTrue(picture.getHeight() > 0);
        TestSupport.waitFor(() -> picture.getDrawable() != null);

        // its share button sends the file as a content Uri that the receiving app may read
        grid.getChildAt(0).findViewById(R.id.imgSharePoster).performClick();
        // The started intent is a wrapper, and the actual send intent sits in its EXTRA_INTENT, as
        // Intent.createChooser builds it.
        Intent shared = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content", ((Uri) shared.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        // Without the read-grant flag, the receiving app could not open the content Uri.
        assertTrue((shared.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // A null view with position 0 triggers the grid's item click listener for the single cell.
        grid.performItemClick(null, 0, 0);

        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(Logo_PreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The "uri" extra is parsed and only its path compared, so either a file Uri string or a
        // bare path matches the saved file.
        assertEquals(image.getAbsolutePath(), Uri.parse(preview.getStringExtra("uri")).getPath());
        assertEquals("Gallery", preview.getStringExtra("way"));
        Logo_PreviewActivity opened = Robolectric.buildActivity(Logo_PreviewActivity.class, preview).setup().get();
        // The preview opened from the gallery must resolve the same file as the one saved.
        assertEquals(image.getAbsolutePath(), opened.file.getAbsolutePath());
    }

    /** Saves a design whose picture is at path, shows My Edit and picks menuItem in the design's menu. */
    private ImportFragment pickInTheDesignsMenu(String path, int menuItem) {
        // Inserted straight into the database as a "USER" design, so the fragment reads it back as
        // the only item.
        SavedImageItem item = new SavedImageItem();
        item.path = path;
        item.type = "USER";
        ImageDatabase database = new ImageDatabase(RuntimeEnvironment.getApplication());
        database.insert(item);
        // Closing the database before the fragment is hosted means it reads through its own
        // connection.
        database.close();

        ImportFragment fragment = new ImportFragment();
        host(fragment);
        // Exactly one row, so adapter position 0 is the design just inserted.
        assertEquals(1, fragment.recyclerView.getAdapter().getItemCount());
        ((ImportFragment.ImagesAdapter.ImageViewHolder) fragment.recyclerView.findViewHolderForAdapterPosition(0)).menuAnchor.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's listener directly with the chosen menu item, the same path a tap on
        // that item takes.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(menuItem));
        return fragment;
    }

    @Test
    public void deletingADesignRemovesItFromMyEditAndTheDatabase() throws Exception {
        // The thumbnail lives in the hidden Mydesigns folder under DCIM, and the delete test
        // checks that the file itself is gone.
        File thumb = TestSupport.savePng(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                ".Poster Maker Stickers/Mydesigns"), "thumb-1.png");
        ImportFragment fragment = pickInTheDesignsMenu(thumb.getAbsolutePath(), R.id.DeleteTemplate);
        // Deleting first asks for confirmation in a dialog, and the dialog's delete button
        // performs it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDelete).performClick();
        // Idling lets the list refresh run before the counts are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, fragment.recyclerView.getAdapter().getItemCount());
        ImageDatabase database = new ImageDatabase(RuntimeEnvironment.getApplication());
        assertTrue(database.readAll().isEmpty());
        database.close();
        assertFalse(thumb.exists());
    }

    @Test
    public void editOpensTheEditorOnThatDesign() throws Exception {
        File thumb = TestSupport.savePng(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                ".Poster Maker Stickers/Mydesigns"), "thumb-2.png");
        ImportFragment fragment = pickInTheDesignsMenu(thumb.getAbsolutePath(), R.id.EditTemplate);

        Intent editor = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(Logo_PosterMAKERActivity.class.getName(), editor.getComponent().getClassName());
        // The editor must receive the design's list position (0 here), with -1 as the default that
        // would show a missing extra. It must also receive a "Temp_Type" extra whose value equals
        // its own key.
        assertEquals(0, editor.getIntExtra("position", -1));
        assertEquals("Temp_Type", editor.getStringExtra("Temp_Type"));
    }

    @Test
    public void shareSendsADesignKeptUnderARawPath() throws Exception {
        File raw = TestSupport.savePng(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                ".Poster Maker Stickers/category1"), "raw1-3.png");
        // The stored path here is a file Uri string rather than a plain path, so the share code
        // has to accept that form too.
        ImportFragment fragment = pickInTheDesignsMenu(Uri.fromFile(raw).toString(), R.id.ShareTemplate);

        // the design's picture is loaded from its file, then sent as a content Uri
        TestSupport.waitFor(() -> shadowOf(fragment.requireActivity()).peekNextStartedActivity() != null);
        Intent shared = shadowOf(fragment.requireActivity()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content", ((Uri) shared.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }
}
