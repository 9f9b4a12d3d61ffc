/*
 * Robolectric tests of the editor with native graphics, so bitmaps hold real pixels and getPixel
 * works. openTemplate parses a one-template JSON with Gson, points its background and sticker at
 * PNGs in a temporary folder, and waits until the static canvasLayout holds the text and sticker
 * layers. The save test styles that text and stores the design through ImageDatabase and
 * saveTemplateItems. It then opens a second editor at position 0 and checks that each style came
 * back. The other tests use a blank editor or a stored row of another type.
 */
package com.jalnotia.logomaker.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.google.gson.Gson;
import com.jalnotia.logomaker.app.TestSupport;
import com.jalnotia.logomaker.app.R;
import com.jalnotia.logomaker.app.poster_builder.Logo_Poster_Co;

import java.io.File;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.data.ImageDatabase;
import app.data.SavedImageItem;
import app.sticker.TextStickerView;
import sticker.StickerView;

/**
 * The editor opens a downloaded template or a saved design, and its canvas then holds that design's background and
 * layers. (The third way, a blank frame of a ratio, is HomeFragmentTest's size card.)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Logo_PosterMAKERActivityTest {

    /**
     * TemporaryFolder gives each test a fresh folder and deletes it afterwards; newFile fails on a
     * name already used in the test, so each PNG name is used only once.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File png(String name, int color, int w, int h) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return TestSupport.writePng(bitmap, folder.newFile(name));
    }

    /**
     * Counts the canvasLayout children for which isInstance holds, so subclasses of type count
     * too.
     */
    private static int count(Class<?> type) {
        int n = 0;
        for (int i = 0; i < Logo_PosterMAKERActivity.canvasLayout.getChildCount(); i++) {
            if (type.isInstance(Logo_PosterMAKERActivity.canvasLayout.getChildAt(i))) {
                n++;
            }
        }
        return n;
    }

    /**
     * Keeps the last text layer in child order, so with two it returns the later one, and with
     * none it returns null.
     */
    private static TextStickerView onlyText() {
        TextStickerView text = null;
        for (int i = 0; i < Logo_PosterMAKERActivity.canvasLayout.getChildCount(); i++) {
            View child = Logo_PosterMAKERActivity.canvasLayout.getChildAt(i);
            if (child instanceof TextStickerView) {
                text = (TextStickerView) child;
            }
        }
        return text;
    }

    private Logo_PosterMAKERActivity openTemplate() throws Exception {
        File background = png("back.png", Color.RED, 300, 300);
        File sticker = png("star.png", Color.BLUE, 40, 40);
        // Coordinates, rotation and order are JSON strings; the text has order 2 and the sticker
        // order 1, and both image fields point at the PNGs just written.
        String json = "{\"cat_id\":\"7\",\"ratio\":\"1:1\",\"back_image\":\"" + background.getAbsolutePath() + "\","
                + "\"text_info\":[{\"start_x\":\"10\",\"start_y\":\"10\",\"end_x\":\"60\",\"end_y\":\"20\",\"text\":\"Hello\","
                + "\"font_path\":\"Default.ttf\",\"color\":\"#112233\",\"rotation\":\"0\",\"order\":\"2\"}],"
                + "\"sticker_info\":[{\"start_x\":\"50\",\"start_y\":\"50\",\"end_x\":\"80\",\"end_y\":\"80\",\"rotation\":\"0\","
                + "\"order\":\"1\",\"text\":\"\",\"sticker_name\":\"star\",\"sticker_path\":\"" + sticker.getAbsolutePath() + "\"}]}";
        Logo_Poster_Co poster = new Gson().fromJson(json, Logo_Poster_Co.class);
        ArrayList<Logo_Poster_Co> template = new ArrayList<>();
        template.add(poster);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Logo_PosterMAKERActivity.class);
        intent.putExtra("title", "logo");
        intent.putExtra("catId", 1);
        intent.putParcelableArrayListExtra("template", template);
        intent.putParcelableArrayListExtra("text", poster.getTextInfo());
        intent.putParcelableArrayListExtra("sticker", poster.getStickerInfo());
        intent.putExtra("profile", "Background");
        intent.putExtra("ratio", "1:1");
        intent.putExtra("Temp_Type", "MY_TEMP");
        Logo_PosterMAKERActivity activity = Robolectric.buildActivity(Logo_PosterMAKERActivity.class, intent).setup().get();
        // At least two children means the one text and the one sticker layer declared above;
        // waitFor fails after about 20 s otherwise.
        TestSupport.waitFor(() -> Logo_PosterMAKERActivity.canvasLayout.getChildCount() >= 2);
        return activity;
    }

    @Test
    public void downloadedTemplateShowsItsBackgroundTextAndSticker() throws Exception {
        Logo_PosterMAKERActivity activity = openTemplate();

        assertNotNull(activity.posterBitmap);
        // The source PNG is red all over, so (5, 5) stays red whatever size the poster bitmap is
        // scaled to.
        assertEquals(Color.RED, activity.posterBitmap.getPixel(5, 5));
        assertEquals(activity.posterBitmap.getWidth(), activity.posterBitmap.getHeight());
        assertEquals(1, count(TextStickerView.class));
        assertEquals(1, count(StickerView.class));
        assertEquals("Hello", onlyText().getTVTextInfo().text);
    }

    @Test
    public void savedDesignIsReadBackFromTheDatabaseWithItsTextStyles() throws Exception {
        Logo_PosterMAKERActivity first = openTemplate();
        // The buttons and bars below are used with this text's controls shown. The second editor's
        // assertions expect bold, underline, capitals, right gravity and shadows of 4 and 4. They
        // also expect progress 450 to read back as curve 90, letter spacing 8 as no-break spaces
        // between letters, and line spacing 10 as an extra of 5.
        onlyText().setControlsVisible(true);
        for (int id : new int[]{R.id.btnBoldFont, R.id.btnUnderlineFont, R.id.btnCapitalFont, R.id.btnRightFont,
                R.id.btnShadowRight, R.id.btnShadowBottom}) {
            first.findViewById(id).performClick();
        }
        ((SeekBar) first.findViewById(R.id.seekTextCurve)).setProgress(450);
        ((SeekBar) first.findViewById(R.id.seekLetterSpacing)).setProgress(8);
        ((SeekBar) first.findViewById(R.id.seekLineSpacing)).setProgress(10);
        // Idle so work that the clicks and seek bar listeners posted is done before the state is
        // saved.
        shadowOf(Looper.getMainLooper()).idle();
        ImageDatabase database = new ImageDatabase(first);
        SavedImageItem item = new SavedImageItem();
        item.path = png("thumb-1.png", Color.GREEN, 10, 10).getAbsolutePath();
        item.currentText = "";
        // Aspect ratio, image path and cached image path come from the first editor, so the stored
        // row carries that editor's values.
        item.aspectRatio = first.aspectRatioText;
        item.imagePath = first.imagePath;
        item.angle = "90";
        // This test stores the type USER; the last test shows that a TEMPLATE row ends in the load
        // error instead.
        item.type = "USER";
        item.cachedImagePath = first.cachedImagePath;
        item.fontName = "";
        // The value that insert returns goes straight to saveTemplateItems, and the database is
        // closed only after that call.
        Logo_PosterMAKERActivity.saveTemplateItems(database.insert(item), database);
        database.close();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Logo_PosterMAKERActivity.class);
        // Position 0 expects the item just saved to be the first stored row.
        intent.putExtra("position", 0);
        intent.putExtra("Temp_Type", "Temp_Type");
        ActivityController<Logo_PosterMAKERActivity> controller = Robolectric.buildActivity(Logo_PosterMAKERActivity.class, intent).setup();
        Logo_PosterMAKERActivity activity = controller.get();
        // Waits for the background bitmap and for both layers of the reopened design.
        TestSupport.waitFor(() -> activity.posterBitmap != null && Logo_PosterMAKERActivity.canvasLayout.getChildCount() >= 2);

        assertTrue(activity != first);
        assertEquals(Color.RED, activity.posterBitmap.getPixel(5, 5));
        assertEquals(1, count(TextStickerView.class));
        assertEquals(1, count(StickerView.class));
        TextStickerView text = onlyText();
        assertTrue(text.textView.getTypeface().isBold());
        // The gravity must equal RIGHT combined with CENTER_VERTICAL exactly; any other vertical
        // flag fails.
        assertEquals(Gravity.RIGHT | Gravity.CENTER_VERTICAL, text.textView.getGravity());
        assertEquals(4f, text.shadowDX, 0f);
        assertEquals(4f, text.shadowDY, 0f);
        assertEquals(90, text.curve);
        assertEquals(5f, text.textView.getLineSpacingExtra(), 0f);
        Spanned shown = (Spanned) text.textView.getText();
        // Capitals turn Hello into HELLO, and the letter spacing shows as a no-break space,
        // U+00A0, between the letters.
        assertEquals("H\u00a0E\u00a0L\u00a0L\u00a0O", shown.toString());
        assertEquals(1, shown.getSpans(0, shown.length(), UnderlineSpan.class).length);
    }

    @Test
    public void blurTurnedOffStaysOffWhenTheRotationBarIsReleased() {
        Logo_PosterMAKERActivity activity = TestSupport.openBlankEditor();
        SeekBar blur = activity.findViewById(R.id.seek_blur);
        // Raising the blur and setting it back to 0 leaves a zero blur after a nonzero one;
        // releasing the other bar must not make the blur view visible again.
        blur.setProgress(120);
        blur.setProgress(0);

        // The release is simulated by a direct call with the seek_tailys bar; no touch events
        // reach it.
        activity.onStopTrackingTouch(activity.findViewById(R.id.seek_tailys));

        assertEquals(View.GONE, activity.findViewById(R.id.background_blur).getVisibility());
    }

    /**
     * Raw DOWN and UP events at (0, 0) with zero times, used instead of performClick, so a touch
     * listener on the button sees both phases.
     */
    private static void press(View button) {
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void upAndRightArrowsMoveTheSelectedTextUpAndRight() {
        Logo_PosterMAKERActivity activity = TestSupport.openBlankEditor();
        TextStickerView text = TestSupport.addText(activity, "Move");
        text.setControlsVisible(true);
        float x = text.getX();
        float y = text.getY();

        // Each arrow press moves the text by 2 pixels: up subtracts 2 from Y, and right then adds
        // 2 to X while Y stays at y - 2.
        press(activity.findViewById(R.id.btnUp));
        assertEquals(x, text.getX(), 0f);
        assertEquals(y - 2, text.getY(), 0f);
        press(activity.findViewById(R.id.btnRight));
        assertEquals(x + 2, text.getX(), 0f);
        assertEquals(y - 2, text.getY(), 0f);
    }

    @Test
    public void savedItemOfAnotherTypeEndsTheWaitWithTheLoadError() throws Exception {
        // This row has no text, ratio or image fields set; only path, angle and the TEMPLATE type
        // are stored.
        ImageDatabase database = new ImageDatabase(RuntimeEnvironment.getApplication());
        SavedImageItem item = new SavedImageItem();
        item.path = png("thumb-2.png", Color.GREEN, 10, 10).getAbsolutePath();
        item.angle = "0";
        item.type = "TEMPLATE";
        database.insert(item);
        database.close();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Logo_PosterMAKERActivity.class);
        intent.putExtra("position", 0);
        intent.putExtra("Temp_Type", "Temp_Type");
        Logo_PosterMAKERActivity activity = Robolectric.buildActivity(Logo_PosterMAKERActivity.class, intent).setup().get();
        // currentPath equal to the stored path shows the row was read; the second wait then needs
        // progressDialog to be cleared, meaning the wait has ended.
        TestSupport.waitFor(() -> item.path.equals(activity.currentPath));
        TestSupport.waitFor(() -> activity.progressDialog == null);

        // The load error is recognized as any showing dialog that has a btn_yes view.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.findViewById(R.id.btn_yes) != null));
    }
}
