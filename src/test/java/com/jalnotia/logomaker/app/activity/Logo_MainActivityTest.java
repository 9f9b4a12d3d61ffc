/*
 * Robolectric tests of the main screen. @Before grants permissions and builds a fresh
 * Logo_MainActivity for each test. Each test then clicks a drawer row, a tab, the settings entry
 * or back, and checks the fragment in R.id.container, the started intent or that the screen
 * finishes. shown() idles the main looper first because fragment transactions that a click commits
 * run later, on the looper.
 */
package com.jalnotia.logomaker.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.jalnotia.logomaker.app.R;
import com.jalnotia.logomaker.app.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.GalleryFragment;
import app.ui.ScratchFragment;
import contentserver.ContentServer;

/**
 * Issue 5: the main screen's drawer rows, tabs and settings entry. Issue 3: the PremiumHelper pieces behind it: the
 * settings screen shares the app's store page (ShareAppPreferenceListener), and back closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Logo_MainActivityTest {
    private Logo_MainActivity main;

    @Before
    public void openMainScreen() throws Exception {
        ContentServer.start();
        // The intro has them granted before the main screen opens; My Work checks them again.
        TestSupport.grantPermissions();
        main = Robolectric.setupActivity(Logo_MainActivity.class);
    }

    /**
     * Returns null when the container is empty; the instanceof checks then fail, while getView on
     * null throws.
     */
    private Fragment shown() {
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void drawerRowShowsItsFragment() {
        main.findViewById(R.id.ll_nav_mywork).performClick();
        assertTrue(shown() instanceof GalleryFragment);
    }

    @Test
    public void tabShowsItsFragment() {
        // Index 2 is tied to ScratchFragment here, so reordering the tabs breaks this test.
        main.tabBar.r.get(2).performClick();
        assertTrue(shown() instanceof ScratchFragment);
    }

    @Test
    public void settingsShowsTheSupportAddress() {
        main.findViewById(R.id.ll_settings_app_nav).performClick();
        View settings = shown().getView();
        // The expected text is the support string with the support email formatted in; findText
        // needs the whole label to match, not a part of it.
        assertNotNull(TestSupport.findText(settings, main.getString(R.string.ph_settings_support, main.getString(R.string.ph_support_email))));
        assertEquals(View.GONE, Logo_MainActivity.searchBar.getVisibility());
        assertEquals(main.getString(R.string.settings), Logo_MainActivity.title.getText().toString());
    }

    @Test
    public void settingsShareEntrySharesTheStorePage() {
        main.findViewById(R.id.ll_settings_app_nav).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Searching only under the container keeps the match to the settings fragment's views.
        View share = TestSupport.findText(main.findViewById(R.id.container), main.getString(R.string.ph_settings_share));
        assertNotNull(share);
        // Cleared so the intent read after the click is the one the click started, not one queued
        // earlier.
        shadowOf(main).clearNextStartedActivities();
        share.performClick();

        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the send intent as EXTRA_INTENT, the way Intent.createChooser builds
        // it.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The expected link uses getPackageName, so it follows the installed package name rather
        // than a fixed one.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + main.getPackageName()));
    }

    /** Back on the main screen runs the rate-or-exit logic (no rate dialog here) and closes the screen. */
    @Test
    public void backClosesTheMainScreen() {
        main.onBackPressed();
        // Idle so a finish posted by the back handling has run before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }
}
