package com.jalnotia.logomaker.app.activity;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jalnotia.logomaker.app.custom_view.Logo_Grid_Line_Saparator;
import com.jalnotia.logomaker.app.custom_view.Logo_TextView_ReSized;
import com.jalnotia.logomaker.app.poster_builder.Logo_StickerInfo;
import com.jalnotia.logomaker.app.poster_builder.Logo_Text_Info;

import app.utils.ToastUtils;
import app.designs.BackgroundAdapter;
import designs.LoadMoreController;
import designs.PosterLayoutAdapter;
import app.logo.poster.LayerListFragment;
import app.sticker.TextSticker;
import app.sticker.TextStickerView;

import color.ColorUtil;

import dialogs.ColorPickerDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import components.AdLoader;
import components.StickerComponentInfo;
import sticker.StickerSelectionListener;
import database.ImageDatabase;
import listeners.ColorChangeListener;

import uz.shift.colorpicker.LineColorPicker;

public class Logo_PosterMAKERActivity extends Logo_ShapeActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, ColorChangeListener, StickerSelectionListener.Callback, TextStickerView.TouchCallback {
    public static Logo_PosterMAKERActivity activityInstance;

    public static ImageView previewImage;

    public static FrameLayout containerLayout;

    /**
     * Static so the static text tools can reach the canvas. Each tool changes only child
     * TextStickerViews with bordersVisible set.
     */
    public static RelativeLayout canvasLayout;

    public static Bitmap backgroundBitmap;

    public ImageButton doneButton;

    public LinearLayout fontsPanel;

    public HashMap<Integer, Object> itemMap;

    public LinearLayout colorPanel;

    public LinearLayout shadowPanel;

    public LinearLayout backgroundPanel;

    public ImageView backgroundImage;

    public TextView fontTab;

    public LinearLayout opacityPanel;

    public Typeface textFace;

    public TextView colorTab;

    public LinearLayout rotatePanel;

    public Typeface currentTypeface;

    public TextView shadowTab;

    public LinearLayout curvePanel;

    public FrameLayout overlayFrame;

    public TextView backgroundTab;

    public LinearLayout spacingPanel;

    public TextView opacityTab;

    public LinearLayout stylePanel;

    public TextView rotateTab;

    public LinearLayout effectPanel;

    public View decorView;

    public TextView curveTab;

    public LinearLayout fillPanel;

    public MediaPlayer mediaPlayer;

    public TextView spacingTab;

    public LinearLayout stickerPanel;

    public TextView styleTab;

    public LinearLayout textPanel;

    public ColorPickerDialog colorDialog;

    public TextView alignLeftLabel;

    public LinearLayout gradientPanel;

    public TextView alignCenterLabel;

    public LinearLayout borderPanel;

    public TextView alignRightLabel;

    public TextView boldLabel;

    public TextView italicLabel;

    public Animation slideInAnimation;

    public TextView underlineLabel;

    public Animation slideOutAnimation;

    public TextView caseLabel;

    public TextView captionText;

    public SeekBar opacitySeekBar;

    public ImageView editImage;

    public Bitmap selectedBitmap;

    public TextView hintText;

    public int categoryId;

    public ImageView backgroundBlurImage;

    public LoadMoreController fontAdapter;

    public ImageView duplicateTextImage;

    public PosterLayoutAdapter layoutAdapter;

    public ImageView backgroundButton;

    public ImageView cameraStickerButton;

    public BackgroundAdapter backgroundSelector;

    public ImageView colorBackgroundButton;

    public boolean isBusy;

    public ImageView alphaImage;

    public ImageView directionImage;

    public String backgroundType;

    public LayerListFragment drawController;

    public ImageView imageForSticker;

    public String ratioIndex;

    public LinearLayout actionLayout;

    public ImageButton closeButton;

    public ProgressDialog progressDialog;

    public Handler uiHandler;

    public ImageButton moveUpButton;

    public PosterHandlerTask saveTask;

    public ImageButton editButton;

    public float scaleFactor;

    public int deviceWidth;

    public RelativeLayout addTextLayout;

    public int canvasWidth;

    public int deviceHeight;

    public SeekBar alphaSeekBar;

    public RelativeLayout addStickerLayout;

    public SeekBar hueSeekBar;

    public RelativeLayout alignLayout;

    public File outputFile;

    public int selectedColor;

    public SeekBar rotationSeekBar;

    public RelativeLayout colorLayout;

    public SeekBar curveSeekBar;

    public RelativeLayout bottomPanelLayout;

    public String imagePath;

    public SeekBar spacingSeekBar;

    public RelativeLayout centerLayout;

    public SeekBar blurSeekBar;

    public RelativeLayout backgroundLayout;

    public SeekBar shadowSeekBar;

    public RelativeLayout gradientLayout;

    public String fontPath;

    public LineColorPicker colorPicker;

    public SeekBar bgAlphaSeekBar;

    public RelativeLayout blendLayout;

    public String contentType;

    public AdLoader adLoader;

    public SeekBar brightnessSeekBar;

    public RelativeLayout shadowLayout;

    public Logo_Grid_Line_Saparator gridLineSeparator;

    public SharedPreferences preferences;

    public SeekBar xRotationSeekBar;

    public RelativeLayout opacityLayout;

    public LineColorPicker stickerColorPicker;

    public String selectedPath;

    public SeekBar yRotationSeekBar;

    public RelativeLayout alignPanelLayout;

    public LineColorPicker shadowColorPicker;

    public String themeName;

    public RelativeLayout textEditLayout;

    public RelativeLayout rotateLayout;

    public float touchX;

    public RelativeLayout stickerEditLayout;

    public RelativeLayout curveLayout;

    public float touchY;

    public RelativeLayout backgroundEditLayout;

    public LinearLayout toolRow;

    public float rotation;

    public RelativeLayout mainLayout;

    public LinearLayout tabRow;

    public ScrollView scrollContainer;

    public View divider;

    public LinearLayout dragHintPanel;

    public LineColorPicker backgroundColorPicker;

    public ImageButton moveDownButton;

    public LinearLayout seekbarHandleLayout;

    public ArrayList<Logo_StickerInfo> stickerInfoList = new ArrayList<>();

    public ArrayList itemList = new ArrayList<>();

    public final ArrayList fragmentRefs = new ArrayList<>();

    public ArrayList<Logo_Text_Info> textInfoList = new ArrayList<>();

    public int lastSelection = 0;

    public int bgAlpha = 0;

    public int defaultAngle = 90;

    public int xRotateProgress = 0;

    public int yRotateProgress = 0;

    public int defaultOpacity = 100;

    public int defaultColor = Color.parseColor("#ffffff");

    public boolean canShowError = true;

    public int defaultSize = 80;

    public final int accentColor = Color.parseColor("#4149b6");

    public int bgAlphaValue = 0;

    public String bgDrawableName = "0";

    public boolean hasChanges = false;

    public boolean allImagesLoaded = true;

    public boolean imageLoaded = false;

    public View selectedView = null;

    public String currentText = "";

    public String pendingTool = "";

    public final float defaultX = 1.0f;

    public boolean showOriginal = false;

    public int currentPosition = 0;

    public float startX = 0.0f;

    public float startY = 0.0f;

    public final int maxSize = 50;

    public int selectedIndex = 0;

    public final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();

    public String fontUrl = "";

    public String[] colorCodes = {"#ffffff", "#cccccc", "#999999", "#666666", "#333333", "#000000", "#ffee90", "#ffd700",
            "#daa520", "#b8860b", "#ccff66", "#adff2f", "#00fa9a", "#00ff7f", "#00ff00", "#32cd32", "#3cb371",
            "#99cccc", "#66cccc", "#339999", "#669999", "#006666", "#336666", "#ffcccc", "#ff9999", "#ff6666",
            "#ff3333", "#ff0033", "#cc0033"};

    public boolean isPlaying = false;

    public int backgroundColor = Color.parseColor("#ffffff");

    public String defaultText = "";

    public final float defaultY = 1.0f;

    public float maxScale = -1.0f;

    /**
     * Read once when the activity is constructed; true when ToastUtils.isPremium() returns true.
     */
    public boolean isLocked = ToastUtils.isPremium();

    /**
     * Acts on every text sticker whose bordersVisible is set. Here the locked flag is the bold
     * state, true after switching to bold. Both typefaces are system defaults, so a custom font
     * face on the text view is replaced.
     */
    public static void toggleBold() {
        if (canvasLayout != null) {
            for (int i = 0; i < canvasLayout.getChildCount(); i++) {
                View childAt = canvasLayout.getChildAt(i);
                if (childAt instanceof TextStickerView) {
                    TextStickerView textStickerView = (TextStickerView) childAt;
                    if (textStickerView.bordersVisible) {
                        Logo_TextView_ReSized logoTextView_ReSized;
                        Typeface typeface;
                        if (textStickerView.locked) {
                            textStickerView.locked = false;
                            logoTextView_ReSized = textStickerView.textView;
                            typeface = Typeface.DEFAULT;
                        } else {
                            textStickerView.locked = true;
                            logoTextView_ReSized = textStickerView.textView;
                            typeface = Typeface.DEFAULT_BOLD;
                        }
                        logoTextView_ReSized.setTypeface(typeface);
                    }
                }
            }
        }
    }

    public static void toggleUppercase() {
        if (canvasLayout != null) {
            for (int i = 0; i < canvasLayout.getChildCount(); i++) {
                View childAt = canvasLayout.getChildAt(i);
                if (childAt instanceof TextStickerView) {
                    TextStickerView textStickerView = (TextStickerView) childAt;
                    if (textStickerView.bordersVisible) {
                        // textCase 0 means not uppercased. Switching back lowercases the whole
                        // text instead of restoring its earlier casing. Only the text view
                        // changes; the stored text field stays as it was.
                        if (textStickerView.textCase == 0) {
                            textStickerView.textCase = 1;
                            textStickerView.textView.setText(textStickerView.textView.getText().toString().toUpperCase());
                        } else {
                            textStickerView.textCase = 0;
                            textStickerView.textView.setText(textStickerView.textView.getText().toString().toLowerCase());
                        }
                    }
                }
            }
        }
    }

    public static void toggleItalic() {
        TextView textView;
        if (canvasLayout != null) {
            for (int i = 0; i < canvasLayout.getChildCount(); i++) {
                View childAt = canvasLayout.getChildAt(i);
                if (childAt instanceof TextStickerView) {
                    TextStickerView textStickerView = (TextStickerView) childAt;
                    if (textStickerView.bordersVisible) {
                        // enabled is the italic state and locked is the bold state. The style ints
                        // are Typeface constants: 0 NORMAL, 1 BOLD, 2 ITALIC, 3 BOLD_ITALIC, so
                        // toggling italic keeps bold. The style is derived from a fresh TextView's
                        // default typeface, which replaces any custom font.
                        if (textStickerView.enabled) {
                            textStickerView.enabled = false;
                            textView = new TextView(textStickerView.context);
                            textView.setText(textStickerView.text);
                            if (textStickerView.locked) {
                                textView.setTypeface(textView.getTypeface(), 1);
                            } else {
                                textView.setTypeface(textView.getTypeface(), 0);
                            }
                        } else {
                            textStickerView.enabled = true;
                            textView = new TextView(textStickerView.context);
                            textView.setText(textStickerView.text);
                            if (textStickerView.locked) {
                                textView.setTypeface(textView.getTypeface(), 3);
                            } else {
                                textView.setTypeface(textView.getTypeface(), 2);
                            }
                        }
                        textStickerView.textView.setTypeface(textView.getTypeface());
                    }
                }
            }
        }
    }

    public static void toggleUnderline() {
        String CharSequence1;
        StringBuilder sb;
        TextView textView;
        if (canvasLayout != null) {
            for (int i = 0; i < canvasLayout.getChildCount(); i++) {
                View childAt = canvasLayout.getChildAt(i);
                if (childAt instanceof TextStickerView) {
                    TextStickerView textStickerView = (TextStickerView) childAt;
                    if (textStickerView.bordersVisible) {
                        // selected is the underline state. The markup is built from the stored
                        // text field, not from what the view shows, so view-only changes such as
                        // case switching are not carried into the result.
                        if (textStickerView.selected) {
                            textStickerView.selected = false;
                            textView = textStickerView.textView;
                            // Removes every <u> and </u> in the text, including any that were
                            // present before underlining.
                            CharSequence1 = textStickerView.text.replace("<u>", "").replace("</u>", "");
                        } else {
                            textStickerView.selected = true;
                            textView = textStickerView.textView;
                            sb = new StringBuilder("<u>");
                            sb.append(textStickerView.text);
                            CharSequence1 = "</u>";
                            sb.append(CharSequence1);
                            CharSequence1 = sb.toString();
                        }
                        // Html.fromHtml also interprets any other tags or entities in the text and
                        // collapses runs of whitespace.
                        textView.setText(Html.fromHtml(CharSequence1));
                    }
                }
            }
        }
    }

    public static void alignRightText() {
        if (canvasLayout != null) {
            for (int i = 0; i < canvasLayout.getChildCount(); i++) {
                View childAt = canvasLayout.getChildAt(i);
                if (childAt instanceof TextStickerView) {
                    TextStickerView textStickerView = (TextStickerView) childAt;
                    if (textStickerView.bordersVisible) {
                        // 21 is Gravity.RIGHT | Gravity.CENTER_VERTICAL.
                        textStickerView.textView.setGravity(21);
                    }
                }
            }
        }
    }

    public static void alignLeftText() {
        if (canvasLayout != null) {
            for (int i = 0; i < canvasLayout.getChildCount(); i++) {
                View childAt = canvasLayout.getChildAt(i);
                if (childAt instanceof TextStickerView) {
                    TextStickerView textStickerView = (TextStickerView) childAt;
                    if (textStickerView.bordersVisible) {
                        // 19 is Gravity.LEFT | Gravity.CENTER_VERTICAL.
                        textStickerView.textView.setGravity(19);
                    }
                }
            }
        }
    }

    public static void alignCenterText() {
        if (canvasLayout != null) {
            for (int i = 0; i < canvasLayout.getChildCount(); i++) {
                View childAt = canvasLayout.getChildAt(i);
                if (childAt instanceof TextStickerView) {
                    TextStickerView textStickerView = (TextStickerView) childAt;
                    if (textStickerView.bordersVisible) {
                        // 17 is Gravity.CENTER.
                        textStickerView.textView.setGravity(17);
                    }
                }
            }
        }
    }

    public static Bitmap captureLayout(RelativeLayout relativeLayout) {
        Bitmap bitmap;
        try {
            // This uses the layout's current size, so the layout must already be laid out. A zero
            // width or height makes createBitmap throw, and destroyDrawingCache still runs before
            // the exception leaves.
            bitmap = Bitmap.createBitmap(relativeLayout.getWidth(), relativeLayout.getHeight(), Bitmap.Config.ARGB_8888);
            relativeLayout.draw(new Canvas(bitmap));
        } finally {
            relativeLayout.destroyDrawingCache();
        }
        return bitmap;
    }

    // Center-crops the bitmap to the i:i2 aspect ratio; returns it unchanged when it already fits.
    public static Bitmap cropBitmapToAspect(Bitmap bitmap, int i, int i2) {
        float width;
        float height;
        float f;
        float targetWidth;
        if (bitmap == null) {
            return null;
        }
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        // f is the height the full width needs at i:i2, and targetWidth is the width the full
        // height needs. For example, 1000x500 at 1:1 gives f=1000 and targetWidth=500, so 250 px
        // are cut from each side and a 500x500 bitmap comes back. Only one of the two crops can
        // apply at a time. i and i2 must be positive.
        f = ((float) i2) * width / ((float) i);
        targetWidth = ((float) i) * height / ((float) i2);
        Bitmap widthCropped = !(targetWidth >= width)
                ? Bitmap.createBitmap(bitmap, (int) ((width - targetWidth) / 2.0f), 0, (int) targetWidth, (int) height)
                : null;
        Bitmap cropped = !(f >= height)
                ? Bitmap.createBitmap(bitmap, 0, (int) ((height - f) / 2.0f), (int) width, (int) f)
                : widthCropped;
        // When both derived sizes equal the current ones, the same bitmap object is returned
        // rather than a new one.
        return (targetWidth != width || f != height) ? cropped : bitmap;
    }

    // Stores every text and sticker item on the canvas under the given template id.
    public static void saveTemplateItems(long j, ImageDatabase imageDatabase) {
        SQLiteDatabase writableDatabase;
        ContentValues contentValues;
        TextSticker tVTextInfo;
        StickerComponentInfo componentInfo;
        long i;
        // Each child's index becomes its ORDER_ value, so the stored order follows the canvas
        // child order, where later children draw on top. Any child that is not a TextStickerView
        // is cast to StickerSelectionListener, so another view type here throws
        // ClassCastException. canvasLayout must be non-null.
        for (int i2 = 0; i2 < canvasLayout.getChildCount(); i2++) {
            View childAt = canvasLayout.getChildAt(i2);
            if (childAt instanceof TextStickerView) {
                tVTextInfo = ((TextStickerView) childAt).getTVTextInfo();
                // The long template id is narrowed to int, keeping only its low 32 bits.
                tVTextInfo.stickerType = (int) j;
                // shadowRadius is reused to carry the order index and is written to ORDER_ below.
                tVTextInfo.shadowRadius = i2;
                tVTextInfo.contentType = "TEXT";
                // The database is opened and closed once per item with no transaction, so a
                // failure partway leaves the rows already inserted.
                writableDatabase = imageDatabase.getWritableDatabase();
                contentValues = new ContentValues();
                // Columns pair with fields of other names (scalePercent into TEXT_ALPHA, fontSize
                // into WIDHT, lineSpacing into HEIGHT, layer into CURVEPROG). Column spellings
                // such as WIDHT must match the table as written, or insert fails.
                contentValues.put("TEMPLATE_ID", Integer.valueOf(tVTextInfo.stickerType));
                contentValues.put("TEXT", tVTextInfo.text);
                contentValues.put("FONT_NAME", tVTextInfo.fontFace);
                contentValues.put("TEXT_COLOR", Integer.valueOf(tVTextInfo.textColor));
                contentValues.put("TEXT_ALPHA", Integer.valueOf(tVTextInfo.scalePercent));
                contentValues.put("SHADOW_COLOR", Integer.valueOf(tVTextInfo.strokeColor));
                contentValues.put("SHADOW_PROG", Integer.valueOf(tVTextInfo.strokeWidth));
                contentValues.put("BG_DRAWABLE", tVTextInfo.shadowAngle);
                contentValues.put("BG_COLOR", Integer.valueOf(tVTextInfo.borderWidth));
                contentValues.put("BG_ALPHA", Integer.valueOf(tVTextInfo.alpha));
                contentValues.put("POS_X", Float.valueOf(tVTextInfo.posX));
                contentValues.put("POS_Y", Float.valueOf(tVTextInfo.posY));
                contentValues.put("WIDHT", Integer.valueOf(tVTextInfo.fontSize));
                contentValues.put("HEIGHT", Integer.valueOf(tVTextInfo.lineSpacing));
                contentValues.put("ROTATION", Float.valueOf(tVTextInfo.rotation));
                contentValues.put("TYPE", tVTextInfo.contentType);
                contentValues.put("ORDER_", Integer.valueOf(tVTextInfo.shadowRadius));
                contentValues.put("XROTATEPROG", Integer.valueOf(tVTextInfo.flipH));
                contentValues.put("YROTATEPROG", Integer.valueOf(tVTextInfo.flipV));
                contentValues.put("ZROTATEPROG", Integer.valueOf(tVTextInfo.shadowX));
                contentValues.put("CURVEPROG", Integer.valueOf(tVTextInfo.layer));
                contentValues.put("FIELD_ONE", Integer.valueOf(tVTextInfo.textAlign));
                contentValues.put("FIELD_TWO", tVTextInfo.position);
                contentValues.put("FIELD_THREE", tVTextInfo.fontPath);
                contentValues.put("FIELD_FOUR", tVTextInfo.fontName);
                // insert returns -1 on failure, and for text rows that result is not checked.
                writableDatabase.insert("TEXT_INFO", null, contentValues);
                writableDatabase.close();
            } else {
                componentInfo = ((StickerSelectionListener) canvasLayout.getChildAt(i2)).get_ST_ComponentInfo();
                componentInfo.templateId = (int) j;
                componentInfo.type = "STICKER";
                componentInfo.order = i2;
                writableDatabase = imageDatabase.getWritableDatabase();
                contentValues = new ContentValues();
                contentValues.put("TEMPLATE_ID", Integer.valueOf(componentInfo.templateId));
                contentValues.put("POS_X", Float.valueOf(componentInfo.posX));
                contentValues.put("POS_Y", Float.valueOf(componentInfo.posY));
                contentValues.put("WIDHT", Integer.valueOf(componentInfo.width));
                contentValues.put("HEIGHT", Integer.valueOf(componentInfo.height));
                contentValues.put("ROTATION", Float.valueOf(componentInfo.rotation));
                contentValues.put("Y_ROTATION", Float.valueOf(componentInfo.yRotation));
                contentValues.put("RES_ID", componentInfo.resId);
                contentValues.put("TYPE", componentInfo.type);
                contentValues.put("ORDER_", Integer.valueOf(componentInfo.order));
                contentValues.put("STC_COLOR", Integer.valueOf(componentInfo.color));
                contentValues.put("STC_OPACITY", Integer.valueOf(componentInfo.opacity));
                contentValues.put("XROTATEPROG", Integer.valueOf(componentInfo.xRotateProg));
                contentValues.put("YROTATEPROG", Integer.valueOf(componentInfo.yRotateProg));
                contentValues.put("ZROTATEPROG", Integer.valueOf(componentInfo.zRotateProg));
                contentValues.put("STC_SCALE", Integer.valueOf(componentInfo.scale));
                contentValues.put("STKR_PATH", componentInfo.path);
                // A null colorType is stored as "colored".
                contentValues.put("COLORTYPE", componentInfo.colorType == null ? "colored" : componentInfo.colorType);
                contentValues.put("STC_HUE", Integer.valueOf(componentInfo.hue));
                contentValues.put("FIELD_ONE", Integer.valueOf(componentInfo.fieldOne));
                contentValues.put("FIELD_TWO", componentInfo.fieldTwo);
                contentValues.put("FIELD_THREE", componentInfo.fieldThree);
                contentValues.put("FIELD_FOUR", componentInfo.fieldFour);
                Log.e("insert sticker", componentInfo.posX + " ," + componentInfo.posY + " ," + componentInfo.width + " ," + componentInfo.height + " ," + componentInfo.rotation + " ," + componentInfo.yRotation + " ," + componentInfo.resId);
                // This is the new row id, or -1 on failure. It is only logged.
                i = writableDatabase.insert("COMPONENT_INFO", null, contentValues);
                StringBuilder sb = new StringBuilder();
                sb.append("");
                sb.append(i);
                Log.e("insert id", sb.toString());
                writableDatabase.close();
            }
        }
    }

    public static boolean isNotProUser() {
        return !ToastUtils.isPremium();
    }

    public static void hideSidePanel() {
        if (containerLayout.getVisibility() == 0) {
            // 0 is View.VISIBLE. The panel slides left by its own right edge, so it ends fully off
            // screen.
            containerLayout.animate().translationX(-containerLayout.getRight()).setDuration(200).setInterpolator(new AccelerateInterpolator()).start();
            // The delay matches the 200 ms animation, so the panel becomes GONE (8) only after it
            // has slid out. new Handler() binds to the calling thread's looper, so this must be
            // called on a looper thread such as the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    containerLayout.setVisibility(8);
                    previewImage.setVisibility(0);
                }
            }, 200);
        }
    }

    public static void setShadowColor(int i) {
        int i2 = i;
        for (int i3 = 0; i3 < canvasLayout.getChildCount(); i3++) {
            View childAt = canvasLayout.getChildAt(i3);
            if (childAt instanceof TextStickerView) {
                TextStickerView textStickerView = (TextStickerView) childAt;
                if (textStickerView.bordersVisible) {
                    textStickerView.shadowColor = i2;
                    // The first assignment is overwritten; the stored color is the picked color
                    // blended with the sticker's alpha. shadowProgress is passed as the shadow
                    // radius. Unlike the text toggles, this does not check canvasLayout for null.
                    textStickerView.shadowColor = ColorUtil.blend(i2, textStickerView.alpha);
                    textStickerView.textView.setShadowLayer(textStickerView.shadowProgress, textStickerView.shadowDx, textStickerView.shadowDy, textStickerView.shadowColor);
                }
            }
        }
    }

    public final void selectThemeColor(String str, String str2) {
        this.backgroundType = str;
        // Only the exact value "white" shows the plain color controls. Every other value,
        // including other casings, shows the blend controls. A null str throws.
        if (str.equals("white")) {
            colorLayout.setVisibility(View.VISIBLE);
            blendLayout.setVisibility(View.GONE);
        } else {
            colorLayout.setVisibility(View.GONE);
            blendLayout.setVisibility(View.VISIBLE);
        }
        effectPanel.setVisibility(View.GONE);
        alignPanelLayout.setVisibility(View.GONE);
        addStickerFromBitmap(null, str2, "");
    }
}
