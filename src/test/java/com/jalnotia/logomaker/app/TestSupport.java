package com.jalnotia.logomaker.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the tests share: the blank editor, a wait on the main looper and a text search in a view tree. */
public final class TestSupport {

    private TestSupport() {
    }

    /** A blank 1:1 design, as a size card opens it. */
    public static Logo_PosterMAKERActivity openBlankEditor() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Logo_PosterMAKERActivity.class)
                .putExtra("ratio", "1:1").putExtra("loadUserFrame", true).putExtra("profile", "")
                .putExtra("hex", "").putExtra("pos", "1");
        Logo_PosterMAKERActivity activity = Robolectric.buildActivity(Logo_PosterMAKERActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Runs the main looper (Volley, Glide, downloads and load tasks report there) until done, for 20 s at most. */
    public static void waitFor(BooleanSupplier done) {
        for (int tries = 0; !done.getAsBoolean(); tries++) {
            assertTrue("timed out", tries < 1000);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view under {@code view} (itself included) that is a TextView showing exactly {@code text}, or null. */
    public static View findText(View view, String text) {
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
