/*
 * Exercises the preview screen that shows one saved image. Each test writes a small PNG into the
 * public Pictures folder and opens the preview on it with the "uri" and "way" extras. It then
 * checks, in turn, the displayed bitmap, the share intent sent through the app's FileProvider, and
 * the home button that restarts the main screen in a cleared task.
 */
package com.jalnotia.logomaker.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import org.robolectric.RuntimeEnvironment;

import com.jalnotia.logomaker.app.activity.Logo_MainActivity;
import com.jalnotia.logomaker.app.activity.Logo_PreviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PreviewTest {

    @Before
    public void publicFoldersLieInExternalStorage() throws Exception {
        // Runs before any test writes into Environment's public folders, and the saved files below
        // all go there.
        TestSupport.publicFoldersLieInExternalStorage();
    }

    private Logo_PreviewActivity open(File file) {
        // The "uri" extra carries a plain absolute path, not a Uri string, and "way" is "Poster".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Logo_PreviewActivity.class)
                .putExtra("uri", file.getAbsolutePath()).putExtra("way", "Poster");
        return Robolectric.buildActivity(Logo_PreviewActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheSavedImage() throws Exception {
        File file = TestSupport.savePng(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Logo Maker"), "Logo_1.png");
        Logo_PreviewActivity activity = open(file);

        ImageView image = activity.findViewById(R.id.image);
        BitmapDrawable drawable = (BitmapDrawable) image.getDrawable();
        assertNotNull(drawable);
        // The preview must show the bitmap at its full saved size of 40 x 20 pixels, not a scaled
        // copy.
        assertEquals(40, drawable.getBitmap().getWidth());
        assertEquals(20, drawable.getBitmap().getHeight());
    }

    @Test
    public void whatsappButtonSendsTheImageToWhatsapp() throws Exception {
        File file = TestSupport.savePng(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Logo Maker"), "Logo_2.png");
        Logo_PreviewActivity activity = open(file);

        activity.findViewById(R.id.btnShareWhatsapp).performClick();

        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The share must be addressed to that one package, not offered through a chooser.
        assertEquals("com.whatsapp", sent.getPackage());
        // The expected Uri is built from the same file with the same provider authority, so
        // equality shows the activity shared a provider content Uri rather than the raw file.
        Uri expected = FileProvider.getUriForFile(activity, "com.jalnotia.logomaker.app.provider", file);
        assertEquals(expected, sent.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(expected.toString().startsWith("content://com.jalnotia.logomaker.app.provider/"));
    }

    @Test
    public void homeGoesBackToTheMainScreenInAFreshTask() throws Exception {
        File file = TestSupport.savePng(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Logo Maker"), "Logo_3.png");
        Logo_PreviewActivity activity = open(file);

        activity.findViewById(R.id.iVHome).performClick();

        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(Logo_MainActivity.class.getName(), main.getComponent().getClassName());
        // CLEAR_TASK has to be set, so the main screen starts in a new task instead of stacking on
        // top of the preview.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The preview also finishes itself after starting the main screen.
        assertTrue(activity.isFinishing());
    }
}
