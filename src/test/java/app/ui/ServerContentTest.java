/*
 * Checks that the background and sticker panels each fetch their catalogue on their own once they
 * are attached, and that the parsed categories land in the panels' static lists. A minimal host
 * activity gives both fragments a container and the callback interface they need. The static lists
 * are cleared before each test, and the test then polls until both are non-null.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.jalnotia.logomaker.app.R;
import com.jalnotia.logomaker.app.TestSupport;
import com.jalnotia.logomaker.app.poster_builder.Logo_Main_BG_Image;

import java.util.ArrayList;

import app.callbacks.EditorHostCallback;
import contentserver.ContentServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The editor's background and sticker panels fetch backgroundlatest.json and sticker.json through
 * Logo_Application's Volley queue from the stand-in server, and the catalogues parse into the models.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerContentTest {
    /** Stands in for the editor, which hosts both panels. */
    public static class Host extends AppCompatActivity implements EditorHostCallback {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so that the AppCompat views inflated by the
            // fragments find the attributes they resolve at creation.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout frame = new FrameLayout(this);
            // Fragments are added by container id, so this frame's id is the one every transaction
            // in these tests targets.
            frame.setId(android.R.id.custom);
            setContentView(frame);
        }

        /**
         * The test never checks category lists or sticker picks, so both callbacks do nothing.
         */
        @Override
        public void showCategoryList(int type, String color, ArrayList list) {
        }

        @Override
        public void onStickerSelected(int type, String path, String colorType) {
        }
    }

    @Before
    public void startServer() throws Exception {
        // The server must be running before any panel is attached, because each panel fires its
        // request as soon as it is created.
        ContentServer.start();
        // Both catalogues are static, so they are cleared here. Otherwise the waitFor below could
        // pass on a list left by an earlier test, without any fetch having happened.
        BackgroundFragment.backgroundImages = null;
        StickerPanelFragment.stickerCategories = null;
    }

    @Test
    public void panelsLoadTheirCataloguesFromTheServer() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        BackgroundFragment backgroundPanel = new BackgroundFragment();
        StickerPanelFragment stickerPanel = new StickerPanelFragment();
        // commitNow attaches both fragments at once, so both requests are already in flight when
        // polling begins.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.custom, backgroundPanel)
                .add(android.R.id.custom, stickerPanel)
                .commitNow();
        // The responses arrive asynchronously and are the only thing that sets these fields, so
        // polling for both to be non-null is what shows that both fetches finished.
        TestSupport.waitFor(() -> BackgroundFragment.backgroundImages != null && StickerPanelFragment.stickerCategories != null);

        ArrayList<Logo_Main_BG_Image> backgrounds = BackgroundFragment.backgroundImages;
        assertNotNull(backgrounds);
        assertEquals(2, backgrounds.size());
        // get(1) is the second category in the served order, and get(1) in the next line is that
        // category's second image.
        assertEquals("Pastel", backgrounds.get(1).getCategoryName());
        assertEquals("bg/pastel/sky.png", backgrounds.get(1).getCategoryList().get(1).getImageUrl());
        // The panel makes one tab per parsed category, so the tab count must match the two
        // categories above.
        assertEquals(2, backgroundPanel.tabLayout.getTabCount());

        ArrayList<Logo_Main_BG_Image> stickers = StickerPanelFragment.stickerCategories;
        assertNotNull(stickers);
        assertEquals("Badges", stickers.get(1).getCategoryName());
        assertEquals("stickers/shapes/blue.png", stickers.get(0).getCategoryList().get(0).getImageUrl());
        assertEquals(2, stickerPanel.tabLayout.getTabCount());
    }
}
