/*
 * Takes the size at creation as the largest size. On each text change it measures every line at
 * that size and scales down in proportion to the widest line, never below a third of it.
 */
package com.jalnotia.logomaker.app.custom_view;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

/** An edit text whose text shrinks, down to a third of its set size, so each line fits its width. */
public class Logo_AutoFitEditText extends AppCompatEditText {
    private float maxTextSize;

    public Logo_AutoFitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxTextSize = getTextSize();
    }

    public Logo_AutoFitEditText(Context context) {
        this(context, null);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Before the first layout the width is 0, so nothing is fitted.
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (maxTextSize <= 0 || width <= 0 || text == null) {
            return;
        }
        TextPaint paint = new TextPaint(getPaint());
        float size = maxTextSize;
        paint.setTextSize(size);
        float widest = 0;
        for (String line : text.toString().split("\n")) {
            widest = Math.max(widest, paint.measureText(line));
        }
        if (widest > width) {
            // For example, a 60px maximum, a width of 300 and a widest line of 450 give 60*300/450
            // = 40px. A 1200-wide line would give 15, which is below 60/3 = 20, so 20 is used.
            size = Math.max(maxTextSize / 3, size * width / widest);
        }
        // A size is always set, so text that fits again grows back to the largest size.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
