/*
 * Checks the editor's sticker panel and the sticker views it places on the canvas. Two helpers
 * find the panel by its tag "sticker_main" and pick that panel's first sticker, then collect
 * StickerView children of the canvas layout. The tests cover: that a pick adds one sticker with a
 * bitmap, that categories are neither duplicated by a view rebuild nor lost when the system
 * recreates the pages, that the sticker fetch is retried after an error, that one-finger dragging
 * works, and that stickers from the "see all" list are downloaded before being added.
 */
package com.jalnotia.logomaker.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;
import com.jalnotia.logomaker.app.poster_builder.Logo_Snap_Info;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import app.designs.StickerAdapter;
import app.ui.StickerCategoryFragment;
import app.ui.ServerContentTest;
import app.ui.StickerErrorListener;
import app.ui.StickerListFragment;
import app.ui.StickerPanelFragment;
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
        // Every test loads stickers from the server, and placing or downloading them may touch
        // storage, so both are prepared first.
        ContentServer.start();
        TestSupport.grantPermissions();
    }

    private static ArrayList<StickerView> stickers(Logo_PosterMAKERActivity editor) {
        ArrayList<StickerView> list = new ArrayList<>();
        // Only direct children of canvasLayout are scanned, in child order, and any view that is
        // not a StickerView is skipped.
        for (int i = 0; i < editor.canvasLayout.getChildCount(); i++) {
            if (editor.canvasLayout.getChildAt(i) instanceof StickerView) {
                list.add((StickerView) editor.canvasLayout.getChildAt(i));
            }
        }
        return list;
    }

    /** Picks the first sticker of the sticker panel's first category. */
    private static StickerView pickSticker(Logo_PosterMAKERActivity editor) throws InterruptedException {
        StickerPanelFragment panel = (StickerPanelFragment) editor.getSupportFragmentManager().findFragmentByTag("sticker_main");
        // The adapter is only made once the sticker catalogue arrives, so the test waits for it
        // before reading items.
        TestSupport.waitFor(() -> panel.stickerAdapter != null);
        Logo_Snap_Info category = (Logo_Snap_Info) panel.stickerAdapter.items.get(0);
        panel.stickerAdapter.onThumbClick(category, category.getBGImages().get(0));
        // The sticker is added after its image loads asynchronously, so the test waits for exactly
        // one on the canvas.
        TestSupport.waitFor(() -> stickers(editor).size() == 1);
        return stickers(editor).get(0);
    }

    @Test
    public void stickerPickedInThePanelAppearsOnTheCanvas() throws Exception {
        Logo_PosterMAKERActivity editor = TestSupport.openBlankEditor();
        StickerView sticker = pickSticker(editor);
        // A BitmapDrawable with a non-null bitmap shows the picked image was actually loaded into
        // the sticker.
        assertNotNull(((BitmapDrawable) sticker.mainImage.getDrawable()).getBitmap());
    }

    @Test
    public void panelViewMadeAgainListsEachCategoryOnce() {
        Logo_PosterMAKERActivity editor = TestSupport.openBlankEditor();
        StickerPanelFragment panel = (StickerPanelFragment) editor.getSupportFragmentManager().findFragmentByTag("sticker_main");
        TestSupport.waitFor(() -> panel.stickerAdapter != null);
        // as when the panel comes back from the back stack: the same fragment makes its view again
        editor.getSupportFragmentManager().beginTransaction().detach(panel).commitNow();
        editor.getSupportFragmentManager().beginTransaction().attach(panel).commitNow();
        assertEquals(StickerPanelFragment.stickerCategories.size(), panel.stickerAdapter.items.size());
    }

    @Test
    public void pagesRecreatedByTheSystemKeepTheirCategories() {
        // The editor-free host from ServerContentTest is reused, so the panel runs on its own
        // inside a plain frame.
        ActivityController<ServerContentTest.Host> host = Robolectric.buildActivity(ServerContentTest.Host.class).setup();
        StickerPanelFragment panel = new StickerPanelFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.custom, panel, "panel").commitNow();
        // The panel makes one page per category in its child manager. Two pages means the
        // two-category catalogue has arrived and both pages exist.
        TestSupport.waitFor(() -> panel.getChildFragmentManager().getFragments().size() == 2);
        // a rotation: the system makes the panel and its pages anew from their saved state
        host.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        StickerPanelFragment restored = (StickerPanelFragment) host.get().getSupportFragmentManager().findFragmentByTag("panel");
        ArrayList<Integer> categories = new ArrayList<>();
        for (Fragment page : restored.getChildFragmentManager().getFragments()) {
            // Each restored page has to carry its own category index out of saved state, not fall
            // back to a default.
            categories.add(((StickerListFragment) page).categoryIndex);
        }
        // The child manager's order is not what is checked, so the indices are sorted. [0, 1] then
        // requires each category exactly once.
        Collections.sort(categories);
        assertEquals(Arrays.asList(0, 1), categories);
    }

    @Test
    public void failedStickerFetchIsRepeatedAfterAPause() {
        Logo_PosterMAKERActivity editor = TestSupport.openBlankEditor();
        StickerPanelFragment panel = (StickerPanelFragment) editor.getSupportFragmentManager().findFragmentByTag("sticker_main");
        TestSupport.waitFor(() -> panel.stickerAdapter != null);
        AtomicInteger queued = new AtomicInteger();
        // A queue listener counts every request added to the shared Volley queue from this point
        // on, which shows when the retry happens.
        Logo_Application.getRequestQueue().addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                queued.incrementAndGet();
            }
        });
        // The error goes straight to the listener, as if the sticker fetch had failed.
        new StickerErrorListener(panel).onErrorResponse(new VolleyError("offline"));
        shadowOf(Looper.getMainLooper()).idle();
        // Right after the error, once posted work has run, no new request may be queued yet, so
        // the retry has to wait for a delay.
        assertEquals(0, queued.get());
        // idleFor advances the main looper's clock by 3 seconds. Exactly one request must be
        // queued by then: one retry, with a delay of at most 3 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, queued.get());
    }

    @Test
    public void oneFingerDragMovesTheSticker() throws Exception {
        Logo_PosterMAKERActivity editor = TestSupport.openBlankEditor();
        StickerView sticker = pickSticker(editor);
        // Idling lets the new sticker be laid out, so its width, height and position are real
        // before the touches.
        shadowOf(Looper.getMainLooper()).idle();
        float x = sticker.getX();
        float y = sticker.getY();
        long t = SystemClock.uptimeMillis();
        // The touch starts at the sticker's centre, in the sticker's own coordinates, so the down
        // event lands on it.
        float cx = sticker.getWidth() / 2f;
        float cy = sticker.getHeight() / 2f;
        sticker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, cx, cy, 0));
        // The finger moves 60 px right and 40 px down. All three events share the down time t, so
        // they form a single gesture.
        sticker.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, cx + 60, cy + 40, 0));
        sticker.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, cx + 60, cy + 40, 0));
        // Only half the finger's travel (30 of 60 px right, 20 of 40 px down) is required, which
        // leaves room for drag handling that does not follow the finger exactly.
        assertTrue("moved right: " + x + " -> " + sticker.getX(), sticker.getX() > x + 30);
        assertTrue("moved down: " + y + " -> " + sticker.getY(), sticker.getY() > y + 20);
    }

    @Test
    public void stickerOfAFolderListIsDownloadedThenAdded() throws Exception {
        Logo_PosterMAKERActivity editor = TestSupport.openBlankEditor();
        StickerPanelFragment panel = (StickerPanelFragment) editor.getSupportFragmentManager().findFragmentByTag("sticker_main");
        TestSupport.waitFor(() -> panel.stickerAdapter != null);
        // "see all" of the first category opens its list (StickerCategoryFragment) with a download button per sticker
        panel.stickerAdapter.onMoreClick((Logo_Snap_Info) panel.stickerAdapter.items.get(0));
        shadowOf(Looper.getMainLooper()).idle();
        StickerCategoryFragment list = (StickerCategoryFragment) editor.getSupportFragmentManager().findFragmentByTag("sticker_list");
        StickerAdapter adapter = list.bgAdapter;
        // The row is made and bound by hand for position 0, so the test does not depend on the
        // RecyclerView having laid out any children.
        StickerAdapter.StickerHolder row = (StickerAdapter.StickerHolder) adapter.onCreateViewHolder(list.bgRecycler, 0);
        adapter.onBindViewHolder(row, 0);
        row.downloadButton.performClick();
        // The download runs asynchronously, and the adapter's ready flag marks that it has
        // finished.
        TestSupport.waitFor(() -> adapter.ready);
        // Binding again after the download refreshes the row, so the click on the row below takes
        // the add path and not the download path.
        adapter.onBindViewHolder(row, 0);
        row.layout.performClick();
        TestSupport.waitFor(() -> stickers(editor).size() == 1);
    }
}
