/*
 * Drives the intro to page index 2, clicks finish, and checks that the main screen was started,
 * the intro is finishing and the first-run flag is stored. It then builds the main screen from
 * that same intent and waits for the category list to fill.
 */
package com.jalnotia.logomaker.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jalnotia.logomaker.app.R;
import com.jalnotia.logomaker.app.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.prefs.PreferenceHelper;
import app.ui.CategoryFragment;
import contentserver.ContentServer;

/** Issue 5: the intro's finish button, with the permissions granted and the device online, opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class Logo_GradientBGExampleActivityTest {

    @Test
    public void finishOpensTheMainScreenWithTheCategories() throws Exception {
        ContentServer.start();
        TestSupport.grantPermissions();
        Logo_GradientBGExampleActivity intro = Robolectric.setupActivity(Logo_GradientBGExampleActivity.class);

        intro.d.setCurrentItem(2);
        intro.f.performClick();

        // getNextStartedActivity takes the first intent the intro started; a null here would fail
        // on getComponent.
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(Logo_MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(intro.isFinishing());
        assertEquals(1, PreferenceHelper.sharedPreferences.getInt("isFirstTimeINTRO", 0));

        // The static list keeps what earlier tests in the same run loaded, so it is emptied first;
        // only this screen's load can then end the wait.
        CategoryFragment.posterCategories.clear();
        Logo_MainActivity main = Robolectric.buildActivity(Logo_MainActivity.class, next).setup().get();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CategoryFragment);
        TestSupport.waitFor(() -> !CategoryFragment.posterCategories.isEmpty());
    }
}
