package com.jalnotia.logomaker.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jalnotia.logomaker.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.GalleryFragment;
import app.ui.ScratchFragment;
import contentserver.ContentServer;

/** Issue 5: the main screen's drawer rows, tabs and settings entry. */
@RunWith(RobolectricTestRunner.class)
public class Logo_MainActivityTest {
    private Logo_MainActivity main;

    @Before
    public void openMainScreen() throws Exception {
        ContentServer.start();
        // The intro grants these before the main screen opens; My Work checks them again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.CAMERA);
        main = Robolectric.setupActivity(Logo_MainActivity.class);
    }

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
        main.tabBar.r.get(2).performClick();
        assertTrue(shown() instanceof ScratchFragment);
    }

    @Test
    public void settingsShowsTheSupportAddress() {
        main.findViewById(R.id.ll_settings_app_nav).performClick();
        View settings = shown().getView();
        assertTrue(showsText(settings, main.getString(R.string.ph_support_email)));
        assertEquals(View.GONE, Logo_MainActivity.searchBar.getVisibility());
        assertEquals(main.getString(R.string.settings), Logo_MainActivity.title.getText().toString());
    }

    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
