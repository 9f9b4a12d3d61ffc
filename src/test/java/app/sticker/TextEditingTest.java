/*
 * Robolectric tests for text stickers in the poster editor: adding a text, choosing a font and a
 * colour, switching the text tool tabs, applying a gated bold style as an unpaid user, and scaling
 * a rotated text by its handle. Each test opens a blank editor and adds a text through
 * TestSupport. It then drives the editor's views with clicks or synthetic MotionEvents and reads
 * back the sticker's fields and its TextView.
 */
package app.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.jalnotia.logomaker.app.R;
import com.jalnotia.logomaker.app.TestSupport;
import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.utils.ToastUtils;
import uz.shift.colorpicker.LineColorPicker;

/** Adding a text to the editor's canvas and styling it through the editor's own controls. */
@RunWith(RobolectricTestRunner.class)
public class TextEditingTest {

    @Test
    public void addsATextAndChangesItsFontAndColour() {
        Logo_PosterMAKERActivity activity = TestSupport.openBlankEditor();
        TextStickerView sticker = TestSupport.addText(activity, "Hello");
        assertEquals("Hello", sticker.getTVText());
        assertTrue("a new text starts selected", sticker.bordersVisible);

        // The font grid is measured and laid out by hand so its adapter can build item views; item
        // 1 is clicked directly and must select DejaVuSerif.ttf.
        GridView fonts = activity.findViewById(R.id.font_gridview);
        fonts.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        fonts.layout(0, 0, 1080, fonts.getMeasuredHeight());
        fonts.getAdapter().getView(1, null, fonts).performClick();
        assertEquals("DejaVuSerif.ttf", sticker.getTextFontName());
        assertEquals("DejaVuSerif.ttf", sticker.getTVTextInfo().fontFace);

        LineColorPicker picker = activity.findViewById(R.id.picker);
        // Lays the colour picker out 600 px wide; x is the centre of the last colour's cell, for
        // example (9 + 0.5) * 600 / 10 = 570 with ten colours.
        picker.layout(0, 0, 600, 60);
        int[] colors = picker.getColors();
        int last = colors.length - 1;
        float x = (last + 0.5f) * 600f / colors.length;
        long now = SystemClock.uptimeMillis();
        // A tap is a DOWN then an UP at the same point, 10 ms apart.
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 30, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, 30, 0));
        // The chosen colour must agree in three places: the sticker's getter, the TextView that is
        // drawn, and the sticker's TextInfo.
        assertEquals(colors[last], sticker.getTVTextColor());
        assertEquals(colors[last], sticker.textView.getCurrentTextColor());
        assertEquals(colors[last], sticker.getTVTextInfo().textColor);
    }

    @Test
    public void textToolTabsKeepTheTabRowAndOpenTheirPanel() {
        Logo_PosterMAKERActivity activity = TestSupport.openBlankEditor();
        TestSupport.addText(activity, "Tabs");
        // Opening the colours tab must keep the tab row shown as well as its colorShow panel; the
        // curve tab must likewise show the bold button.
        activity.findViewById(R.id.lay_colors_control).performClick();
        assertTrue(activity.findViewById(R.id.lay_colors_control).isShown());
        assertTrue(activity.findViewById(R.id.colorShow).isShown());
        activity.findViewById(R.id.lay_fonts_Curve).performClick();
        assertTrue(activity.findViewById(R.id.btnBoldFont).isShown());
    }

    @Test
    public void gatedBoldAppliesAfterTheAdForAnUnpaidUser() {
        // setPremium(false) makes the user unpaid; the editor must start unlocked, and the bold
        // click is completed by idling the looper.
        ToastUtils.setPremium(false);
        Logo_PosterMAKERActivity activity = TestSupport.openBlankEditor();
        TextStickerView sticker = TestSupport.addText(activity, "Bold me");
        assertTrue(!activity.isLocked);

        activity.findViewById(R.id.btnBoldFont).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // After the idle, the sticker is marked locked and its TextView uses
        // Typeface.DEFAULT_BOLD; assertSame requires that exact shared instance.
        assertTrue(sticker.locked);
        assertSame(Typeface.DEFAULT_BOLD, sticker.textView.getTypeface());
    }

    @Test
    public void scaleHandleOfARotatedTextFollowsTheDrag() {
        Logo_PosterMAKERActivity activity = TestSupport.openBlankEditor();
        TextStickerView sticker = TestSupport.addText(activity, "Scale");
        // At 45 degrees a vertical drag splits equally between the sticker's own axes.
        sticker.setRotation(45);
        long now = SystemClock.uptimeMillis();
        sticker.scaleHandle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        sticker.scaleHandle.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 100, 130, 0));
        // 30 px straight down is 21 px along each of the axes of a text turned by 45 degrees
        assertEquals(sticker.startWidth + 42, sticker.getLayoutParams().width);
        assertEquals(sticker.startHeight + 42, sticker.getLayoutParams().height);
    }
}
