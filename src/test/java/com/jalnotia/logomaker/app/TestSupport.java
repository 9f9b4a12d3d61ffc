/*
 * Static helpers the Robolectric tests share: grant permissions, open and drive the editor, wait
 * for asynchronous work, and prepare image files and storage folders. Helpers that act idle the
 * main looper afterwards, so work a click or lifecycle step posted has run before the caller
 * asserts; waitFor repeats that idling until a condition holds. addText reads the editor's static
 * canvasLayout, so an editor must be open first, for example from openBlankEditor.
 */
package com.jalnotia.logomaker.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import app.sticker.TextStickerView;

/**
 * What the tests share: the manifest's permissions, the blank editor and its add-text dialog, a wait on the main
 * looper, a text search in a view tree, PNG files and the public folders.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /** Grants every permission the manifest asks for, as a user who allowed them all. */
    public static void grantPermissions() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info;
        try {
            // GET_PERMISSIONS fills requestedPermissions from the manifest; the checked lookup
            // error is rethrown unchecked so callers need no throws clause.
            info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
        // requestedPermissions is null when the manifest asks for none, and then nothing is
        // granted.
        if (info.requestedPermissions != null) {
            shadowOf(app).grantPermissions(info.requestedPermissions);
        }
    }

    /** A blank 1:1 design, as a size card opens it. */
    public static Logo_PosterMAKERActivity openBlankEditor() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Logo_PosterMAKERActivity.class)
                .putExtra("ratio", "1:1").putExtra("loadUserFrame", true).putExtra("profile", "")
                .putExtra("hex", "").putExtra("pos", "1");
        // setup() runs create, start and resume; the idle then runs what those callbacks posted.
        Logo_PosterMAKERActivity activity = Robolectric.buildActivity(Logo_PosterMAKERActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Presses add_text, types the text into the dialog and confirms it; returns the new sticker. */
    public static TextStickerView addText(Logo_PosterMAKERActivity activity, String text) {
        // Counted first so the new sticker is found by index: if the canvas had 3 children, the
        // added one is expected at index 3.
        int before = Logo_PosterMAKERActivity.canvasLayout.getChildCount();
        activity.findViewById(R.id.add_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest shown dialog is the add-text dialog only if the click opened one; otherwise
        // an older dialog or null comes back and the lookups below fail.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("the add-text dialog opens", dialog);
        ((EditText) dialog.findViewById(R.id.auto_fit_edit_text)).setText(text);
        dialog.findViewById(R.id.btnAddTextSDialog).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one child must be added; the cast below then assumes it is a TextStickerView.
        assertEquals(before + 1, Logo_PosterMAKERActivity.canvasLayout.getChildCount());
        return (TextStickerView) Logo_PosterMAKERActivity.canvasLayout.getChildAt(before);
    }

    /** Runs the main looper (Volley, Glide, downloads and load tasks report there) until done, for 20 s at most. */
    public static void waitFor(BooleanSupplier done) {
        // done is checked before each round, and each failing check costs an idle and a 20 ms
        // sleep, so 1000 rounds give about 20 s and the 1001st failing check fails the assertion.
        // A condition already true gets only the final idle.
        for (int tries = 0; !done.getAsBoolean(); tries++) {
            assertTrue("timed out", tries < 1000);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // Runs callbacks posted just as the condition became true, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view under {@code view} (itself included) that is a TextView showing exactly {@code text}, or null. */
    public static View findText(View view, String text) {
        // Depth first, children in index order, with no visibility check; a Button is a TextView,
        // so a button whose label equals the text matches too. contentEquals compares characters,
        // so styled text matches as well.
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

    /** Writes the bitmap to the file as a PNG; returns the file. */
    public static File writePng(Bitmap bitmap, File file) throws IOException {
        // try-with-resources closes the stream even if compress throws; PNG is lossless, so the
        // quality 100 has no effect.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** A red 40 x 20 PNG named {@code name} in {@code folder}, which is made if need be. */
    public static File savePng(File folder, String name) throws IOException {
        // mkdirs gives false when the folder already exists, and that result is ignored, so a
        // second call with the same folder works.
        folder.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        return writePng(bitmap, new File(folder, name));
    }

    /**
     * As on a device: Pictures, DCIM ... are folders of the external storage. FileProvider keeps the folders of the
     * first test that shared a file, so it forgets them: each test has folders of its own.
     */
    public static void publicFoldersLieInExternalStorage() throws ReflectiveOperationException {
        // Public directories then resolve under the external storage root, so the Pictures folder
        // lies directly in it.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // sCache is a private static field, so it is made accessible and read with get(null);
        // being static, it survives from one test's application to the next.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }
}
