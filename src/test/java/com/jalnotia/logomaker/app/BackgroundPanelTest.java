/*
 * Drives the editor's background choices from end to end and checks the bitmap that ends up in the
 * editor's background view. A server background picked from the panel and a gallery photo both
 * pass through the uCrop activity. The crop helper runs that activity for real on the captured
 * intent and returns its result to the caller. The other tests cover two things: a detach/attach
 * cycle must not duplicate categories, and a plain colour fill must keep the square canvas square.
 */
package com.jalnotia.logomaker.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;
import com.jalnotia.logomaker.app.activity.Logo_SelectBGIMGActivity;
import com.jalnotia.logomaker.app.poster_builder.Logo_Snap_Info;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.ui.BackgroundFragment;
import contentserver.ContentServer;

/**
 * Issue 11: a server background picked in the editor's background panel, and a gallery photo
 * through the crop (Logo_SelectBGIMGActivity), become the canvas background.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundPanelTest {

    @Before
    public void setUp() throws Exception {
        // Each test opens screens that fetch from the server or read storage, so both are prepared
        // before every test.
        ContentServer.start();
        TestSupport.grantPermissions();
    }

    /** Runs the crop screen the activity started (request 69) and hands its result back. */
    private static void crop(Activity activity) throws InterruptedException {
        // The crop intent can be started after the click returns, so this polls for it with peek,
        // which does not consume it.
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(69, request.requestCode);
        // The real UCropActivity runs on the captured intent, and cropAndFinish sets its result
        // from the image data in that intent.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, request.intent).setup().get();
        cropper.cropAndFinish();
        // Hands the cropper's result code and data back to the activity that requested the crop,
        // as the system would. The idle() call then runs whatever the activity posts in response.
        shadowOf(activity).receiveResult(request.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Bitmap background(Logo_PosterMAKERActivity editor) {
        // Assumes the background view holds a BitmapDrawable. Any other drawable makes the cast
        // throw, which fails the test.
        return ((BitmapDrawable) editor.backgroundImage.getDrawable()).getBitmap();
    }

    @Test
    public void serverBackgroundPickedInThePanelBecomesTheCanvasBackground() throws Exception {
        Logo_PosterMAKERActivity editor = TestSupport.openBlankEditor();
        BackgroundFragment panel = (BackgroundFragment) editor.getSupportFragmentManager().findFragmentByTag("inback_category_frgm");
        // The adapter only exists after the background catalogue arrives, so the test waits for it
        // before reading items.
        TestSupport.waitFor(() -> panel.thumbnailAdapter != null);
        Logo_Snap_Info category = (Logo_Snap_Info) panel.thumbnailAdapter.items.get(0);
        // "Colours": red.png first
        panel.thumbnailAdapter.onThumbClick(category, category.getBGImages().get(0));
        // Picking a server background opens the crop first, so the background is only set after
        // the crop result comes back.
        crop(editor);
        Bitmap bg = background(editor);
        // the placeholder is a plain red (the blank canvas is 0xFF8B427E)
        int pixel = bg.getPixel(bg.getWidth() / 2, bg.getHeight() / 2);
        // Loose thresholds tolerate resampling and compression during the crop, and the failure
        // message shows the actual pixel in hex.
        assertTrue(Integer.toHexString(pixel), Color.red(pixel) > 180 && Color.green(pixel) < 90 && Color.blue(pixel) < 90);
    }

    @Test
    public void panelViewMadeAgainListsEachCategoryOnce() {
        Logo_PosterMAKERActivity editor = TestSupport.openBlankEditor();
        BackgroundFragment panel = (BackgroundFragment) editor.getSupportFragmentManager().findFragmentByTag("inback_category_frgm");
        TestSupport.waitFor(() -> panel.thumbnailAdapter != null);
        // as when the panel comes back from the back stack: the same fragment makes its view again
        editor.getSupportFragmentManager().beginTransaction().detach(panel).commitNow();
        editor.getSupportFragmentManager().beginTransaction().attach(panel).commitNow();
        // One adapter item per category, so a doubled list would give twice the catalogue size.
        assertEquals(BackgroundFragment.backgroundImages.size(), panel.thumbnailAdapter.items.size());
    }

    /** On a 1080 x 1920 phone, where the blank 1:1 canvas (1080 px) fits the screen's width. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void colourBackgroundKeepsTheCanvasSize() {
        Logo_PosterMAKERActivity editor = TestSupport.openBlankEditor();
        // The button opens a colour dialog, and its positive button applies the colour shown,
        // which gives a solid-colour background.
        editor.findViewById(R.id.btnColorBackgroundPic).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap bg = background(editor);
        // The blank canvas is 1:1, so the colour bitmap must be square. On this 1080 px-wide
        // screen, that means the fill follows the canvas and not the screen's 1080 x 1920 size.
        assertEquals(bg.getWidth(), bg.getHeight());
    }

    @Test
    public void galleryPhotoThroughTheCropBecomesTheBackground() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        // red | blue | red thirds: the crop's default 2:3 keeps the blue middle and a sliver of red
        Bitmap bands = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bands.eraseColor(Color.RED);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bands);
        // The clip confines drawColor, which would otherwise fill the whole bitmap, to the middle
        // band.
        canvas.clipRect(100, 0, 200, 200);
        canvas.drawColor(Color.BLUE);
        TestSupport.writePng(bands, photo);
        Logo_SelectBGIMGActivity picker = Robolectric.buildActivity(Logo_SelectBGIMGActivity.class).setup().get();
        picker.findViewById(R.id.btnGallery).performClick();
        TestSupport.waitFor(() -> shadowOf(picker).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult gallery = shadowOf(picker).getNextStartedActivityForResult();
        // The picker's gallery request must use code 9072. The fake gallery result is then
        // delivered under that request's intent, carrying a file Uri to the photo.
        assertEquals(9072, gallery.requestCode);
        shadowOf(picker).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        crop(picker);
        // After the crop result, the picker opens the editor with its own intent. That intent is
        // replayed here to build the editor the same way.
        Intent open = shadowOf(picker).getNextStartedActivity();
        assertEquals(Logo_PosterMAKERActivity.class.getName(), open.getComponent().getClassName());
        Logo_PosterMAKERActivity editor = Robolectric.buildActivity(Logo_PosterMAKERActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // In the uncropped 300 px image, a fifth of the width is column 60, inside the left red
        // band. A blue pixel there shows the crop removed most of that band.
        Bitmap bg = background(editor);
        // uncropped, a fifth of the way across would be red
        assertEquals(Color.BLUE, bg.getPixel(bg.getWidth() / 5, bg.getHeight() / 2) | 0xFF000000);
        // OR-ing in 0xFF000000 sets alpha to opaque, so only the RGB channels are compared with
        // Color.BLUE.
        assertEquals(Color.BLUE, bg.getPixel(bg.getWidth() / 2, bg.getHeight() / 2) | 0xFF000000);
    }
}
