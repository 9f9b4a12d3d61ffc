package com.jalnotia.logomaker.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnotia.logomaker.app.activity.Logo_MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Issue 3: the PremiumHelper pieces behind the main screen: the settings screen of the drawer shares the app's store
 * page (ShareAppPreferenceListener), and back closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsShareTest {

    @Test
    public void settingsShareEntrySharesTheStorePage() throws Exception {
        contentserver.ContentServer.start();
        Logo_MainActivity activity = Robolectric.buildActivity(Logo_MainActivity.class).setup().get();
        activity.findViewById(R.id.ll_settings_app_nav).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        View share = findText(activity.findViewById(R.id.container), activity.getString(R.string.ph_settings_share));
        assertNotNull(share);
        shadowOf(activity).clearNextStartedActivities();
        share.performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + activity.getPackageName()));
    }

    /** Back on the main screen runs the rate-or-exit logic (no rate dialog here) and closes the screen. */
    @Test
    public void backClosesTheMainScreen() throws Exception {
        contentserver.ContentServer.start();
        Logo_MainActivity activity = Robolectric.buildActivity(Logo_MainActivity.class).setup().get();
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
