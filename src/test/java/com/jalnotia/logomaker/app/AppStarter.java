/*
 * Serves as the launch entry point rather than an assertion test. It starts the content server,
 * grants permissions, asks the package manager for the activity that answers MAIN/LAUNCHER in this
 * package, and drives it to resumed. Once the main looper is idle it prints that activity's class.
 * If a target path is given, it draws the decor view into a bitmap and saves it as a PNG.
 */
package com.jalnotia.logomaker.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): runs the manifest's LAUNCHER activity under Robolectric until it is resumed
 * and the main looper is idle, with the permissions the app asks for granted, prints the class of the activity
 * in front and writes a PNG of its window to the path in the system property start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStarter {

    @Test
    public void start() throws Exception {
        // Started first so that any catalogue fetch made during launch has a server to answer it.
        contentserver.ContentServer.start();
        TestSupport.grantPermissions();
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits the query to this app's own manifest, so launchers of other installed
        // packages cannot match.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("no LAUNCHER activity in the manifest");
        }
        // When several activities match, the first one returned is the one launched.
        Class<? extends Activity> launcher = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // setup() leaves work posted to the main looper. Idling runs it, so the printed activity
        // and the drawn window reflect the settled state.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Activity in front: " + activity.getClass().getName());
        String png = System.getProperty("start.png");
        if (png != null && !png.isEmpty()) {
            View window = activity.getWindow().getDecorView();
            // Bitmap.createBitmap rejects a zero width or height, so a window that was never laid
            // out still yields a 1 x 1 image instead of an exception.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, window.getWidth()), Math.max(1, window.getHeight()), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(bitmap));
            TestSupport.writePng(bitmap, new File(png));
            System.out.println("Window written to " + png);
        }
    }
}
