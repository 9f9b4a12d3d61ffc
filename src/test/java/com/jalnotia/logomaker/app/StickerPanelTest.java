package com.jalnotia.logomaker.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;
import com.jalnotia.logomaker.app.activity.Logo_SelectBGIMGActivity;
import com.jalnotia.logomaker.app.poster_builder.Logo_Snap_Info;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import app.ui.BackgroundFragment;
import app.designs.StickerAdapter;
import app.ui.BgImageFragment;
import app.ui.StickerListFragment2;
import contentserver.ContentServer;
import sticker.StickerView;

/**
 * Issue 10: a sticker picked in the editor's sticker panel appears on the canvas, and one finger
 * drags it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerPanelTest {

    @Before
    public void setUp() throws Exception {
        ContentServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A blank 1:1 design, as a size card opens it. */
    private static Logo_PosterMAKERActivity openEditor() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Logo_PosterMAKERActivity.class)
                .putExtra("ratio", "1:1").putExtra("loadUserFrame", true).putExtra("profile", "")
                .putExtra("hex", "").putExtra("pos", "1");
        return Robolectric.buildActivity(Logo_PosterMAKERActivity.class, intent).setup().get();
    }

    /** Runs the main looper (Volley, downloads and posts report there) until done. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static ArrayList<StickerView> stickers(Logo_PosterMAKERActivity editor) {
        ArrayList<StickerView> list = new ArrayList<>();
        for (int i = 0; i < editor.canvasLayout.getChildCount(); i++) {
            if (editor.canvasLayout.getChildAt(i) instanceof StickerView) {
                list.add((StickerView) editor.canvasLayout.getChildAt(i));
            }
        }
        return list;
    }

    /** Picks the first sticker of the sticker panel's first category. */
    private static StickerView pickSticker(Logo_PosterMAKERActivity editor) throws InterruptedException {
        StickerListFragment2 panel = (StickerListFragment2) editor.getSupportFragmentManager().findFragmentByTag("sticker_main");
        waitFor(() -> panel.stickerAdapter != null);
        Logo_Snap_Info category = (Logo_Snap_Info) panel.stickerAdapter.items.get(0);
        panel.stickerAdapter.onThumbClick(category, category.getBGImages().get(0));
        waitFor(() -> stickers(editor).size() == 1);
        return stickers(editor).get(0);
    }

    @Test
    public void stickerPickedInThePanelAppearsOnTheCanvas() throws Exception {
        Logo_PosterMAKERActivity editor = openEditor();
        StickerView sticker = pickSticker(editor);
        assertNotNull(((BitmapDrawable) sticker.mainImage.getDrawable()).getBitmap());
    }

    @Test
    public void oneFingerDragMovesTheSticker() throws Exception {
        Logo_PosterMAKERActivity editor = openEditor();
        StickerView sticker = pickSticker(editor);
        shadowOf(Looper.getMainLooper()).idle();
        float x = sticker.getX();
        float y = sticker.getY();
        long t = SystemClock.uptimeMillis();
        float cx = sticker.getWidth() / 2f;
        float cy = sticker.getHeight() / 2f;
        sticker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, cx, cy, 0));
        sticker.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, cx + 60, cy + 40, 0));
        sticker.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, cx + 60, cy + 40, 0));
        assertTrue("moved right: " + x + " -> " + sticker.getX(), sticker.getX() > x + 30);
        assertTrue("moved down: " + y + " -> " + sticker.getY(), sticker.getY() > y + 20);
    }

    @Test
    public void stickerOfAFolderListIsDownloadedThenAdded() throws Exception {
        Logo_PosterMAKERActivity editor = openEditor();
        StickerListFragment2 panel = (StickerListFragment2) editor.getSupportFragmentManager().findFragmentByTag("sticker_main");
        waitFor(() -> panel.stickerAdapter != null);
        // "see all" of the first category opens its list (BgImageFragment) with a download button per sticker
        panel.stickerAdapter.onMoreClick((Logo_Snap_Info) panel.stickerAdapter.items.get(0));
        shadowOf(Looper.getMainLooper()).idle();
        BgImageFragment list = (BgImageFragment) editor.getSupportFragmentManager().findFragmentByTag("sticker_list");
        StickerAdapter adapter = list.bgAdapter;
        StickerAdapter.StickerHolder row = (StickerAdapter.StickerHolder) adapter.onCreateViewHolder(list.bgRecycler, 0);
        adapter.onBindViewHolder(row, 0);
        row.downloadButton.performClick();
        waitFor(() -> adapter.ready);
        adapter.onBindViewHolder(row, 0);
        row.layout.performClick();
        waitFor(() -> stickers(editor).size() == 1);
    }
}
