/*
 * Robolectric tests for the home screen's size cards and the Scratch button. Setup attaches a
 * HomeFragment to a plain FragmentActivity, lays out its card list at 1080x1920 and idles the
 * looper so the card holders exist. Each test clicks a card or the button and reads the next
 * started activity. A fixed-ratio card opens the editor on an empty canvas, the custom card opens
 * nothing for an unpaid user, and Scratch starts the background picker.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnotia.logomaker.app.R;
import com.jalnotia.logomaker.app.TestSupport;
import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;
import com.jalnotia.logomaker.app.activity.Logo_SelectBGIMGActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import contentserver.ContentServer;

/** The size cards (HomeFragment) and Scratch. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private FragmentActivity activity;
    private RecyclerView cards;

    @Before
    public void setUp() {
        TestSupport.grantPermissions();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeFragment fragment = new HomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        cards = fragment.getView().findViewById(R.id.rvSizeCards);
        cards.measure(0, 0);
        cards.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sizeCardOpensEditorWithItsRatio() throws Exception {
        // Card 6 must send its ratio from HomeFragment.ratioSizes, its position as the string "6",
        // and loadUserFrame true.
        cards.findViewHolderForAdapterPosition(6).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Logo_PosterMAKERActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(HomeFragment.ratioSizes[6], started.getStringExtra("ratio"));
        assertEquals("6", started.getStringExtra("pos"));
        assertEquals(true, started.getBooleanExtra("loadUserFrame", false));
        // The editor opens an empty canvas of that ratio (16:9 here) with the server's size background.
        ContentServer.start();
        Logo_PosterMAKERActivity editor = Robolectric.buildActivity(Logo_PosterMAKERActivity.class, started).setup().get();
        TestSupport.waitFor(() -> editor.backgroundImage.getDrawable() != null);
        Bitmap canvas = ((BitmapDrawable) editor.backgroundImage.getDrawable()).getBitmap();
        // Cross-multiplying avoids integer division; for example, a 1600x900 canvas gives 16 * 900
        // = 9 * 1600 = 14400.
        assertEquals(16 * canvas.getHeight(), 9 * canvas.getWidth());
        // canvasLayout is static on the editor class, and zero children means no text or sticker
        // layer was placed.
        assertEquals(0, Logo_PosterMAKERActivity.canvasLayout.getChildCount());
    }

    @Test
    public void customCardForUnpaidUserOpensNoEditor() {
        // With the default unpaid state, the custom card at position 0 starts no activity.
        cards.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void scratchStartsTheBackgroundPicker() {
        ScratchFragment scratch = new ScratchFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, scratch).commitNow();
        scratch.getView().findViewById(R.id.btnCreateScratch).performClick();
        assertEquals(Logo_SelectBGIMGActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
