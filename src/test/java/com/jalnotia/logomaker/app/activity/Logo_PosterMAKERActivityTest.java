package com.jalnotia.logomaker.app.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The editor opens a design three ways, and its canvas then holds that design's background and layers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Logo_PosterMAKERActivityTest {

    @Test
    public void blankFrameOfARatioIsAnEmptyCanvasOfThatRatio() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Logo_PosterMAKERActivity.class);
        intent.putExtra("ratio", "3:2");
        intent.putExtra("loadUserFrame", true);
        intent.putExtra("profile", "https://media.example/sizebg/3:2");
        intent.putExtra("hex", "");
        intent.putExtra("pos", "2");
        Logo_PosterMAKERActivity activity = Robolectric.buildActivity(Logo_PosterMAKERActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Bitmap background = ((BitmapDrawable) activity.backgroundImage.getDrawable()).getBitmap();
        assertEquals(3 * background.getHeight(), 2 * background.getWidth());
        assertEquals(0, Logo_PosterMAKERActivity.canvasLayout.getChildCount());
    }
}
