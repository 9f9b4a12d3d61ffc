/*
 * Builds a movable text sticker: a RelativeLayout holding a colored or tiled background image, a
 * border, the text view and three corner handles for delete, rotate and scale. Touch listeners on
 * the rotate and scale handles change the sticker's own rotation, size and margins, and report to
 * the activity behind touchCallback on down, move and up. applyTextInfo and getTVTextInfo turn the
 * style fields into a TextSticker and back, so the two must stay in step. When curve is non-zero,
 * the text view is hidden and dispatchDraw paints the same text along an arc.
 */
package app.sticker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Environment;
import android.text.SpannableStringBuilder;
import android.text.style.ScaleXSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;
import com.jalnotia.logomaker.app.custom_view.Logo_TextView_ReSized;

import androidx.core.graphics.ColorUtils;

import java.io.File;

/**
 * Implements StickerTouchListener.Callback so that setGestureEnabled can hand this view to the
 * touch listener as its callback.
 */
public final class TextStickerView extends RelativeLayout implements StickerTouchListener.Callback {
   /**
    * The width, height and margins are captured on scale-handle down, and each move computes the
    * new size from them rather than from the previous move.
    */
   public int startHeight;
   public int startLeftMargin;
   public int startTopMargin;
   public int startWidth;
   /**
    * The raw screen position of the scale-handle down, used as the origin of each move's drag
    * offset.
    */
   public int touchDownX;
   public int touchDownY;
   public int zIndex;

   public final String fontPath = "";
   public final String groupName = "";
   /**
    * zoomAnimation plays on delete, zoomOutAnimation on text changes and scaleViewAnimation when
    * the controls reappear.
    */
   public Animation zoomAnimation;
   public Animation zoomOutAnimation;
   public GestureDetector gestureDetector = null;
   /**
    * locked, enabled and selected hold the bold, italic and underline flags, which getTVTextInfo
    * saves as 1 or 0.
    */
   public boolean locked;
   public boolean touchEnabled = true;

   public float mainHeight = 0.0F;
   public float mainWidth;
   public float shadowDX = 0.0F;
   public float shadowDY = 0.0F;

   public ImageView backgroundView;
   public Animation scaleViewAnimation;
   public ImageView borderView;
   public ImageView deleteHandle;
   public ImageView rotateHandle;
   public ImageView scaleHandle;

   public Context context;


   /**
    * 30 dp in pixels: the side of each handle, and the bound that the scale handle needs a new
    * width or height to exceed before it is applied.
    */
   public int minSize;
   /**
    * The saved size of the sticker, which is also the size of the tiled background bitmap. It is
    * updated when a scale drag ends, and on every move while a drawable background is set.
    */
   public int stickerWidth;
   public int stickerHeight;

   /**
    * firstAnimation stays false only until the first text set or controls show. After that, every
    * text change and every show of the controls plays its animation; fromAddText makes the first
    * one animate too.
    */
   public boolean firstAnimation = false;
   public boolean selected = false;
   public boolean bordersVisible = false;
   public boolean fromAddText = false;

   /**
    * The raw text as set. The text view may show it upper-cased and spaced by showStyledText, but
    * getTVTextInfo saves this raw form.
    */
   public String text = "";
   public int textColor = Color.BLACK;
   public int shadowProg = 0;
   /**
    * Text alpha uses a 0 to 100 scale and background alpha a 0 to 255 scale; see setTVTextAlpha
    * and setTVBgAlpha.
    */
   public int textAlpha = 100;
   public int shadowColor = Color.TRANSPARENT;
   public int alpha = 255;
   public int bgAlpha = 255;
   public int bgColor = Color.TRANSPARENT;

   public int topMargin = 0;
   public int leftMargin = 0;


   /**
    * "0" means no drawable background; any other value is a drawable resource name that
    * setTVBgDrawable tiles.
    */
   public String bgDrawable = "0";
   /**
    * The left and top margins as "left,top", written when a scale drag ends and parsed by
    * applyTextInfo.
    */
   public String marginsText = "0,0";
   public String fontName = "";
   /**
    * rotation is the angle at rotate-handle down. rotationOffset is the gap between that angle and
    * the finger's angle about pivotX and pivotY, which hold the sticker's screen center.
    */
   public double rotation = 0.0;
   public double rotationOffset = 0.0;
   public float pivotX = 0.0f;
   public float pivotY = 0.0f;

   public boolean enabled = false;
   /**
    * 1 shows the text upper-cased through showStyledText.
    */
   public int textCase = 0;
   /** The curve slider's value, -360 to 360 degrees of arc; 0 draws the text straight. */
   public int curve = 0;
   /** Reused by dispatchDraw while the text is curved. */
   private final Paint curvePaint = new Paint();
   private final Path curvePath = new Path();
   private final RectF curveOval = new RectF();
   /** The width of the spaces that letter spacing puts between the letters, as a share of a space; 0 = none. */
   public float letterScale = 0;


   /**
    * Every shown use casts this to Logo_PosterMAKERActivity, so any other TouchCallback would
    * throw ClassCastException at those casts.
    */
   public TouchCallback touchCallback = null;
   public Logo_TextView_ReSized textView;
   /**
    * Converts dp to pixels with the system display density, rounded to a whole pixel; at density
    * 2.0, 30 dp gives 60.
    */
   public static float dpToPx(Context context, float f) {
      context.getResources();
      return Math.round((f * Resources.getSystem().getDisplayMetrics().density));
   }

   /**
    * Fills a bmpWidth by bmpHeight bitmap by repeating the resource image in both directions from
    * the top left, so a 50 px tile covers a 200 px wide sticker four times across.
    */
   public static Bitmap createTiledBitmap(Context context, int resId, int bmpWidth, int bmpHeight) {
      var rect = new Rect(0, 0, bmpWidth, bmpHeight);

      var paint = new Paint();

      var bitmap = BitmapFactory.decodeResource(context.getResources(), resId, new BitmapFactory.Options());

      var tileMode = Shader.TileMode.REPEAT;


      var shader = new BitmapShader(bitmap, tileMode, tileMode);

      paint.setShader(shader);

      var result = Bitmap.createBitmap(bmpWidth, bmpHeight, Bitmap.Config.ARGB_8888);

      var canvas = new Canvas(result);

      canvas.drawRect(rect, paint);

      return result;
   }


   /**
    * A double tap opens the last text editor in the activity. Every override returns true,
    * reporting the event as handled.
    */
   public final class TextGestureListener extends GestureDetector.SimpleOnGestureListener {

      @Override
      public final boolean onDoubleTap(MotionEvent event) {
         if (touchCallback != null) {
            ((Logo_PosterMAKERActivity) touchCallback).openLastTextEditor();
         }
         return true;
      }

      @Override
      public final boolean onDoubleTapEvent(MotionEvent motionEvent) {
         return true;
      }

      @Override
      public final boolean onDown(MotionEvent motionEvent) {
         return true;
      }

      @Override
      public final void onLongPress(MotionEvent motionEvent) {
         super.onLongPress(motionEvent);
      }
   }

   public interface TouchCallback {


      void onMidX(View view);

      void onMidXY(View view);

      void onMidY(View view);

      void onXY(View view);
   }

   /**
    * Showing acts only when the border is not already visible, so repeated calls do not replay
    * scaleViewAnimation. Hiding also removes the gray border background from the sticker itself.
    */
   public final void setControlsVisible(boolean visible) {
      bordersVisible = visible;
      if (!visible) {
         borderView.setVisibility(View.GONE);
         scaleHandle.setVisibility(View.GONE);
         deleteHandle.setVisibility(View.GONE);
         rotateHandle.setVisibility(View.GONE);
         setBackgroundResource(0);
      } else if (borderView.getVisibility() != View.VISIBLE) {
         borderView.setVisibility(View.VISIBLE);
         scaleHandle.setVisibility(View.VISIBLE);
         deleteHandle.setVisibility(View.VISIBLE);
         rotateHandle.setVisibility(View.VISIBLE);
         setBackgroundResource(com.jalnotia.logomaker.app.R.drawable.logo_border_gray);
         if (firstAnimation || fromAddText) {
            textView.startAnimation(scaleViewAnimation);
         }
         firstAnimation = true;
      }
   }

   /**
    * The context must be an Activity, as the cast below requires. Children are added in drawing
    * order: background, border, text, then the delete, rotate and scale handles, so the handles
    * draw on top and receive touches before the text.
    */
   public TextStickerView(Context context) {
      super(context);

      ((Activity) context).getWindowManager().getDefaultDisplay().getSize(new Point());

      this.context = context;

      textView = new Logo_TextView_ReSized(this.context, null, 0);

      scaleHandle = new ImageView(this.context);
      borderView = new ImageView(this.context);
      backgroundView = new ImageView(this.context);
      deleteHandle = new ImageView(this.context);
      rotateHandle = new ImageView(this.context);

      // minSize must be set before the handle layout params below use it.
      minSize = (int) dpToPx(this.context, 30.0f);

      dpToPx(this.context, 30.0f);
      dpToPx(this.context, 2.5f);
      stickerWidth = (int) dpToPx(this.context, 200.0f);
      stickerHeight = (int) dpToPx(this.context, 200.0f);

      this.scaleHandle.setImageResource(com.jalnotia.logomaker.app.R.drawable.logo_sticker_scale);
      this.backgroundView.setImageResource(0);

      this.rotateHandle.setImageResource(com.jalnotia.logomaker.app.R.drawable.logo_sticker_rotate);
      this.deleteHandle.setImageResource(com.jalnotia.logomaker.app.R.drawable.logo_sticker_delete1);
      // In these layout params, -1 serves as MATCH_PARENT for sizes and as TRUE for addRule; the
      // sticker starts 200 dp square.
      var layoutParams = new RelativeLayout.LayoutParams(stickerWidth, stickerHeight);
      var scaleParams = new RelativeLayout.LayoutParams(minSize, minSize);
      scaleParams.addRule(ALIGN_PARENT_BOTTOM, -1);
      scaleParams.addRule(ALIGN_PARENT_RIGHT, -1);
      var rotateParams = new RelativeLayout.LayoutParams(minSize, minSize);
      rotateParams.addRule(ALIGN_PARENT_BOTTOM, -1);
      rotateParams.addRule(ALIGN_PARENT_LEFT, -1);
      var textParams = new RelativeLayout.LayoutParams(-1, -1);
      textParams.addRule(END_OF, -1);
      var deleteParams = new RelativeLayout.LayoutParams(minSize, minSize);
      deleteParams.addRule(ALIGN_PARENT_TOP, -1);
      deleteParams.addRule(ALIGN_PARENT_LEFT, -1);

      var borderParams = new RelativeLayout.LayoutParams(-1, -1);
      var backgroundParams = new RelativeLayout.LayoutParams(-1, -1);


      setLayoutParams(layoutParams);

      setBackgroundResource(com.jalnotia.logomaker.app.R.drawable.logo_border_gray);
      addView(backgroundView);

      this.backgroundView.setLayoutParams(backgroundParams);

      this.backgroundView.setScaleType(ImageView.ScaleType.FIT_XY);

      addView(borderView);

      this.borderView.setLayoutParams(borderParams);

      this.borderView.setTag("border_iv");

      addView(textView);
      this.textView.setText(text);
      this.textView.setTextColor(textColor);
      this.textView.setTextSize(800.0f);
      this.textView.setLayoutParams(textParams);
      this.textView.setGravity(Gravity.CENTER);
      this.textView.setMinTVTextSize(10.0f);

      addView(this.deleteHandle);
      this.deleteHandle.setLayoutParams(deleteParams);
      // Deleting goes through DeleteClickListener, which animates the sticker and then removes it
      // from its parent.
      this.deleteHandle.setOnClickListener(new DeleteClickListener(this));

      addView(rotateHandle);
      this.rotateHandle.setLayoutParams(rotateParams);
      // rotateTouchListener and scaleTouchListener are instance field initializers, which Java
      // runs before this constructor body, so they are already set here.
      this.rotateHandle.setOnTouchListener(this.rotateTouchListener);

      addView(this.scaleHandle);
      this.scaleHandle.setLayoutParams(scaleParams);
      this.scaleHandle.setTag("scale_iv");
      this.scaleHandle.setOnTouchListener(this.scaleTouchListener);


      getRotation();
      this.scaleViewAnimation = AnimationUtils.loadAnimation(getContext(), com.jalnotia.logomaker.app.R.anim.logo_anim_txt_scale_view);
      this.zoomOutAnimation = AnimationUtils.loadAnimation(getContext(), com.jalnotia.logomaker.app.R.anim.logo_anim_txt_scale_zoom_out);
      this.zoomAnimation = AnimationUtils.loadAnimation(getContext(), com.jalnotia.logomaker.app.R.anim.logo_anim_txt_scale_zoom);
      // The gesture detector must exist before setGestureEnabled runs, because that method hands
      // it to the StickerTouchListener.
      this.gestureDetector = new GestureDetector(this.context, new TextGestureListener());
      this.touchEnabled = setGestureEnabled(true);
   }

   /**
    * Rotates the sticker with the rotate handle. On down, it records the sticker's screen center
    * and the offset between the current rotation and the finger's angle about that center. On
    * move, the rotation becomes the finger's angle plus that offset, so the sticker does not jump
    * at the first move. Example: with the center at (500,500), a down at (500,400) gives 90° and
    * an offset of -90; moving to (600,500) gives 180°, so the rotation becomes 90.
    */
   View.OnTouchListener rotateTouchListener = new View.OnTouchListener() {

      @Override
      public final boolean onTouch(View view, MotionEvent event) {
         // view is the handle, whose parent is this sticker.
         ViewGroup parent = (TextStickerView) view.getParent();
         var action = event.getAction();

         if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_MOVE) {
               // Releasing the handle asks the activity to show the sticker's controls again.
               if (action == MotionEvent.ACTION_UP && touchCallback != null) {
                  var handleTouchCallback = (Logo_PosterMAKERActivity) touchCallback;

                  handleTouchCallback.showStickerControls(TextStickerView.this);
               }
            } else {
               if (parent != null) {
                  // ViewGroup passes this request up to the sticker's ancestors, so none of them
                  // intercepts the drag.
                  parent.requestDisallowInterceptTouchEvent(true);
               }

               var callback = touchCallback;

               if (callback != null) {
                  ((Logo_PosterMAKERActivity) callback).updateToolVisibility(TextStickerView.this);
               }

               var centerY = pivotY;

               var centerX = pivotX;

               var rawX = event.getRawX();
               var rawY = event.getRawY();

               var touchAngle = (Math.atan2(centerY - rawY, centerX - rawX) * 180.0d) / Math.PI;

               var angle = (float) (touchAngle + rotationOffset);

               parent.setRotation(angle);

               parent.invalidate();

               parent.requestLayout();

               // Snap to 90, 0 and 180 degrees when within 5 degrees of them
               if (Math.abs(90.0f - Math.abs(angle)) <= 5.0f) {
                  // For example, 87 becomes 90 and -93 becomes -90; the later checks turn 3 into 0
                  // and -176 into -180, while 50 stays as it is.
                  angle = angle > 0.0f ? 90.0f : -90.0f;
               }
               if (Math.abs(0.0f - Math.abs(angle)) <= 5.0f) {
                  angle = angle > 0.0f ? 0.0f : -0.0f;
               }
               if (Math.abs(180.0f - Math.abs(angle)) <= 5.0f) {
                  angle = angle > 0.0f ? 180.0f : -180.0f;
               }


               // The snapped value is applied after the unsnapped one, so only the snapped angle
               // remains.
               parent.setRotation(angle);
            }
         } else {
            if (parent != null) {
               parent.requestDisallowInterceptTouchEvent(true);
            }

            var callback = touchCallback;

            if (callback != null) {
               ((Logo_PosterMAKERActivity) callback).updateSelectionControls(TextStickerView.this, "viewboder");
            }

            var rect = new Rect();

            parent.getGlobalVisibleRect(rect);

            // The center of the sticker's visible rect on screen becomes the pivot, in the same
            // raw coordinates as getRawX and getRawY.
            TextStickerView.this.pivotX = rect.exactCenterX();

            TextStickerView.this.pivotY = rect.exactCenterY();

            TextStickerView.this.rotation = parent.getRotation();

            TextStickerView.this.rotationOffset = TextStickerView.this.rotation - ((Math.atan2(TextStickerView.this.pivotY - event.getRawY(), TextStickerView.this.pivotX - event.getRawX()) * 180.0d) / Math.PI);
         }
         return true;
      }
   };
   /**
    * Resizes the sticker about its center with the scale handle. The drag offset from the down
    * point is split into parts along the sticker's rotated axes. Each part is doubled into the
    * width or height, and the margin moves back by one part so the center stays put. Action codes
    * 0, 1 and 2 are ACTION_DOWN, ACTION_UP and ACTION_MOVE.
    */
   View.OnTouchListener scaleTouchListener = new View.OnTouchListener() {

      @SuppressLint("NewApi")
      @Override
      public final boolean onTouch(View view, MotionEvent motionEvent) {
         ViewGroup parent = (TextStickerView) view.getParent();
         var actionX = (int) motionEvent.getRawX();
         var actionY = (int) motionEvent.getRawY();
         var layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
         var action = motionEvent.getAction();
         if (action != 0) {
            if (action != 1) {
               if (action == 2) {
                  if (parent != null) {
                     parent.requestDisallowInterceptTouchEvent(true);
                  }
                  var callback = touchCallback;

                  if (callback != null) {
                     ((Logo_PosterMAKERActivity) callback).updateToolVisibility(TextStickerView.this);
                  }

                  // Project the drag offset onto the sticker's rotated axes
                  var offsetDegree = (float) Math.toDegrees(Math.atan2((actionY - TextStickerView.this.touchDownY), (actionX - TextStickerView.this.touchDownX)));
                  // atan2 gives -180 to 180 degrees; this maps the result to 0 to 360.
                  if (offsetDegree < 0.0f) {
                     offsetDegree += 360.0f;
                  }
                  var offsetX = actionX - TextStickerView.this.touchDownX;

                  var offsetY = (actionY - TextStickerView.this.touchDownY);

                  var offsetLength = Math.sqrt((offsetX * offsetX) + (offsetY * offsetY));

                  // Example at rotation 0, with a start width of 200 and a drag of 30 px to the
                  // right: offsetDegree is 0, secLength 30 and secOffsetY 0, so the width becomes
                  // 260 and the left margin moves 30 left. At rotation 90, the same drag gives
                  // secLength 0 and secOffsetY -30, which shrinks the height by 60.
                  var secLength = (int) (Math.cos(Math.toRadians(offsetDegree - TextStickerView.this.getRotation())) * offsetLength);

                  var secOffsetY = (int) (Math.sin(Math.toRadians(offsetDegree - TextStickerView.this.getRotation())) * offsetLength);
                  var newWidth = TextStickerView.this.startWidth + (secLength * 2);
                  var newHeight = TextStickerView.this.startHeight + (secOffsetY * 2);
                  // A side that would not exceed minSize keeps its last size and margin, while the
                  // other side can still change.
                  if (newWidth > TextStickerView.this.minSize)
                  {
                     layoutParams.width = newWidth;

                     layoutParams.leftMargin = TextStickerView.this.startLeftMargin - secLength;

                  }
                  if (newHeight > TextStickerView.this.minSize)
                  {
                     layoutParams.height = newHeight;

                     layoutParams.topMargin = TextStickerView.this.startTopMargin - secOffsetY;

                  }
                  TextStickerView.this.setLayoutParams(layoutParams);
                  // A drawable background is tiled to a fixed size, so it is rebuilt at the new
                  // size on every move; a plain color needs no rebuild.
                  if (!TextStickerView.this.bgDrawable.equals("0"))
                  {
                     TextStickerView.this.stickerWidth = TextStickerView.this.getLayoutParams().width;
                     TextStickerView.this.stickerHeight = TextStickerView.this.getLayoutParams().height;
                     TextStickerView.this.setTVBgDrawable(TextStickerView.this.bgDrawable);
                  }
               }
            } else {
               // On release, the final size and margins are copied into the fields that
               // getTVTextInfo saves; for example, margins -30 and 10 become "-30,10".
               TextStickerView.this.stickerWidth = TextStickerView.this.getLayoutParams().width;
               TextStickerView.this.stickerHeight = TextStickerView.this.getLayoutParams().height;
               TextStickerView.this.leftMargin = ((RelativeLayout.LayoutParams) TextStickerView.this.getLayoutParams()).leftMargin;
               TextStickerView.this.topMargin = ((RelativeLayout.LayoutParams) TextStickerView.this.getLayoutParams()).topMargin;
               TextStickerView.this.marginsText = String.valueOf(TextStickerView.this.leftMargin) +
                       "," +
                       String.valueOf(TextStickerView.this.topMargin);
               var callback = TextStickerView.this.touchCallback;

               if (callback != null) {
                  ((Logo_PosterMAKERActivity) callback).showStickerControls(TextStickerView.this);
               }
            }
         } else {
            if (parent != null) {
               parent.requestDisallowInterceptTouchEvent(true);
            }
            var textStickerView = TextStickerView.this;

            var callback = textStickerView.touchCallback;

            if (callback != null) {
               ((Logo_PosterMAKERActivity) callback).updateSelectionControls(TextStickerView.this, "viewboder");
            }

            TextStickerView.this.invalidate();
            TextStickerView.this.touchDownX = actionX;
            TextStickerView.this.touchDownY = actionY;
            // This snapshot is taken on down, and every move measures from it.
            TextStickerView.this.startWidth = TextStickerView.this.getWidth();
            TextStickerView.this.startHeight = TextStickerView.this.getHeight();
            TextStickerView.this.getLocationOnScreen(new int[2]);
            TextStickerView.this.startLeftMargin = layoutParams.leftMargin;
            TextStickerView.this.startTopMargin = layoutParams.topMargin;
         }
         return true;
      }
   };

   /**
    * Restores a sticker from TextInfo. Several fields carry other values here: fontSize holds
    * width, lineSpacing height, scalePercent text alpha, strokeColor and strokeWidth the shadow,
    * borderWidth the background color, shadowAngle the drawable name and position the margins.
    * getTVTextInfo writes the same pairing, so both must change together.
    * shadowX carries the shadow's x offset, layer the curve and textAlign the gravity; the other
    * styles have fields of their own.
    */
   public final void applyTextInfo(TextSticker textInfo) {
      Log.e("set Text value", textInfo.posX + " ," + textInfo.posY + " ," + textInfo.fontSize + " ," + textInfo.lineSpacing + " ," + textInfo.position);

      stickerWidth= textInfo.fontSize;
      stickerHeight= textInfo.lineSpacing;

      var newText = textInfo.text;

      text = newText;
      fontName = textInfo.fontFace;
      textColor = textInfo.textColor;
      textAlpha = textInfo.scalePercent;
      shadowColor = textInfo.strokeColor;
      shadowProg = textInfo.strokeWidth;
      bgColor = textInfo.borderWidth;
      bgDrawable = textInfo.shadowAngle;
      bgAlpha = textInfo.alpha;
      marginsText = textInfo.position;
      // setTVText also plays zoomOutAnimation when firstAnimation or fromAddText is set, and then
      // sets firstAnimation.
      setTVText(newText);
      setTextFont(this.fontName);
      setTVTextColor(this.textColor);
      setTVTextAlpha(this.textAlpha);

      // Forces the shadow color's alpha to the alpha field, which defaults to 255, so a saved
      // translucent shadow color is drawn at that alpha.
      this.shadowColor = ColorUtils.setAlphaComponent(this.shadowColor, this.alpha);

      this.shadowDX = textInfo.shadowX;
      this.shadowDY = textInfo.shadowY;
      // setCurve runs after setTVText, and dispatchDraw reads the text view's text, so the arc
      // shows the restored text.
      setCurve(textInfo.layer);
      // The blank TextInfo of a new text has no gravity, so the view keeps its centred one.
      if (textInfo.textAlign != 0) {
         this.textView.setGravity(textInfo.textAlign);
      }
      this.textView.setLineSpacing(textInfo.lineSpacingExtra, 1.0f);
      // Bold and italic replace the font, as the editor's toggles do.
      this.locked = textInfo.bold == 1;
      this.enabled = textInfo.italic == 1;
      if (this.locked || this.enabled) {
         this.textView.setTypeface(Typeface.defaultFromStyle((this.locked ? Typeface.BOLD : 0) | (this.enabled ? Typeface.ITALIC : 0)));
      }
      this.selected = textInfo.underline == 1;
      this.textCase = textInfo.textCase;
      this.letterScale = textInfo.letterScale;
      // showStyledText runs after setTVText, so its styled text replaces the plain text just set;
      // with none of these styles, the plain text stays.
      if (this.selected || this.textCase == 1 || this.letterScale != 0) {
         showStyledText();
      }


      this.textView.setShadowLayer((this.shadowProg), this.shadowDX, this.shadowDY, this.shadowColor);

      setTVTextShadowProg(this.shadowProg);

      var color = this.bgColor;

      // A non-zero color wins: setTVBgColor resets bgDrawable to "0", so the check below then
      // clears the image even if a drawable name was saved.
      if (color != 0) {
         setTVBgColor(color);
      } else {
         this.backgroundView.setBackgroundColor(Color.TRANSPARENT);
      }
      if (this.bgDrawable.equals("0")) {
         this.backgroundView.setImageBitmap(null);
      } else {

         // The drawable is tiled at stickerWidth by stickerHeight, both already set from the saved
         // info above.
         setTVBgDrawable(this.bgDrawable);
      }

      setTVBgAlpha(this.bgAlpha);

      setRotation(textInfo.rotation);

      // An empty margin string places the sticker by posX and posY alone.
      if (this.marginsText.equals("")) {
         getLayoutParams().width = (this.stickerWidth);
         getLayoutParams().height = (this.stickerHeight);
         setX((textInfo.posX));
         setY((textInfo.posY));
         return;
      }
      // Margins "12,34" set left 12 and top 34, and X and Y are shifted back by the same amounts,
      // so 100,200 becomes 88,166. A string without a comma, such as "5", or a non-number goes to
      // the catch, which falls back to posX and posY.
      try {
         var getMarginValues = this.marginsText.split(",");

         var lmx = getMarginValues[0];

         var rmx = getMarginValues[1];

         var lm = Integer.parseInt(lmx);

         var rm = Integer.parseInt(rmx);

         ((RelativeLayout.LayoutParams) getLayoutParams()).leftMargin = lm;

         ((RelativeLayout.LayoutParams) getLayoutParams()).topMargin = rm;
         getLayoutParams().width = (this.stickerWidth);
         getLayoutParams().height = (this.stickerHeight);
         setX((-1 * lm) + textInfo.posX);
         setY((-1 * rm) + textInfo.posY);
      } catch (ArrayIndexOutOfBoundsException | NumberFormatException e2) {
         getLayoutParams().width = (this.stickerWidth);
         getLayoutParams().height = (this.stickerHeight);
         setX((textInfo.posX));
         setY((textInfo.posY));
         e2.printStackTrace();
      }
   }

   /**
    * Installs a StickerTouchListener with rotation on, this view as its callback and the shared
    * gestureDetector, or removes the touch listener. The return value equals the argument, which
    * the constructor stores in touchEnabled.
    */
   public final boolean setGestureEnabled(boolean enabled) {

      if (enabled) {

         var stickerTouchListener = new StickerTouchListener();

         stickerTouchListener.rotationEnabled = true;

         stickerTouchListener.listener = this;
         stickerTouchListener.gestureDetector = this.gestureDetector;

         setOnTouchListener(stickerTouchListener);

         return true;
      } else {
         setOnTouchListener(null);
         return false;
      }
   }

   public float getMainHeight() {
      return this.mainHeight;
   }

   public float getMainWidth() {
      return this.mainWidth;
   }

   public int getTVBgAlpha() {
      return this.bgAlpha;
   }

   public int getTVBgColor() {
      return this.bgColor;
   }

   public String getTVBgDrawable() {
      return this.bgDrawable;
   }

   /**
    * Returns what the text view shows. After showStyledText, this may be upper-cased and hold
    * scaled spaces, unlike the raw text field.
    */
   public String getTVText() {
      return this.textView.getText().toString();
   }

   public int getTVTextAlpha() {
      return this.textAlpha;
   }

   public int getTVTextColor() {
      return this.textColor;
   }

   /**
    * Builds the TextInfo that applyTextInfo reads back, with the same pairing of fields. Flip is
    * always 0, and fontPath and fontName are always empty.
    */
   public TextSticker getTVTextInfo() {
      var textInfo = new TextSticker();

      textInfo.posX = (getX());
      textInfo.posY = (getY());

      textInfo.fontSize= this.stickerWidth;
      textInfo.lineSpacing= this.stickerHeight;

      // The raw text is saved, and textCase, underline and letterScale let applyTextInfo rebuild
      // the styled form.
      textInfo.text = this.text;
      textInfo.fontFace = this.fontName;
      textInfo.textColor = this.textColor;
      textInfo.scalePercent = this.textAlpha;
      textInfo.strokeColor = this.shadowColor;
      textInfo.strokeWidth = this.shadowProg;
      textInfo.borderWidth = this.bgColor;
      textInfo.shadowAngle = this.bgDrawable;
      textInfo.alpha = this.bgAlpha;
      textInfo.rotation = getRotation();
      textInfo.flipH = 0;
      textInfo.flipV = 0;
      // Shadow offsets are truncated to int, so a 2.7 px offset is saved as 2.
      textInfo.shadowX = (int) this.shadowDX;
      textInfo.layer = this.curve;
      // applyTextInfo restores this gravity only when it is non-zero.
      textInfo.textAlign = this.textView.getGravity();
      textInfo.position = this.marginsText;
      textInfo.fontPath = this.fontPath;
      textInfo.fontName = this.groupName;
      textInfo.shadowY = (int) this.shadowDY;
      textInfo.bold = this.locked ? 1 : 0;
      textInfo.italic = this.enabled ? 1 : 0;
      textInfo.underline = this.selected ? 1 : 0;
      textInfo.textCase = this.textCase;
      textInfo.lineSpacingExtra = this.textView.getLineSpacingExtra();
      textInfo.letterScale = this.letterScale;

      return textInfo;
   }

   public int getTVTextShadowProg() {
      return this.shadowProg;
   }

   public String getTextFontName() {
      return this.fontName;
   }

   public void setOnTV_TouchCallbackListener(TouchCallback onTV_TouchCallback) {
      this.touchCallback = onTV_TouchCallback;
   }

   /**
    * Maps the 0 to 255 scale to view alpha; 128 gives about 0.5.
    */
   public void setTVBgAlpha(int alphaValue) {
      this.backgroundView.setAlpha(alphaValue / 255.0f);
      this.bgAlpha = alphaValue;
   }

   /**
    * A color replaces any drawable: the name is reset to "0" and the bitmap is cleared.
    */
   public void setTVBgColor(int color) {
      this.bgDrawable = "0";
      this.bgColor = color;
      this.backgroundView.setImageBitmap(null);
      this.backgroundView.setBackgroundColor(color);
   }

   /**
    * Looks the name up as a drawable in the app package and tiles it at stickerWidth by
    * stickerHeight, clearing the color to transparent. If the lookup, decoding or tiling throws,
    * the image view keeps its previous bitmap while bgDrawable already holds the new name.
    */
   public void setTVBgDrawable(String drawableName) {
      this.bgDrawable = drawableName;
      this.bgColor = 0;

      try {
         var resources = getResources();
         var resId = resources.getIdentifier(drawableName, "drawable", this.context.getPackageName());
         var cxt = this.context;

         this.backgroundView.setImageBitmap(createTiledBitmap(cxt, resId, this.stickerWidth, this.stickerHeight));
      } catch (Exception unused) {
      }

      this.backgroundView.setBackgroundColor(this.bgColor);
   }

   /**
    * Bends the text along an arc of the given degrees (up for positive values, down for
    * negative); 0 shows the straight text view again.
    */
   public void setCurve(int curve) {
      this.curve = curve;
      // INVISIBLE keeps the text view in the layout, while dispatchDraw paints its text on the arc
      // instead.
      this.textView.setVisibility(curve == 0 ? View.VISIBLE : View.INVISIBLE);
      invalidate();
   }

   @Override
   protected void dispatchDraw(Canvas canvas) {
      super.dispatchDraw(canvas);
      if (this.curve == 0 || getWidth() == 0) {
         return;
      }
      Paint paint = this.curvePaint;
      // Copies the font, size and style from the text view. Color and alpha are set afterwards
      // because view alpha is not part of the paint and setColor would reset any alpha set before
      // it; a view alpha of 0.5 becomes a paint alpha of 128.
      paint.set(this.textView.getPaint());
      paint.setColor(this.textView.getCurrentTextColor());
      paint.setAlpha(Math.round(255 * this.textView.getAlpha()));
      paint.setTextAlign(Paint.Align.CENTER);
      String shown = this.textView.getText().toString();
      float sweep = Math.abs(this.curve);
      // The radius makes the arc as long as the text, so the letters keep their spacing.
      float radius = Math.max(paint.measureText(shown) / (float) Math.toRadians(sweep), getWidth() / 4f);
      // Example: 300 px of text at curve 90 gives a radius of 300 / 1.571, about 191. On a 400 px
      // wide sticker, short text is held to a radius of at least width / 4, here 100.
      float cx = getWidth() / 2f;
      // For upward curves, the circle's center sits one radius below the middle, so the top of the
      // arc passes through it; downward curves put the center one radius above.
      float cy = getHeight() / 2f + (this.curve > 0 ? radius : -radius);
      RectF oval = this.curveOval;
      oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
      Path path = this.curvePath;
      path.reset();
      // Arc angles run clockwise from the right, so 270 is the top and 90 the bottom. Both arcs
      // run from left to right, which keeps the text reading forwards.
      if (this.curve > 0) {
         path.addArc(oval, 270 - sweep / 2, sweep);
      } else {
         path.addArc(oval, 90 + sweep / 2, -sweep);
      }
      canvas.drawTextOnPath(shown, path, 0, 0, paint);
   }

   /**
    * Shows the text with all its saved styles at once: upper case, a scaled non-breaking space
    * between the letters, and an underline.
    */
   private void showStyledText() {
      String shown = this.textCase == 1 ? this.text.toUpperCase() : this.text;
      SpannableStringBuilder styled = new SpannableStringBuilder();
      // Example: "abc" with letterScale 0.5 shows a, b and c with a half-width non-breaking space
      // after a and b and none after c; the underline then covers the whole result.
      for (int i = 0; i < shown.length(); i++) {
         styled.append(shown.charAt(i));
         if (this.letterScale != 0 && i + 1 < shown.length()) {
            styled.append('\u00a0');
            // Each scale span covers only the space just appended, so the letters keep their
            // width.
            styled.setSpan(new ScaleXSpan(this.letterScale), styled.length() - 1, styled.length(), 33);
         }
      }
      if (this.selected) {
         styled.setSpan(new UnderlineSpan(), 0, styled.length(), 33);
      }
      // Only the view changes; the text field keeps the raw string.
      this.textView.setText(styled);
   }

   public void setTVFisrtAnimation(boolean isFirstAnimation) {
      this.firstAnimation = isFirstAnimation;
   }

   public void setTVFromAddText(boolean fromAddText) {
      this.fromAddText = fromAddText;
   }

   /**
    * Stores the raw text and shows it plain, dropping any styled spans. The zoom-out animation
    * plays on every call after the first, or on the first call too when fromAddText is set.
    */
   public void setTVText(String text) {
      this.textView.setText(text);
      this.text = text;
      if (firstAnimation || fromAddText) {
         this.textView.startAnimation(this.zoomOutAnimation);
      }
      firstAnimation = true;
   }

   /**
    * Maps the 0 to 100 scale to view alpha; 50 gives 0.5.
    */
   public void setTVTextAlpha(int alphaValue) {
      this.textView.setAlpha(alphaValue / 100.0f);
      this.textAlpha = alphaValue;
   }

   public void setTVTextColor(int color) {
      this.textView.setTextColor(color);
      this.textColor = color;
   }

   /**
    * The progress value is used directly as the shadow blur radius, with the stored offsets and
    * color.
    */
   public void setTVTextShadowProg(int shadowProgress) {
      this.shadowProg = shadowProgress;
      this.textView.setShadowLayer(shadowProgress, this.shadowDX, this.shadowDY, this.shadowColor);
   }

   /**
    * Resolves the name in order. "default" uses the bundled font/Default.ttf asset. Otherwise, a
    * file of that name is sought in the font folder under external app storage, or under internal
    * storage when external storage is not mounted. Failing that, the asset font/<name> is used.
    * fontName changes only when a typeface was set.
    */
   public void setTextFont(String name) {
      try {
         if (name.equals("default")) {
            this.textView.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "font/Default.ttf"));
            this.fontName = name;
            return;
         }
         Context cxt = this.context;
         String storageState = Environment.getExternalStorageState();
         File baseDir;
         if (Environment.MEDIA_MOUNTED.equals(storageState)) {
            baseDir = cxt.getExternalFilesDir(null);
         } else {
            baseDir = cxt.getFilesDir();
         }
         String fontDirPath = baseDir.getPath() + File.separator + "font";
         File dir = new File(fontDirPath);
         // If the font folder neither exists nor can be created, the file is looked for directly
         // in the base folder.
         File targetDir = dir.exists() || dir.mkdirs() ? dir : baseDir;
         File fontFile = new File(targetDir, name);
         if (fontFile.exists()) {
            try {
               this.textView.setTypeface(Typeface.createFromFile(fontFile));
               this.fontName = name;
               return;
            } catch (Exception exception) {
               exception.printStackTrace();
               return;
            }
         }
         AssetManager assets = this.context.getAssets();
         String path = "font/" + name;
         this.textView.setTypeface(Typeface.createFromAsset(assets, path));
         this.fontName = name;
      } catch (Exception e2) {
         Log.e("AutofitTextRel", "setTextFont: ");
      }
   }
}
