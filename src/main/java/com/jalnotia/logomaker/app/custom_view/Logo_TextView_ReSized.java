/*
 * Treats the last size set through setTextSize as the upper bound. Whenever the text or the view's
 * size changes, it binary-searches the largest size whose wrapped layout fits inside the padded
 * box and applies that size.
 */
package com.jalnotia.logomaker.app.custom_view;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that shrinks its text, from the size set with setTextSize down to the minimum set
 * with setMinTVTextSize, until the text fits the view's box.
 */
public class Logo_TextView_ReSized extends AppCompatTextView {
    private float maxTextSize;
    private float minTextSize = 10.0f;
    /**
     * True while fit applies its own size, so the setTextSize override doesn't take that size as a
     * new maximum.
     */
    private boolean fitting;

    public Logo_TextView_ReSized(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maxTextSize = getTextSize();
    }

    public Logo_TextView_ReSized(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        if (!fitting) {
            // getTextSize returns pixels, so a size set in sp or dp is stored converted.
            maxTextSize = getTextSize();
            requestLayout();
        }
    }

    /** The smallest size, in pixels, that fitting may reach. */
    public void setMinTVTextSize(float minTextSize) {
        this.minTextSize = minTextSize;
        requestLayout();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Before layout the width and height are 0 and fit returns at once; onSizeChanged fits the
        // text later.
        fit(getWidth(), getHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit(w, h);
    }

    private void fit(int width, int height) {
        int w = width - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int h = height - getCompoundPaddingTop() - getCompoundPaddingBottom();
        if (w <= 0 || h <= 0 || getText() == null || maxTextSize <= 0) {
            return;
        }
        TextPaint paint = new TextPaint(getPaint());
        // If the minimum is above the maximum, the maximum becomes the floor, so lo never starts
        // above hi.
        float lo = Math.min(minTextSize, maxTextSize);
        float hi = maxTextSize;
        // The search stops once the range is within half a pixel. From 10 to 40 the range goes 30,
        // 15, 7.5, 3.75, 1.875, 0.94, 0.47, so six layouts are measured.
        while (hi - lo > 0.5f) {
            float mid = (lo + hi) / 2;
            paint.setTextSize(mid);
            StaticLayout layout = new StaticLayout(getText(), paint, w, Layout.Alignment.ALIGN_NORMAL,
                    getLineSpacingMultiplier(), getLineSpacingExtra(), false);
            // A layout built with width w wraps to w, so the height test decides the outcome. lo
            // keeps the largest size known to fit.
            if (layout.getHeight() <= h && layout.getWidth() <= w) {
                lo = mid;
            } else {
                hi = mid;
            }
        }
        fitting = true;
        // lo is applied even when no tested size fit, so at worst the text ends at the floor.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, lo);
        fitting = false;
    }
}
