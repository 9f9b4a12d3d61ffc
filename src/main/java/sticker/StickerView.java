/*
 * Builds one movable, resizable, rotatable picture layer for the editor canvas and converts it to
 * and from a StickerComponentInfo. set_STView_ComponentInfo lays it out through margins and loads
 * its picture. After that, the handles change the layout params or rotation directly, and
 * get_ST_ComponentInfo reads those values back into a fresh copy. Tint, opacity and hue are
 * separate state, but tint and hue share the image view's single colour filter, so the order in
 * which they are applied decides what shows.
 */
package sticker;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalnotia.logomaker.app.R;

import java.io.FileInputStream;
import java.io.IOException;

import app.sticker.StickerTouchListener;
import app.sticker.TextStickerView;
import model.StickerComponentInfo;

/**
 * An image sticker on the editor's canvas (a RelativeLayout child of it): the picture, a frame
 * and four handles (delete top-left, flip top-right, rotate bottom-left, scale bottom-right)
 * shown while it is selected. One finger moves it and two rotate it (StickerTouchListener). Its
 * state goes in and out as a StickerComponentInfo.
 */
public class StickerView extends RelativeLayout implements StickerTouchListener.Callback {

    /** The editor; it also gets the touch events through touchCallback. */
    public interface TouchCallback extends TextStickerView.TouchCallback {
        /** The sticker was removed from the canvas with its delete handle. */
        default void onStickerDeleted(View sticker) {
        }
    }

    /**
     * Cast from the constructor's context, which therefore must be an Activity, or construction
     * throws ClassCastException.
     */
    public Activity activity;
    public TouchCallback touchCallback;
    /** Size of the editor area the canvas sits in; the drag snaps to its centre. */
    public float parentWidth;
    public float parentHeight;
    /** Size of the canvas bitmap. */
    public float canvasWidth;
    public float canvasHeight;
    public float stickerWidth;
    public float stickerHeight;
    public RectF touchBounds;
    public boolean fromAddText;
    public boolean bordersVisible;
    /**
     * Side of each handle in pixels (30 dp); the scale handle also keeps width and height above
     * twice this value.
     */
    public final int minSize;

    public final ImageView mainImage;
    public final ImageView borderView;
    public final ImageView deleteHandle;
    public final ImageView flipHandle;
    public final ImageView rotateHandle;
    public final ImageView scaleHandle;
    public final StickerTouchListener touchListener;

    /**
     * set_STView_ComponentInfo keeps the very object passed in, while get_ST_ComponentInfo returns
     * a copy, so edits to a returned info never reach the view.
     */
    public StickerComponentInfo componentInfo = new StickerComponentInfo();
    public int color;
    public int alphaProg = 255;
    public int hueProg = 1;
    public String colorType = "colored";
    public boolean flipped;

    // state of a rotate or scale handle drag
    public float pivotX;
    public float pivotY;
    public double rotationOffset;
    public int touchDownX;
    public int touchDownY;
    public int startWidth;
    public int startHeight;
    public int startLeftMargin;
    public int startTopMargin;

    public StickerView(Context context) {
        super(context);
        this.activity = (Activity) context;
        minSize = (int) dpToPx(30);
        mainImage = new ImageView(context);
        borderView = new ImageView(context);
        deleteHandle = new ImageView(context);
        flipHandle = new ImageView(context);
        rotateHandle = new ImageView(context);
        scaleHandle = new ImageView(context);

        // Image and frame fill the sticker inset by half a handle on every side. Each corner
        // handle, a minSize square aligned to a parent corner, therefore sits centred on a corner
        // of the picture; for example, minSize 60 gives a 30 px inset.
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        int margin = minSize / 2;
        imageParams.setMargins(margin, margin, margin, margin);
        mainImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(mainImage, imageParams);
        borderView.setBackgroundResource(R.drawable.logo_border_gray);
        borderView.setTag("border_iv");
        addView(borderView, new RelativeLayout.LayoutParams(imageParams));
        addHandle(deleteHandle, R.drawable.logo_sticker_delete1, ALIGN_PARENT_TOP, ALIGN_PARENT_LEFT);
        addHandle(flipHandle, R.drawable.logo_sticker_flip, ALIGN_PARENT_TOP, ALIGN_PARENT_RIGHT);
        addHandle(rotateHandle, R.drawable.logo_sticker_rotate, ALIGN_PARENT_BOTTOM, ALIGN_PARENT_LEFT);
        addHandle(scaleHandle, R.drawable.logo_sticker_scale, ALIGN_PARENT_BOTTOM, ALIGN_PARENT_RIGHT);
        scaleHandle.setTag("scale_iv");

        // Removes itself from the parent before notifying, so the editor's onStickerDeleted sees
        // the canvas without it; with no parent, only the notification happens.
        deleteHandle.setOnClickListener(v -> {
            ViewGroup parent = (ViewGroup) getParent();
            if (parent != null) {
                parent.removeView(this);
            }
            if (touchCallback != null) {
                touchCallback.onStickerDeleted(this);
            }
        });
        // Flipping mirrors only the picture through scaleX; the frame and handles stay where they
        // are.
        flipHandle.setOnClickListener(v -> setFlipped(!flipped));
        rotateHandle.setOnTouchListener(this::onRotateHandleTouch);
        scaleHandle.setOnTouchListener(this::onScaleHandleTouch);

        // Dragging and two-finger rotation of the whole sticker go through this listener, with
        // this view as its callback; rotation has to be switched on explicitly.
        touchListener = new StickerTouchListener();
        touchListener.listener = this;
        touchListener.rotationEnabled = true;
        setOnTouchListener(touchListener);
        setBorderVisibility(false);
    }

    /**
     * Each handle is a minSize square pinned to one corner by two RelativeLayout rules. It is
     * added after the image and frame, so it is drawn above them.
     */
    private void addHandle(ImageView handle, int drawable, int vertical, int horizontal) {
        handle.setImageResource(drawable);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(minSize, minSize);
        params.addRule(vertical);
        params.addRule(horizontal);
        addView(handle, params);
    }

    /**
     * Uses the system display density rather than the view's context and rounds to whole pixels;
     * for example, 30 dp at density 2.75 is 82.5, which rounds to 83.
     */
    public static float dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public void setCanvasSize(float width, float height) {
        this.canvasWidth = width;
        this.canvasHeight = height;
    }

    public void setFromAddText(boolean fromAddText) {
        this.fromAddText = fromAddText;
    }

    /** Places, sizes and paints the sticker from info. */
    public void set_STView_ComponentInfo(StickerComponentInfo info) {
        // Width and height of 0 or less fall back to 140 dp. The position goes into the layout
        // margins, which take effect because the sticker sits in a RelativeLayout.
        this.componentInfo = info;
        int width = info.width > 0 ? info.width : (int) dpToPx(140);
        int height = info.height > 0 ? info.height : (int) dpToPx(140);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.leftMargin = (int) info.posX;
        params.topMargin = (int) info.posY;
        setLayoutParams(params);
        stickerWidth = width;
        stickerHeight = height;
        setRotation(info.rotation);
        // Picture sources in priority order: an in-memory bitmap, then the file at path decoded
        // near the sticker's larger side, then a drawable named by resId. If none applies, the
        // image is left as it was.
        Bitmap bitmap = info.bitmap;
        if (bitmap == null && info.path != null && !info.path.isEmpty()) {
            bitmap = decodeFile(info.path, Math.max(width, height));
        }
        if (bitmap != null) {
            mainImage.setImageBitmap(bitmap);
        } else if (info.resId != null && !info.resId.isEmpty()) {
            int id = getResources().getIdentifier(info.resId, "drawable", getContext().getPackageName());
            mainImage.setImageResource(id);
        }
        colorType = info.colorType;
        color = info.color;
        // Only a yRotation of exactly 180 means mirrored, which matches what get_ST_ComponentInfo
        // writes.
        setFlipped(info.yRotation == 180f);
        setSTAlphaProg(info.opacity);
        // Hue comes before tint. With progress of 1 or less and no tint, the hue call clears the
        // filter. A non-zero colour is applied last and replaces any hue filter, so a tint wins
        // over hue when both are stored.
        set_Sticker_HueProg(info.hue);
        if (color != 0) {
            setSTColor(color);
        }
    }

    /** Reads a picture file at about the given size (in powers of two), or null. */
    public static Bitmap decodeFile(String path, int size) {
        // Reads only the bounds first, then doubles the sample size while one more halving still
        // leaves both sides at least size. For 2000x1500 with size 400, 1000x750 passes and
        // 500x375 fails on height, so sample 2 decodes 1000x750. A size of 0 or less keeps full
        // resolution, and an unreadable file yields null.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(path, options);
        int sample = 1;
        while (size > 0 && options.outWidth / (sample * 2) >= size && options.outHeight / (sample * 2) >= size) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return decode(path, options);
    }

    private static Bitmap decode(String path, BitmapFactory.Options options) {
        // Each call opens and closes its own stream, so the two passes of decodeFile never share
        // one; any IOException gives null.
        try (FileInputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }

    /** The sticker's current state (a new object each call). */
    public StickerComponentInfo get_ST_ComponentInfo() {
        // Starts from a copy of the stored info, so fields the view does not track (templateId,
        // order, path, resId, scale and the spare fields) carry over. The rest are read from the
        // view; getX and getY include any translation, unlike the margins set on input.
        StickerComponentInfo info = componentInfo.copy();
        info.posX = getX();
        info.posY = getY();
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            info.width = params.width;
            info.height = params.height;
        }
        info.rotation = getRotation();
        info.yRotation = flipped ? 180f : 0f;
        info.color = color;
        info.opacity = alphaProg;
        info.hue = hueProg;
        info.colorType = colorType;
        info.type = "STICKER";
        return info;
    }

    /** The rectangle the sticker covers in its parent (from its state when not laid out yet). */
    public RectF computeBounds(boolean fromInfo) {
        // Falls back to the stored info when asked, or before the first layout while getWidth is
        // still 0. That position is the one last passed in, not the live one.
        if (fromInfo || getWidth() == 0) {
            return new RectF(componentInfo.posX, componentInfo.posY,
                    componentInfo.posX + componentInfo.width, componentInfo.posY + componentInfo.height);
        }
        return new RectF(getX(), getY(), getX() + getWidth(), getY() + getHeight());
    }

    /** Shows or hides the frame and the handles (the selection). */
    public void setBorderVisibility(boolean visible) {
        bordersVisible = visible;
        int visibility = visible ? View.VISIBLE : View.GONE;
        borderView.setVisibility(visibility);
        deleteHandle.setVisibility(visibility);
        flipHandle.setVisibility(visibility);
        rotateHandle.setVisibility(visibility);
        scaleHandle.setVisibility(visibility);
    }

    public void setFlipped(boolean flipped) {
        this.flipped = flipped;
        mainImage.setScaleX(flipped ? -1f : 1f);
    }

    public int getSTColor() {
        return color;
    }

    /** Tints the picture (stickers of colour type "white" are drawn to be tinted). */
    public void setSTColor(int color) {
        this.color = color;
        // SRC_ATOP paints the colour only over the picture's opaque pixels, keeping its shape, and
        // replaces any hue filter already set.
        mainImage.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    public int getSTAlphaProg() {
        return alphaProg;
    }

    /** Opacity of the picture, 0..255. */
    public void setSTAlphaProg(int alpha) {
        this.alphaProg = alpha;
        // Uses the image alpha, so only the picture fades; the frame and handles keep full
        // opacity.
        mainImage.setImageAlpha(alpha);
    }

    public int get_sticker_HueProg() {
        return hueProg;
    }

    /** Turns the colours of the picture round the colour wheel by progress degrees (1 or less: none). */
    public void set_Sticker_HueProg(int progress) {
        this.hueProg = progress;
        // At 1 or less, the filter is cleared only when no tint is set, so an existing tint
        // survives. Above 1, the hue matrix replaces whatever filter was there, tint included.
        if (progress <= 1) {
            if (color == 0) {
                mainImage.clearColorFilter();
            }
            return;
        }
        mainImage.setColorFilter(new ColorMatrixColorFilter(hueMatrix(progress)));
    }

    /**
     * Rotates hue around the fixed weights lr, lg and lb, and leaves alpha unchanged with no
     * offsets added. At 0 degrees, cos 1 and sin 0 reduce the first row to 1, 0, 0, the identity.
     * At 180 degrees, the first row becomes -0.574, 1.43, 0.144.
     */
    public static ColorMatrix hueMatrix(float degrees) {
        float angle = (float) Math.toRadians(degrees);
        float cos = (float) Math.cos(angle);
        float sin = (float) Math.sin(angle);
        float lr = 0.213f, lg = 0.715f, lb = 0.072f;
        return new ColorMatrix(new float[]{
                lr + cos * (1 - lr) + sin * -lr, lg + cos * -lg + sin * -lg, lb + cos * -lb + sin * (1 - lb), 0, 0,
                lr + cos * -lr + sin * 0.143f, lg + cos * (1 - lg) + sin * 0.140f, lb + cos * -lb + sin * -0.283f, 0, 0,
                lr + cos * -lr + sin * -(1 - lr), lg + cos * -lg + sin * lg, lb + cos * (1 - lb) + sin * lb, 0, 0,
                0, 0, 0, 1, 0});
    }

    public String getSTColorType() {
        return colorType;
    }

    /** Rotates about the sticker's centre while the rotate handle is dragged. */
    public boolean onRotateHandleTouch(View handle, MotionEvent event) {
        // Stops ancestors from intercepting the rest of the gesture, so a scrolling or zooming
        // parent cannot take the drag away from the handle.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Rect rect = new Rect();
            getGlobalVisibleRect(rect);
            pivotX = rect.exactCenterX();
            pivotY = rect.exactCenterY();
            // The pivot is the sticker's centre on screen. The offset stores the difference
            // between the current rotation and the finger's angle, so the first move keeps the
            // sticker in place instead of snapping to the finger's angle.
            rotationOffset = getRotation() - Math.toDegrees(Math.atan2(pivotY - event.getRawY(), pivotX - event.getRawX()));
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Example: rotation 30 with the finger at angle 45 gives an offset of -15, and moving
            // the finger to 90 then sets the rotation to 75.
            float angle = (float) (Math.toDegrees(Math.atan2(pivotY - event.getRawY(), pivotX - event.getRawX())) + rotationOffset);
            setRotation(angle);
        }
        // Returning true on ACTION_DOWN is what lets the handle keep receiving the following MOVE
        // events.
        return true;
    }

    /** Resizes about the centre while the scale handle is dragged (not below the handle size). */
    public boolean onScaleHandleTouch(View handle, MotionEvent event) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchDownX = rawX;
            touchDownY = rawY;
            // Snapshot of size and margins at touch-down. Each move is computed from these and the
            // total drag, not from the previous move, so rounding errors do not add up.
            startWidth = params.width;
            startHeight = params.height;
            startLeftMargin = params.leftMargin;
            startTopMargin = params.topMargin;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // the drag projected on the sticker's own (rotated) axes
            double angle = Math.toRadians(getRotation());
            int dx = rawX - touchDownX;
            int dy = rawY - touchDownY;
            // Projects the drag onto the sticker's rotated axes. At 90 degrees, cos 0 and sin 1
            // make alongX = dy and alongY = -dx, so dragging down widens a sticker turned a
            // quarter turn.
            int alongX = (int) (dx * Math.cos(angle) + dy * Math.sin(angle));
            int alongY = (int) (-dx * Math.sin(angle) + dy * Math.cos(angle));
            // Each side grows by twice the projected drag while its margin moves back once, so
            // both edges move and the centre stays put; width 200 with alongX 30 gives width 260
            // and a left margin 30 smaller. A change that would leave a side at 2·minSize or less
            // is skipped for that axis only.
            if (startWidth + alongX * 2 > minSize * 2) {
                params.width = startWidth + alongX * 2;
                params.leftMargin = startLeftMargin - alongX;
            }
            if (startHeight + alongY * 2 > minSize * 2) {
                params.height = startHeight + alongY * 2;
                params.topMargin = startTopMargin - alongY;
            }
            setLayoutParams(params);
            stickerWidth = params.width;
            stickerHeight = params.height;
        }
        return true;
    }
}
