package com.jalnotia.logomaker.app.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ScaleXSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import actions.SaveProgressTask;
import adapters.FontAdapter;
import align.AlignCenterListener;
import app.callbacks.EditorHostCallback;
import app.data.ImageDatabase;
import app.data.SavedImageItem;
import app.designs.BackgroundAdapter;
import app.designs.PosterLayoutAdapter;
import app.imaging.BitmapUtils;
import app.listeners.ActionResultListener;
import app.listeners.BitmapLoadCallback;
import app.listeners.BitmapRequestListener;
import app.listeners.CompositeCallback;
import app.listeners.DatabaseTaskHandler;
import app.listeners.DialogActionClickListener;
import app.listeners.DismissDialogClickListener;
import app.listeners.DismissDialogListener;
import app.listeners.FinishActivityClickListener;
import app.listeners.FinishHandler;
import app.listeners.NavigationHandler;
import app.listeners.PermissionRequestClickListener;
import app.listeners.StickerColorListener;
import app.listeners.ShadowColorListener;
import app.listeners.TextBackgroundColorListener;
import app.listeners.PosterSaveCallback;
import app.listeners.PosterSaveTask;
import app.listeners.PosterSettingsCallback;
import app.listeners.PosterTooltipMoreOptionRunnable;
import app.listeners.PosterTooltipViewLayerRunnable;
import app.listeners.ProgressCallback;
import app.listeners.RestartActivityListener;
import app.listeners.RoutedListener;
import app.listeners.SaveOnDismissListener;
import app.listeners.ScreenActionHandler;
import app.listeners.ShareActionListener;
import app.listeners.ShareAppPreferenceListener;
import app.listeners.StickerDragRunnable;
import app.listeners.StickerDragTask;
import app.listeners.TemplateErrorCallback;
import app.listeners.ToolbarLocationRunnable;
import app.listeners.ViewColorListener;
import app.listeners.ViewPagerCallback;
import app.listeners.ViewToggleClickListener;
import app.logo.poster.LayerListFragment;
import app.logo.poster.LogoUtils;
import app.prefs.PreferenceHelper;
import app.sticker.TextSticker;
import app.sticker.TextStickerView;
import app.network.ConnectivityUtils;
import app.tooltip.Tooltip;
import app.ui.BackgroundFragment;
import app.ui.CancelClickListener;
import app.ui.StickerCategoryFragment;
import app.ui.EditingFragment;
import app.ui.HomeFragment;
import app.ui.BackgroundCategoryFragment;
import app.ui.StickerPanelFragment;
import app.utils.ToastUtils;
import callbacks.ItemSelectCallback;
import callbacks.RecyclerItemClickListener;
import cn.pedant.SweetAlert.ProgressHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.androidnetworking.AndroidNetworking;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.jalnotia.logomaker.app.R;
import com.jalnotia.logomaker.app.custom_view.Logo_AutoFitEditText;
import com.jalnotia.logomaker.app.custom_view.Logo_Grid_Line_Saparator;
import com.jalnotia.logomaker.app.custom_view.Logo_TextView_ReSized;
import com.jalnotia.logomaker.app.poster_builder.Logo_Poster_Co;
import com.jalnotia.logomaker.app.poster_builder.Logo_StickerInfo;
import com.jalnotia.logomaker.app.poster_builder.Logo_Text_Info;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterBuilder;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.model.AspectRatio;
import helpers.RepeatTouchListener;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import listeners.PosterEventConsumer;
import tasks.BlurTask;
import yuku.ambilwarna.AmbilWarnaDialog;
import listeners.NoOpClickListener;
import listeners.ShadowBottomListener;
import listeners.ShadowLeftListener;
import listeners.ShadowRightListener;
import listeners.ShadowTopListener;

import model.StickerComponentInfo;
import sticker.CropTransformation;
import sticker.StickerView;
import tasks.BlurTask;
import uz.shift.colorpicker.LineColorPicker;

import cz.msebera.android.httpclient.annotation.Obsolete;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Editor screen for building a poster or logo from a template, a saved design or a cropped image.
 * It also serves as the callback target for seek bars, colour changes, sticker selection and
 * text-sticker touches.
 *
 * The activity is the listener for most of its own seek bars and click targets, so its
 * onProgressChanged and onClick (which switches on the view id) must tell the controls apart by
 * view.
 */
public class Logo_PosterMAKERActivity
        extends Logo_ShapeActivity
        implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, EditorHostCallback,
        StickerView.TouchCallback, EditingFragment.Callback,
        TextStickerView.TouchCallback {
    public static Logo_PosterMAKERActivity activityInstance;

    /**
     * Static layers button, found from btn_layControls in init. It is static so the static
     * hideSidePanel can make it visible again once the layer list has slid away; opening the layer
     * list hides it.
     */
    public static ImageView previewImage;

    /**
     * Static holder of the layer list: init replaces LayerListFragment into R.id.lay_container. It
     * is static so hideSidePanel can slide it without an instance. Every open path slides it to
     * its getLeft value, and every close path slides it left by its getRight value before it
     * becomes GONE.
     */
    public static FrameLayout containerLayout;

    /**
     * Static parent for all sticker views, shared by every instance of this activity, so the static
     * text tools can reach the canvas. Each tool changes only child TextStickerViews with
     * bordersVisible set.
     */
    public static RelativeLayout canvasLayout;

    /**
     * Poster image taken by the save paths through captureLayout and, for users who are not pro,
     * merged with the watermark layer before requestStoragePermissions runs. Being static, it is
     * shared by every instance, stays set after the activity is gone, and is overwritten by the
     * next save.
     */
    public static Bitmap backgroundBitmap;

    public ImageButton doneButton;

    public LinearLayout fontsPanel;

    /**
     * Maps layer order to item, built in LoadPosterTask.doInBackground from TextSticker values
     * keyed by shadowRadius and StickerComponentInfo values keyed by order. When two items share
     * an order, only the one put last is kept. Its size is the count loadedCount must reach before
     * the load counts as finished.
     */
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

    /**
     * Intro sound, created only on the first run while the isFirstTimeINTRO preference is still 0;
     * onDestroy stops and releases it only when it is non-null.
     */
    public MediaPlayer mediaPlayer;

    public TextView spacingTab;

    public LinearLayout stickerPanel;

    public TextView styleTab;

    public LinearLayout textPanel;

    /**
     * Subscription to ToastUtils.getEvents, made in onStart and disposed in onStop, so
     * PosterEventConsumer receives events only while the activity is started. onStop assumes
     * onStart has already set this field.
     */
    public Disposable eventSubscription;

    public TextView alignLeftLabel;

    public LinearLayout gradientPanel;

    public TextView controlsLabel;

    public LinearLayout borderPanel;

    public TextView alignRightLabel;

    public TextView boldLabel;

    public TextView italicLabel;

    /**
     * Loaded from logo_view_slide_up in init and started on panels that are being hidden, such as
     * stickerPanel, effectPanel and backgroundLayout.
     */
    public Animation slideInAnimation;

    public TextView underlineLabel;

    /**
     * Loaded from logo_view_slide_down in init and started on panels as they are shown, such as
     * bottomPanelLayout, alignPanelLayout and effectPanel; slideDownAnimation refers to the same
     * object.
     */
    public Animation slideOutAnimation;

    public TextView shadowLabel;

    public TextView fontsLabel;

    /**
     * Found from R.id.seekShadowBlur. In onProgressChanged its progress becomes the alpha of the
     * selected text's shadow color, not an overall opacity.
     */
    public SeekBar opacitySeekBar;

    public ImageView editImage;

    public Bitmap selectedBitmap;

    public TextView hintText;

    /**
     * Template id used as TEMPLATE_ID in LoadPosterTask's two queries. It is set from the
     * template's catId in onCreate or from a saved item in LoadPosterInfoTask.
     */
    public int categoryId;

    /**
     * Blur layer over the background. Its image alpha follows the seek_blur bar, and BlurTask
     * redraws it when the seek_tailys bar is released.
     */
    public ImageView backgroundBlurImage;

    public FontAdapter fontAdapter;

    public ImageView duplicateTextImage;

    public PosterLayoutAdapter layoutAdapter;

    public ImageView backgroundButton;

    public ImageView cameraStickerButton;

    public BackgroundAdapter backgroundSelector;

    public ImageView colorBackgroundButton;

    public boolean isBusy;

    public ImageView alphaImage;

    public ImageView directionImage;

    /**
     * Color mode of the next sticker. The exact value "white" shows colorLayout and any other
     * value blendLayout, and the value is copied into the new sticker's colorType.
     * addStickerFromBitmap calls equals on it, so it must be set before a sticker is added.
     */
    public String backgroundType;

    /**
     * LayerListFragment placed into lay_container by init; the layer panel code calls reloadLayers
     * on it before the panel slides in.
     */
    public LayerListFragment drawController;

    public ImageView imageForSticker;

    /**
     * Decimal index into HomeFragment.ratioSizes for a blank canvas. "0" selects
     * HomeFragment.customWidth and customHeight instead, and any non-numeric value throws when
     * loadImageOrCreate parses it.
     */
    public String ratioIndex;

    public LinearLayout actionLayout;

    public ImageButton closeButton;

    /**
     * Shared wait dialog. Several loaders create and show it; dismissProgressDialog closes it and
     * clears this field, so a second dismiss does nothing.
     */
    public ProgressDialog progressDialog;

    /**
     * Handler created on the main thread in onCreate, so saveTask runs on the main looper.
     */
    public Handler uiHandler;

    public ImageButton moveUpButton;

    /**
     * Once posted to uiHandler, this calls removePositionScrollView(divider) while scrollContainer
     * exists and then posts itself again after scrollCheckDelay ms, repeating until it is removed
     * from the handler.
     */
    public Runnable saveTask;

    public ImageButton editButton;

    public float scaleFactor;

    public int deviceWidth;

    public RelativeLayout addTextLayout;

    /**
     * Integer with two roles. The 809 result branch sets it to the background width, while
     * removePositionScrollView subtracts it from a view's Y and may reset it to 0. btn_bck1 also
     * scrolls to it.
     */
    public int canvasWidth;

    public int deviceHeight;

    public SeekBar alphaSeekBar;

    public RelativeLayout addStickerLayout;

    public SeekBar hueSeekBar;

    public RelativeLayout alignLayout;

    /**
     * Camera output file set by openCamera; the 805 result branch turns it into a FileProvider URI
     * for uCrop, so it must still be set when the camera result arrives.
     */
    public File outputFile;

    public int selectedColor;

    public SeekBar rotationSeekBar;

    public RelativeLayout colorLayout;

    public SeekBar curveSeekBar;

    public RelativeLayout bottomPanelLayout;

    /**
     * Path of the chosen photo. loadImageOrCreate decodes it when the file exists and otherwise
     * builds a blank canvas, and the gallery, crop and request 4 branches set it to "Temp_Path".
     */
    public String imagePath;

    public SeekBar backgroundBlurSeekBar;

    public RelativeLayout centerLayout;

    public SeekBar blurSeekBar;

    public LinearLayout backgroundLayout;

    public SeekBar shadowSeekBar;

    public RelativeLayout gradientLayout;

    public String fontPath;

    public LineColorPicker colorPicker;

    public SeekBar bgAlphaSeekBar;

    public RelativeLayout blendLayout;

    public String contentType;

    public PreferenceHelper adLoader;

    public SeekBar brightnessSeekBar;

    public RelativeLayout shadowLayout;

    /**
     * Centre guide lines over the canvas. Selecting a layer shows them, deselectAllLayers hides
     * them, and setGuides chooses which of the two lines show.
     */
    public Logo_Grid_Line_Saparator gridLineSeparator;

    /**
     * The PreferenceHelper.sharedPreferences value taken after PreferenceHelper is constructed in
     * onCreate. The image source dialog reads isAdsDisabled from it.
     */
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

    /**
     * Text drag-hint panel from logo_ll. Its visibility is the open state read by btn_up_down1 and
     * by onBackPressed.
     */
    public LinearLayout dragHintPanel;

    public LineColorPicker backgroundColorPicker;

    public ImageButton moveDownButton;

    public LinearLayout seekbarHandleLayout;

    public ArrayList<Logo_StickerInfo> stickerInfoList = new ArrayList<>();

    public ArrayList itemList = new ArrayList<>();

    public final ArrayList fragmentRefs = new ArrayList<>();

    /**
     * Template text items from the "text" extra when loadMode is not 0. LoadPosterTask turns their
     * percentage positions into pixels against posterLayout.
     */
    public ArrayList<Logo_Text_Info> textInfoList = new ArrayList<>();

    /**
     * Shadow progress of the selected text. updateSelectionControls copies it into shadowSeekBar,
     * and the seekBar_shadow bar updates it.
     */
    public int lastSelection = 0;

    public int bgAlpha = 0;

    /**
     * Angle from the seek_tailys bar (0..290, starting at 90) or from a loaded saved item. Both
     * init and this initialiser give it 90.
     */
    public int defaultAngle = 90;

    public int xRotateProgress = 0;

    public int yRotateProgress = 0;

    /**
     * Text alpha of the selected text, copied into textOpacitySeekBar by updateSelectionControls.
     */
    public int defaultOpacity = 100;

    /**
     * Last text color applied to a selected text sticker. onCreate selects it on colorPicker
     * before any listener is set.
     */
    public int defaultColor = Color.parseColor("#ffffff");

    /**
     * Lets LoadPosterTask show the missing-sticker dialog once. It turns false after the first
     * dialog, so later missing files show none.
     */
    public boolean canShowError = true;

    /**
     * Matches the starting progress of overlayAlphaSeekBar and is the starting image alpha of
     * alphaImage, on a 0..255 scale.
     */
    public int overlayAlpha = 80;

    public final int accentColor = Color.parseColor("#4149b6");

    public int bgAlphaValue = 0;

    /**
     * Text background drawable of the selected text: "0" means none, otherwise "btxt" plus the
     * selector position, which updateSelectionControls parses back into a number.
     */
    public String bgDrawableName = "0";

    public boolean hasChanges = false;

    /**
     * False while an AddStickerTask started by LoadPosterTask may still be writing a sticker file.
     * AddStickerTask sets it back once loadedCount reaches the size of itemMap.
     */
    public boolean allImagesLoaded = true;

    public boolean imageLoaded = false;

    /**
     * Set to divider by the two up/down buttons. showStickerControls opens stickerPanel and
     * dragHintPanel only when it holds some other view.
     */
    public View selectedView = null;

    public String currentText = "";

    public String pendingTool = "";

    /**
     * Multiplies a loaded text sticker's Y and height in LoadPosterTask, while defaultY multiplies
     * its X and width. Both are 1.0, so these values come through unchanged.
     */
    public final float defaultX = 1.0f;

    public boolean showOriginal = false;

    public int currentPosition = 0;

    public float startX = 0.0f;

    public float startY = 0.0f;

    public final int maxSize = 50;

    public int selectedIndex = 0;

    /**
     * onCreate sets inScaled to false, so a decode that uses these options keeps the source pixel
     * size instead of scaling it for screen density.
     */
    public final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();

    public String fontUrl = "";

    /**
     * Palette of 29 hex strings shared by the four LineColorPickers. onCreate parses every entry
     * with Color.parseColor, so each must stay a valid "#rrggbb" string. Index 5, "#000000", is
     * the starting pick for the shadow and background pickers.
     */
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
     * Read once from ToastUtils.isProUser when the activity is constructed. When true, the gated
     * tools in onClick and showExitDialog run at once; when false they go through
     * ToastUtils.showAd with a listener first. A later change of pro status is not seen by this
     * instance.
     */
    public boolean isLocked = ToastUtils.isProUser();

    /**
     * Assigns the two final fields, bitmapOptions and scrollCheckDelay, that are declared further
     * down without initialisers.
     */
    public Logo_PosterMAKERActivity() {
        bitmapOptions = new BitmapFactory.Options();
        // saveTask re-checks the drag scroll every 100 ms.
        scrollCheckDelay = 100;
    }

    /**
     * Toggles bold on each selected text sticker, using the view's locked flag as its bold state.
     * Each sticker flips from its own state, so with two selected where one is bold, the two swap.
     * The typeface becomes DEFAULT or DEFAULT_BOLD, which replaces any custom font. Nothing
     * happens when canvasLayout is null.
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

    /**
     * Switches selected text between upper and lower case, with textCase 0 for the lower state. It
     * reads the shown text through toString, which drops spans such as letter spacing. Lowering
     * does not bring back the original mix, so "Hello" becomes "HELLO" and then "hello".
     */
    public static void toggleUppercase() {
        if (canvasLayout != null) {
            for (int i = 0; i < canvasLayout.getChildCount(); i++) {
                View childAt = canvasLayout.getChildAt(i);
                if (childAt instanceof TextStickerView) {
                    TextStickerView textStickerView = (TextStickerView) childAt;
                    if (textStickerView.bordersVisible) {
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

    /**
     * Acts only on children of canvasLayout with bordersVisible set, and each sticker flips from
     * its own enabled flag, so selected stickers in different states each change to the opposite
     * state.
     */
    public static void toggleItalic() {
        TextView textView;
        if (canvasLayout != null) {
            for (int i = 0; i < canvasLayout.getChildCount(); i++) {
                View childAt = canvasLayout.getChildAt(i);
                if (childAt instanceof TextStickerView) {
                    TextStickerView textStickerView = (TextStickerView) childAt;
                    if (textStickerView.bordersVisible) {
                        // enabled is the italic state and locked is the bold state, so
                        // toggling italic keeps bold. The style is derived from a fresh TextView's
                        // default typeface, which replaces any custom font.
                        if (textStickerView.enabled) {
                            textStickerView.enabled = false;
                            // A detached TextView serves only to produce the styled typeface
                            // copied below; it is never added to a layout.
                            textView = new TextView(textStickerView.context);
                            textView.setText(textStickerView.text);
                            if (textStickerView.locked) {
                                textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
                            } else {
                                textView.setTypeface(textView.getTypeface(), Typeface.NORMAL);
                            }
                        } else {
                            textStickerView.enabled = true;
                            textView = new TextView(textStickerView.context);
                            textView.setText(textStickerView.text);
                            if (textStickerView.locked) {
                                textView.setTypeface(textView.getTypeface(), Typeface.BOLD_ITALIC);
                            } else {
                                textView.setTypeface(textView.getTypeface(), Typeface.ITALIC);
                            }
                        }
                        textStickerView.textView.setTypeface(textView.getTypeface());
                    }
                }
            }
        }
    }

    /**
     * Toggles underline on selected text, using the view's selected flag as the underline state.
     * Both branches rebuild the shown text from the stored text field through Html.fromHtml.
     * Changes made only to the TextView, such as case or letter spacing, are replaced, and markup
     * characters in the text are read as HTML.
     */
    public static void toggleUnderline() {
        String markup;
        StringBuilder sb;
        TextView textView;
        if (canvasLayout != null) {
            for (int i = 0; i < canvasLayout.getChildCount(); i++) {
                View childAt = canvasLayout.getChildAt(i);
                if (childAt instanceof TextStickerView) {
                    TextStickerView textStickerView = (TextStickerView) childAt;
                    if (textStickerView.bordersVisible) {
                        if (textStickerView.selected) {
                            textStickerView.selected = false;
                            textView = textStickerView.textView;
                            // Stripping both tags from the stored text shows it plain; text
                            // without the tags comes through unchanged.
                            markup = textStickerView.text.replace("<u>", "").replace("</u>", "");
                        } else {
                            textStickerView.selected = true;
                            textView = textStickerView.textView;
                            // Example: the text "Sale" becomes "<u>Sale</u>", which Html.fromHtml
                            // shows underlined.
                            sb = new StringBuilder("<u>");
                            sb.append(textStickerView.text);
                            markup = "</u>";
                            sb.append(markup);
                            markup = sb.toString();
                        }
                        textView.setText(Html.fromHtml(markup));
                    }
                }
            }
        }
    }

    /**
     * Gives each selected text sticker's TextView right gravity, centred vertically. alignLeftText
     * and alignCenterText below follow the same pattern with left and full-centre gravity.
     */
    public static void alignRightText() {
        if (canvasLayout != null) {
            for (int i = 0; i < canvasLayout.getChildCount(); i++) {
                View childAt = canvasLayout.getChildAt(i);
                if (childAt instanceof TextStickerView) {
                    TextStickerView textStickerView = (TextStickerView) childAt;
                    if (textStickerView.bordersVisible) {
                        textStickerView.textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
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
                        textStickerView.textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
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
                        textStickerView.textView.setGravity(Gravity.CENTER);
                    }
                }
            }
        }
    }

    /**
     * Renders the layout into a new ARGB_8888 bitmap of its current size by calling draw on a
     * Canvas over it, so the layout must already have been measured: a width or height of 0 makes
     * createBitmap throw. destroyDrawingCache sits in finally and runs even when the capture
     * fails.
     */
    public static Bitmap captureLayout(RelativeLayout relativeLayout) {
        Bitmap bitmap;
        try {
            bitmap = Bitmap.createBitmap(relativeLayout.getWidth(), relativeLayout.getHeight(), Bitmap.Config.ARGB_8888);
            relativeLayout.draw(new Canvas(bitmap));
        } finally {
            relativeLayout.destroyDrawingCache();
        }
        return bitmap;
    }

    // Center-crops the bitmap to the i:i2 aspect ratio; returns it unchanged when it already fits.
    public static Bitmap cropBitmapToAspect(Bitmap bitmap, int ratioX, int ratioY) {
        float width;
        float height;
        float targetHeight;
        float targetWidth;
        // A null source returns null before any size is read.
        if (bitmap == null) {
            return null;
        }
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        // targetHeight is the height the full width needs at ratioX:ratioY, and targetWidth is the
        // width the full height needs. For example, 1000x500 at 1:1 gives targetHeight=1000 and
        // targetWidth=500, so 250 px are cut from each side and a 500x500 bitmap comes back. Only
        // one of the two crops can apply at a time. ratioX and ratioY must be positive.
        targetHeight = ((float) ratioY) * width / ((float) ratioX);
        targetWidth = ((float) ratioX) * height / ((float) ratioY);
        Bitmap widthCropped = !(targetWidth >= width)
                ? Bitmap.createBitmap(bitmap, (int) ((width - targetWidth) / 2.0f), 0, (int) targetWidth, (int) height)
                : null;
        Bitmap cropped = !(targetHeight >= height)
                ? Bitmap.createBitmap(bitmap, 0, (int) ((height - targetHeight) / 2.0f), (int) width, (int) targetHeight)
                : widthCropped;
        // The source itself comes back only when both targets equal its sides exactly, as with
        // 1600x900 at 16:9, where targetHeight is 900 and targetWidth 1600. Otherwise the chosen
        // crop comes back; for 500x1000 at 1:1 targetHeight is 500, so 250 px come off the top and
        // the bottom.
        return (targetWidth != width || targetHeight != height) ? cropped : bitmap;
    }

    // Stores every text and sticker item on the canvas under the given template id.
    public static void saveTemplateItems(long templateId, ImageDatabase imageDatabase) {
        // Each insert opens the writable database and closes it again, once for every child.
        SQLiteDatabase writableDatabase;
        ContentValues contentValues;
        TextSticker textInfo;
        StickerComponentInfo componentInfo;
        long rowId;
        // Each child's index becomes its ORDER_ value, so the stored order follows the canvas
        // child order, where later children draw on top. Any child that is not a TextStickerView
        // is cast to StickerView, so another view type here throws
        // ClassCastException. canvasLayout must be non-null.
        for (int index = 0; index < canvasLayout.getChildCount(); index++) {
            View childAt = canvasLayout.getChildAt(index);
            if (childAt instanceof TextStickerView) {
                textInfo = ((TextStickerView) childAt).getTVTextInfo();
                // The template id is narrowed to int for storage, so only ids within int range
                // come back unchanged.
                textInfo.stickerType = (int) templateId;
                // For text, shadowRadius carries the layer order. LoadPosterTask reads it back
                // from column index 17 and keys itemMap by it, so the stacking order survives a
                // save and reload.
                textInfo.shadowRadius = index;
                textInfo.contentType = "TEXT";
                writableDatabase = imageDatabase.getWritableDatabase();
                contentValues = new ContentValues();
                contentValues.put("TEMPLATE_ID", Integer.valueOf(textInfo.stickerType));
                contentValues.put("TEXT", textInfo.text);
                contentValues.put("FONT_NAME", textInfo.fontFace);
                contentValues.put("TEXT_COLOR", Integer.valueOf(textInfo.textColor));
                // Field-to-column pairing is mirrored by the cursor positions in LoadPosterTask:
                // scalePercent goes to TEXT_ALPHA, strokeColor and strokeWidth to SHADOW_COLOR and
                // SHADOW_PROG, shadowAngle to BG_DRAWABLE, borderWidth to BG_COLOR and alpha to
                // BG_ALPHA. Changing one side without the other scrambles reloaded text.
                contentValues.put("TEXT_ALPHA", Integer.valueOf(textInfo.scalePercent));
                contentValues.put("SHADOW_COLOR", Integer.valueOf(textInfo.strokeColor));
                contentValues.put("SHADOW_PROG", Integer.valueOf(textInfo.strokeWidth));
                contentValues.put("BG_DRAWABLE", textInfo.shadowAngle);
                contentValues.put("BG_COLOR", Integer.valueOf(textInfo.borderWidth));
                contentValues.put("BG_ALPHA", Integer.valueOf(textInfo.alpha));
                contentValues.put("POS_X", Float.valueOf(textInfo.posX));
                contentValues.put("POS_Y", Float.valueOf(textInfo.posY));
                // fontSize and lineSpacing hold the text box width and height here; the 808 result
                // branch fills them from the "wi" and "he" extras.
                contentValues.put("WIDHT", Integer.valueOf(textInfo.fontSize));
                contentValues.put("HEIGHT", Integer.valueOf(textInfo.lineSpacing));
                contentValues.put("ROTATION", Float.valueOf(textInfo.rotation));
                contentValues.put("TYPE", textInfo.contentType);
                contentValues.put("ORDER_", Integer.valueOf(textInfo.shadowRadius));
                contentValues.put("XROTATEPROG", Integer.valueOf(textInfo.flipH));
                contentValues.put("YROTATEPROG", Integer.valueOf(textInfo.flipV));
                contentValues.put("ZROTATEPROG", Integer.valueOf(textInfo.shadowX));
                contentValues.put("CURVEPROG", Integer.valueOf(textInfo.layer));
                contentValues.put("FIELD_ONE", Integer.valueOf(textInfo.textAlign));
                contentValues.put("FIELD_TWO", textInfo.position);
                contentValues.put("FIELD_THREE", textInfo.fontPath);
                contentValues.put("FIELD_FOUR", textInfo.fontName);
                contentValues.put("SHADOW_Y", Integer.valueOf(textInfo.shadowY));
                contentValues.put("BOLD", Integer.valueOf(textInfo.bold));
                contentValues.put("ITALIC", Integer.valueOf(textInfo.italic));
                contentValues.put("UNDERLINE", Integer.valueOf(textInfo.underline));
                contentValues.put("TEXT_CASE", Integer.valueOf(textInfo.textCase));
                contentValues.put("LINE_SPACING", Float.valueOf(textInfo.lineSpacingExtra));
                contentValues.put("LETTER_SCALE", Float.valueOf(textInfo.letterScale));
                writableDatabase.insert("TEXT_INFO", null, contentValues);
                writableDatabase.close();
            } else {
                // templateId, type and order are overwritten before the insert, so the stored
                // ORDER_ is the canvas index, the same rule used for text rows.
                componentInfo = ((StickerView) canvasLayout.getChildAt(index)).get_ST_ComponentInfo();
                componentInfo.templateId = (int) templateId;
                componentInfo.type = "STICKER";
                componentInfo.order = index;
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
                // A sticker without a colorType is stored as "colored", which showStickerControls
                // later treats as not "white".
                contentValues.put("COLORTYPE", componentInfo.colorType == null ? "colored" : componentInfo.colorType);
                contentValues.put("STC_HUE", Integer.valueOf(componentInfo.hue));
                contentValues.put("FIELD_ONE", Integer.valueOf(componentInfo.fieldOne));
                contentValues.put("FIELD_TWO", componentInfo.fieldTwo);
                contentValues.put("FIELD_THREE", componentInfo.fieldThree);
                contentValues.put("FIELD_FOUR", componentInfo.fieldFour);
                Log.e("insert sticker", componentInfo.posX + " ," + componentInfo.posY + " ," + componentInfo.width + " ," + componentInfo.height + " ," + componentInfo.rotation + " ," + componentInfo.yRotation + " ," + componentInfo.resId);
                // SQLiteDatabase.insert returns -1 when the row cannot be written. The id is only
                // logged, so a failed row is skipped without notice.
                rowId = writableDatabase.insert("COMPONENT_INFO", null, contentValues);
                StringBuilder sb = new StringBuilder();
                sb.append("");
                sb.append(rowId);
                Log.e("insert id", sb.toString());
                writableDatabase.close();
            }
        }
    }

    /**
     * Reads ToastUtils.isProUser fresh on each call, unlike isLocked, which is read once at
     * construction.
     */
    public static boolean isNotProUser() {
        return !ToastUtils.isProUser();
    }

    /**
     * Static, so code without an instance can close the layer list. Nothing happens unless
     * containerLayout is VISIBLE.
     */
    public static void hideSidePanel() {
        if (containerLayout.getVisibility() == View.VISIBLE) {
            // The panel slides left by its own right edge, so it ends fully off screen.
            containerLayout.animate().translationX(-containerLayout.getRight()).setDuration(200).setInterpolator(new AccelerateInterpolator()).start();
            // The delay matches the 200 ms animation, so the panel becomes GONE only after it
            // has slid out. new Handler() binds to the calling thread's looper, so this must be
            // called on a looper thread such as the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    // previewImage is shown again so the layer list can be reopened from
                    // btn_layControls.
                    containerLayout.setVisibility(View.GONE);
                    previewImage.setVisibility(View.VISIBLE);
                }
            }, 200);
        }
    }

    /**
     * Static and without a null check, so canvasLayout must be set. onCreate calls it once with
     * the starting pick, and fillColorPicker's listener calls it on each change.
     */
    public static void setShadowColor(int color) {
        for (int i = 0; i < canvasLayout.getChildCount(); i++) {
            View childAt = canvasLayout.getChildAt(i);
            if (childAt instanceof TextStickerView) {
                TextStickerView textStickerView = (TextStickerView) childAt;
                if (textStickerView.bordersVisible) {
                    textStickerView.shadowColor = color;
                    // Only the RGB of the pick is kept; its alpha byte is replaced with the
                    // sticker's own alpha from the seekShadowBlur bar. A pick of 0xFF112233 with
                    // alpha 128 stores 0x80112233, so the assignment just before has no lasting
                    // effect.
                    textStickerView.shadowColor = ColorUtils.setAlphaComponent(color, textStickerView.alpha);
                    // The shadow layer is set again with the sticker's existing radius and
                    // offsets, so only its color changes.
                    textStickerView.textView.setShadowLayer(textStickerView.shadowProg, textStickerView.shadowDX, textStickerView.shadowDY, textStickerView.shadowColor);
                }
            }
        }
    }

    /**
     * onStickerSelected calls this for built-in sticker types to add the first drawable of a set
     * by name, with colorType as the mode.
     */
    public final void selectThemeColor(String colorType, String stickerName) {
        this.backgroundType = colorType;
        // Only the exact value "white" shows the plain color controls. Every other value,
        // including other casings, shows the blend controls. A null colorType throws.
        if (colorType.equals("white")) {
            colorLayout.setVisibility(View.VISIBLE);
            blendLayout.setVisibility(View.GONE);
        } else {
            colorLayout.setVisibility(View.GONE);
            blendLayout.setVisibility(View.VISIBLE);
        }
        // The text and effect panels are hidden before the sticker is added, so only the sticker
        // controls remain.
        effectPanel.setVisibility(View.GONE);
        alignPanelLayout.setVisibility(View.GONE);
        // The new sticker has no bitmap and no file path; stickerName is passed only as its resId.
        addStickerFromBitmap(null, stickerName, "");
    }

    /**
     * The latest instance. It is static and shared, so a new instance overwrites what an earlier
     * one stored, and it outlives the activity's own lifecycle.
     */
    public static Logo_PosterMAKERActivity instance;
    public TextView effectTab;
    public TextView fontsStyleTab;
    public TextView imageTab;
    public TextView textTab;
    public TextView backgroundControlTab;
    public LinearLayout categoryPanel;
    public TextView fontsCurveTab;
    public TextView caption1;
    public TextView caption2;
    public TextView caption3;
    public TextView caption4;
    public TextView caption5;
    public TextView fontLabelR;
    public TextView caption6;
    public TextView caption7;
    public String backgroundTag;
    public LinearLayout canvasLayout2;
    public ImageButton upDownButton;
    public int textAlphaProgress;
    public int adjustedScrollHeight;
    public RelativeLayout editorLayout;
    public SeekBar sizeSeekBar;
    public float canvasWidth2;
    public float canvasHeight;
    public LinearLayout optionsLayout;

    /**
     * Typed list of sticker info. The untyped savedItems below is kept separately.
     */
    public ArrayList<Logo_StickerInfo> stickerList = new ArrayList<>();

    public int selectedPosition = 0;
    public int previousPosition = 0;
    public float canvasScale;
    public final BitmapFactory.Options bitmapOptions;
    public String[] assetNames;
    public String cachedImagePath;
    public float scrollBaseY;

    /**
     * Adds a new StickerView centred on the editor and leaves it selected. The image can come from
     * bitmap, resName or stickerPath; StickerView decides which of them it uses.
     */
    public final void addStickerFromBitmap(Bitmap bitmap, String resName, String stickerPath) {
        // Only a hidden panel is shown and animated, so repeated adds do not restart the
        // animation.
        if (this.bottomPanelLayout.getVisibility() == View.GONE) {
            this.bottomPanelLayout.setVisibility(View.VISIBLE);
            this.bottomPanelLayout.startAnimation(this.slideOutAnimation);
        }
        if (this.backgroundType.equals("white")) {
            this.colorLayout.setVisibility(View.VISIBLE);
            this.blendLayout.setVisibility(View.GONE);
        } else {
            this.colorLayout.setVisibility(View.GONE);
            this.blendLayout.setVisibility(View.VISIBLE);
        }
        // The hue bar is reset to 1 and read back into componentInfo.hue further down, so each new
        // sticker starts at hue 1.
        this.hueSeekBar.setProgress(1);
        // Every layer is deselected first, so the new sticker ends up as the only one the tools
        // act on.
        deselectAllLayers();
        StickerComponentInfo componentInfo = new StickerComponentInfo();
        // Centres a 140 dp square: posX is half the editor width less 70 dp. If dpToPx gives 210
        // px for 70 dp, a 1080 px editor puts posX at 540 - 210 = 330, with a width of 420 px. The
        // width is halved with integer division before the offset is taken away.
        componentInfo.posX = this.editorLayout.getWidth() / 2 - BitmapUtils.dpToPx(this, 70.0F);
        componentInfo.posY = this.editorLayout.getHeight() / 2 - BitmapUtils.dpToPx(this, 70.0F);
        componentInfo.width = BitmapUtils.dpToPx(this, 140.0F);
        componentInfo.height = BitmapUtils.dpToPx(this, 140.0F);
        componentInfo.rotation = 0.0F;
        componentInfo.resId = resName;
        componentInfo.bitmap = bitmap;
        String colorType = this.backgroundType;
        if (colorType != null) {
            componentInfo.colorType = colorType;
        }
        componentInfo.type = "STICKER";
        componentInfo.opacity = 255;
        componentInfo.color = 0;
        componentInfo.path = stickerPath;
        componentInfo.hue = this.hueSeekBar.getProgress();
        componentInfo.fieldTwo = "0,0";
        StickerView stickerView = new StickerView(this);
        // The canvas size, parent size, add-text flag and component info are all set, and an id
        // assigned, before the view is attached to canvasLayout.
        stickerView.setCanvasSize(this.canvasWidth2, this.canvasHeight);
        float parentWidth = this.editorLayout.getWidth();
        float parentHeight = this.editorLayout.getHeight();
        stickerView.parentWidth = parentWidth;
        stickerView.parentHeight = parentHeight;
        stickerView.setFromAddText(true);
        stickerView.set_STView_ComponentInfo(componentInfo);
        stickerView.setId(View.generateViewId());
        // touchBounds is computed after the component info is applied and before the view is
        // added.
        stickerView.touchBounds = stickerView.computeBounds(true);
        canvasLayout.addView(stickerView);
        // The callback is attached after addView, and setBorderVisibility(true) comes last so the
        // new sticker is the selected layer that the bars and colors act on.
        stickerView.touchCallback = this;
        stickerView.setBorderVisibility(true);
    }

    /**
     * The chooser result returns to onActivityResult with 809, which uses the picked image as the
     * canvas background, not as a sticker. ToastUtils.beforeExternalActivity runs before each
     * external launch in this class.
     */
    public final void openGalleryPicker() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction("android.intent.action.GET_CONTENT");
        ToastUtils.beforeExternalActivity();
        startActivityForResult(Intent.createChooser(intent, getString(R.string.select_picture)), 809);
    }

    /**
     * API 33 and up asks for CAMERA, READ_MEDIA_IMAGES and READ_MEDIA_VIDEO; older versions ask
     * for CAMERA and WRITE_EXTERNAL_STORAGE. The picker opens only when all are granted, and the
     * settings dialog shows when any is permanently denied. A plain denial does neither.
     */
    public final void requestGalleryPermissions() {
        Log.e("Akash", "onClick: 20");
        if (Build.VERSION.SDK_INT >= 33) {
            Dexter.withActivity(this).withPermissions("android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO").withListener(new MultiplePermissionsListener() {
                @Override
                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                    // Continuing the request when a rationale is due asks again straight away
                    // without showing an explanation.
                    permissionToken.continuePermissionRequest();
                }

                @Override
                public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                        openGalleryPicker();
                    }
                    if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                        showPermissionSettingsDialog();
                    }
                }
            }).withErrorListener(new PermissionRequestErrorListener() {
                @Override
                public void onError(DexterError dexterError) {
                    Toast.makeText(getApplicationContext(), getString(R.string.error_occurred), Toast.LENGTH_SHORT).show();
                }
            }).onSameThread().check();
        } else if (Build.VERSION.SDK_INT >= 33) {
            return;
        } else {
            Dexter.withActivity(this).withPermissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE").withListener(new MultiplePermissionsListener() {
                @Override
                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                    permissionToken.continuePermissionRequest();
                }

                @Override
                public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                        openGalleryPicker();
                    }
                    if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                        showPermissionSettingsDialog();
                    }
                }
            }).withErrorListener(new PermissionRequestErrorListener() {
                @Override
                public void onError(DexterError dexterError) {
                    Toast.makeText(getApplicationContext(), getString(R.string.error_occurred), Toast.LENGTH_SHORT).show();
                }
            }).onSameThread().check();
        }
    }

    /**
     * Same permission sets and outcomes as requestGalleryPermissions, but a full grant opens the
     * camera through openCamera.
     */
    public final void requestCameraPermissions() {
        Log.e("Akash", "onClick: 18");
        if (Build.VERSION.SDK_INT >= 33) {
            Dexter.withActivity(this).withPermissions("android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO").withListener(new MultiplePermissionsListener() {
                @Override
                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                    permissionToken.continuePermissionRequest();
                }

                @Override
                public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                        openCamera();
                    }
                    if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                        showPermissionSettingsDialog();
                    }
                }
            }).withErrorListener(new PermissionRequestErrorListener() {
                @Override
                public void onError(DexterError dexterError) {
                    Toast.makeText(getApplicationContext(), getString(R.string.error_occurred), Toast.LENGTH_SHORT).show();
                }
            }).onSameThread().check();
        } else if (Build.VERSION.SDK_INT >= 33) {
            return;
        } else {
            Dexter.withActivity(this).withPermissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE").withListener(new MultiplePermissionsListener() {
                @Override
                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                    permissionToken.continuePermissionRequest();
                }

                @Override
                public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                        openCamera();
                    }
                    if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                        showPermissionSettingsDialog();
                    }
                }
            }).withErrorListener(new PermissionRequestErrorListener() {
                @Override
                public void onError(DexterError dexterError) {
                    Toast.makeText(getApplicationContext(), getString(R.string.error_occurred), Toast.LENGTH_SHORT).show();
                }
            }).onSameThread().check();
        }
    }

    /**
     * The field is cleared only when the dialog was showing. A dialog that exists but is not
     * showing is left in the field and is not dismissed.
     */
    public final void dismissProgressDialog() {
        ProgressDialog progressDialog = this.progressDialog;
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            this.progressDialog = null;
        }
    }

    /**
     * The settings button cancels this dialog and opens the app's details page with request code
     * 101, for which onActivityResult has no branch of its own. Cancel uses CancelClickListener.
     */
    public final void showPermissionSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.needs_permissions));
        builder.setMessage(getString(R.string.grant_permissions_in_settings));
        builder.setPositiveButton(getString(R.string.go_to_settings), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
                dialogInterface.cancel();
                ToastUtils.beforeExternalActivity();
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The "package" URI names this app, so the settings screen opens on its own page.
                Uri fromParts = Uri.fromParts("package", getPackageName(), null);
                intent.setData(fromParts);

                startActivityForResult(intent, 101);
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new CancelClickListener());
        builder.show();
    }

    /**
     * Resets panels after a view is touched. For a StickerView the alpha and hue bars first take
     * the sticker's values, and a value that changes runs onProgressChanged. Whatever the type,
     * bottomPanelLayout ends GONE, and both sticker kinds also hide effectPanel and
     * alignPanelLayout.
     */
    public final void updateToolVisibility(View view) {
        boolean isSticker = view instanceof StickerView;
        if (isSticker) {
            StickerView stickerView = (StickerView) view;
            this.alphaSeekBar.setProgress(stickerView.getSTAlphaProg());
            this.hueSeekBar.setProgress(stickerView.get_sticker_HueProg());
        } else {
            this.bottomPanelLayout.setVisibility(View.GONE);
        }
        if (isSticker) {
            this.effectPanel.setVisibility(View.GONE);
            this.alignPanelLayout.setVisibility(View.GONE);
            this.bottomPanelLayout.setVisibility(View.GONE);
        }
        if (view instanceof TextStickerView) {
            this.effectPanel.setVisibility(View.GONE);
            this.alignPanelLayout.setVisibility(View.GONE);
            this.bottomPanelLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the controls for the touched view. stickerPanel and dragHintPanel open unless
     * selectedView is divider. Text opens alignPanelLayout and stickers open bottomPanelLayout,
     * each only when it was GONE, and each then posts StickerDragRunnable for the view to run
     * after layout.
     */
    public final void showStickerControls(View view) {
        if (this.selectedView != this.divider) {
            this.stickerPanel.setVisibility(View.VISIBLE);
            this.dragHintPanel.setVisibility(View.VISIBLE);
        }
        if (view instanceof TextStickerView) {
            view.getRotation();
            if (this.alignPanelLayout.getVisibility() == View.GONE) {
                this.alignPanelLayout.setVisibility(View.VISIBLE);
                this.alignPanelLayout.startAnimation(this.slideOutAnimation);
                this.alignPanelLayout.post(new StickerDragRunnable(this, view));
            }
            // A saved text alpha of 0 leaves the alpha bar where it already was.
            int textAlphaProgress = this.textAlphaProgress;
            if (textAlphaProgress != 0) {
                this.textAlphaSeekBar.setProgress(textAlphaProgress);
            }
        }
        if (view instanceof StickerView && this.bottomPanelLayout.getVisibility() == View.GONE) {
            // Prefixing "" turns a null colorType into "null", which is not "white", so a sticker
            // without a type gets the blend controls.
            if (("" + ((StickerView) view).getSTColorType()).equals("white")) {
                this.colorLayout.setVisibility(View.VISIBLE);
                this.blendLayout.setVisibility(View.GONE);
            } else {
                this.colorLayout.setVisibility(View.GONE);
                this.blendLayout.setVisibility(View.VISIBLE);
            }
            this.bottomPanelLayout.setVisibility(View.VISIBLE);
            this.bottomPanelLayout.startAnimation(this.slideOutAnimation);
            this.bottomPanelLayout.post(new StickerDragRunnable(this, view));
        }
        // The guide lines are hidden while these panels open.
        if (this.gridLineSeparator.getVisibility() == View.VISIBLE) {
            this.gridLineSeparator.setVisibility(View.GONE);
        }
        if (this.stickerPanel.getVisibility() == View.GONE) {
            this.stickerPanel.startAnimation(this.slideInAnimation);
            this.stickerPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the template background from cachedImagePath with Glide. When the file does not exist
     * nothing is loaded and nothing else is done. ratio, imageType and loadState go to
     * BitmapRequestListener, which receives the loaded bitmap; a null path makes the File
     * constructor throw.
     */
    public final void loadCachedImage(String ratio, String imageType, String loadState) {
        this.categoryPanel.setVisibility(View.GONE);
        String cachedPath = this.cachedImagePath;
        if (new File(cachedPath).exists()) {
            RequestManager requestManager = Glide.with(getApplicationContext());
            RequestBuilder<Bitmap> requestBuilder = requestManager.asBitmap();
            requestBuilder = requestBuilder.load(this.cachedImagePath);
            RequestOptions requestOptions = new RequestOptions();
            float width = this.canvasWidth2;
            float height = this.canvasHeight;
            // Load at the larger of the two canvas sides
            int size = (int) (width <= height ? height : width);
            // The override requests a square of the larger canvas side, so a 1080 x 2025 canvas
            // requests 2025 x 2025. skipMemoryCache makes each load decode again instead of
            // reusing a bitmap from Glide's memory cache.
            requestBuilder = requestBuilder.apply(requestOptions.override(size, size).skipMemoryCache(true));
            requestBuilder = requestBuilder.listener(new BitmapRequestListener(this, ratio, imageType, loadState));
            // submit() starts the load without a view target; the bitmap reaches the activity only
            // through the listener.
            requestBuilder.submit();
        }
    }

    /**
     * Builds the canvas for a user frame: the image at imagePath when the file exists, otherwise a
     * blank bitmap of the chosen ratio.
     */
    public final void loadImageOrCreate(String ratio, String imageType, String loadState) {
        this.categoryPanel.setVisibility(View.GONE);
        if (new File(this.imagePath).exists()) {
            try {
                Uri uri = Uri.parse(this.imagePath);
                float maxSide = this.canvasWidth2;
                float height = this.canvasHeight;
                if (!(maxSide > height)) {
                    maxSide = height;
                }
                // The decode is bounded by the larger canvas side, then processAndAddImage crops
                // it to ratio and scales it to the canvas.
                processAndAddImage(ratio, imageType, BitmapUtils.decodeScaledBitmap(uri, this, (int) maxSide), loadState);
                return;
            } catch (IOException e) {
                e.printStackTrace();
                dismissProgressDialog();
                // After a decode error the wait dialog closes and showErrorDialog offers only to
                // finish the activity.
                showErrorDialog();
                return;
            }
        }
        try {
            Bitmap bitmap;
            // ratioIndex is parsed twice. A non-numeric value throws NumberFormatException, which
            // the NullPointerException handler below does not catch.
            if (Integer.parseInt(this.ratioIndex) != 0) {
                // ratioSizes entries are "width:height" in pixels, so an entry "1080:1350" would
                // give a 1080 x 1350 bitmap.
                String[] split = HomeFragment.ratioSizes[Integer.parseInt(this.ratioIndex)].split(":");
                bitmap = Bitmap.createBitmap(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Bitmap.Config.ARGB_8888);
            } else {
                // Index 0 uses the custom size strings, which must parse as positive integers for
                // createBitmap.
                bitmap = Bitmap.createBitmap(Integer.parseInt(HomeFragment.customWidth), Integer.parseInt(HomeFragment.customHeight), Bitmap.Config.ARGB_8888);
            }
            // The blank canvas is filled with one fixed color before it becomes the background.
            bitmap.eraseColor(-7650690);
            // The "nonCreated" type sets only the background; no template stickers or text are
            // loaded.
            setCanvasBitmap("nonCreated", bitmap);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a SweetAlert progress dialog that cannot be cancelled and starts SaveProgressTask on a
     * new thread, handing it the dialog.
     */
    public final void showSavingProgress() {
        SweetAlertDialog progressDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        int barColor = Color.parseColor("#D81B60");
        ProgressHelper progressHelper = progressDialog.getProgressHelper();
        progressHelper.setBarColor(barColor);
        progressDialog.setTitleText(getResources().getString(R.string.plzwait));
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The dismiss listener is attached before the save starts, so an early dismiss still saves.
        progressDialog.setOnDismissListener(new SaveOnDismissListener(this));
        new Thread(new SaveProgressTask(this, progressDialog)).start();
    }

    /**
     * Crops bitmap to ratio, scales it to the canvas and sets it as the background, tiling it
     * first when imageType is "Texture".
     */
    public final void processAndAddImage(String ratio, String imageType, Bitmap bitmap, String loadState) {
        Bitmap cropBitmapToAspect;
        String saveType;
        // An empty ratio skips cropping. The five named ratios and any other "x:y" value all crop
        // through cropBitmapToAspect, so "2:3" takes the last branch and crops 2 by 3. A value
        // without a colon splits into one element, and reading split[1] throws
        // ArrayIndexOutOfBoundsException.
        if (!ratio.equals("")) {
            if (ratio.equals("1:1")) {
                cropBitmapToAspect = cropBitmapToAspect(bitmap, 1, 1);
            } else if (ratio.equals("16:9")) {
                cropBitmapToAspect = cropBitmapToAspect(bitmap, 16, 9);
            } else if (ratio.equals("9:16")) {
                cropBitmapToAspect = cropBitmapToAspect(bitmap, 9, 16);
            } else if (ratio.equals("4:3")) {
                cropBitmapToAspect = cropBitmapToAspect(bitmap, 4, 3);
            } else if (ratio.equals("3:4")) {
                cropBitmapToAspect = cropBitmapToAspect(bitmap, 3, 4);
            } else {
                String[] split = ratio.split(":");
                Log.e("ratioArray", "===" + split.length);
                cropBitmapToAspect = cropBitmapToAspect(bitmap, Integer.parseInt(split[0]), Integer.parseInt(split[1]));
            }
        } else {
            cropBitmapToAspect = bitmap;
        }
        // The result is scaled to the canvas size in whole pixels. A null result ends the method
        // and the background stays as it was.
        Bitmap scaledBitmap = BitmapUtils.scaleBitmap(cropBitmapToAspect, (int) canvasWidth2, (int) canvasHeight);
        if (scaledBitmap == null) {
            return;
        }
        // loadState only decides the save type. Texture tiling is applied the same way in
        // both branches.
        if (loadState.equals("created")) {
            saveType = "created";
            if (imageType.equals("Texture")) {
                // A "Texture" image is replaced by a tiled bitmap built by LogoUtils with
                // blurSeekBar.
                scaledBitmap = LogoUtils.createTiledBitmap(this, scaledBitmap, blurSeekBar);
            }
        } else {
            saveType = "nonCreated";
            if (imageType.equals("Texture")) {
                scaledBitmap = LogoUtils.createTiledBitmap(this, scaledBitmap, blurSeekBar);
            }
        }
        // setCanvasBitmap starts the sticker load only when saveType is "created".
        setCanvasBitmap(saveType, scaledBitmap);
    }

    /**
     * Closes stickerPanel and shows the up arrow again. After the next layout pass,
     * dragStickerView(divider) fits the scroll area to the shorter panel.
     */
    public final void hideStickerPanel() {
        this.upDownButton.animate().setDuration(500L).start();
        this.upDownButton.setBackgroundResource(R.drawable.logo_text_drag_up);
        this.stickerPanel.setVisibility(View.GONE);
        this.bottomPanelLayout.startAnimation(this.slideInAnimation);
        this.bottomPanelLayout.requestLayout();
        this.bottomPanelLayout.postInvalidate();
        this.bottomPanelLayout.post(new Runnable() {
            @Override
            public final void run() {
                dragStickerView(Logo_PosterMAKERActivity.this.divider);
            }
        });
    }

    /**
     * Moves the scroll area back to its resting place. It reads the static instance, so onCreate
     * must have set it, and it does nothing once that instance is finishing or destroyed.
     */
    public final void centerScrollView() {
        final ScrollView scrollView = this.scrollContainer;
        if (scrollView != null && !(instance.isFinishing() || instance.isDestroyed())) {
            int[] location = new int[2];
            scrollView.getLocationOnScreen(location);
            final float currentY = location[1];
            final float topOffset = BitmapUtils.dpToPx(this, 50.0F);
            // Only when the scroll view's screen Y differs from 50 dp is it moved to scrollBaseY
            // less 50 dp, here and again after layout.
            if (currentY != topOffset) {
                scrollView.setY(this.scrollBaseY - BitmapUtils.dpToPx(this, 50.0F));
            }
            // New MATCH_PARENT by WRAP_CONTENT params centred in the parent drop any height set by
            // dragStickerView or removePositionScrollView.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            scrollView.setLayoutParams(params);
            scrollView.postInvalidate();
            scrollView.requestLayout();
            // Re-apply the offset once the new layout has been laid out
            scrollView.post(new Runnable() {
                @Override
                public final void run() {
                    if (currentY != topOffset) {
                        Logo_PosterMAKERActivity activity = Logo_PosterMAKERActivity.this;
                        float targetY = activity.scrollBaseY - BitmapUtils.dpToPx(activity, 50.0F);
                        scrollView.setY(targetY);
                    }
                }
            });
        }
    }

    /**
     * Result of an image picked for a sticker. The top back-stack entry is popped first, closing
     * the fragment that asked. With usePath the file path becomes the sticker; otherwise Glide
     * loads the URI cropped to the left, top, right and bottom box.
     */
    @Override
    public final void onImageSelected(Uri uri, int left, int top, int right, int bottom, boolean usePath) {
        if (getSupportFragmentManager().getBackStackEntryCount() >= 1) {
            getSupportFragmentManager().popBackStack();
        }
        if (usePath) {
            this.backgroundType = "colored";
            if (uri != null) {
                // A null uri adds nothing, but the color mode is still set to "colored".
                addStickerFromBitmap(null, "", uri.getPath());
            }
            return;
        }
        RequestManager requestManager = Glide.with(this);
        RequestBuilder<Bitmap> load = requestManager.asBitmap();
        load = load.load(uri);
        // CropTransformation gets the box, so the sticker holds only the chosen region of the
        // image.
        CropTransformation cropTransform = new CropTransformation(this, left, top, right, bottom);
        load = load.apply(new RequestOptions().transform(cropTransform));
        load = load.listener(new RequestListener<Bitmap>() {
            @Override
            public final boolean onLoadFailed(GlideException loadException, Object model, Target<Bitmap> target, boolean isFirstResource) {
                runOnUiThread(() -> {
                try {
                    dismissProgressDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                showErrorDialog();
                });
                // Returning false does not consume the failure, so Glide still notifies the target
                // created by submit().
                return false;
            }

            @Override
            public final boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                // Same ordering rule as the path branch: the type is set before the sticker is
                // created. Glide calls back on its own thread, so the view work runs on the UI thread.
                runOnUiThread(() -> {
                backgroundType = "colored";
                addStickerFromBitmap(bitmap, "", "");
                });
                return false;
            }
        });
        load.submit();
    }
    public TextView labelText;
    public LinearLayout textOptionsLayout;
    public LinearLayout categoryListFrame;
    public LinearLayout stickerOptionsLayout;
    public Animation slideDownAnimation;
    public TextView stickerHintText;
    public String colorType;
    public String category;
    public Handler handler;
    public ImageButton optionsButton;
    public float maxOffset;
    public int scrollOffset;
    public File cameraFile;
    public LinearLayout bottomPanel;
    public String aspectRatio;
    public float scrollViewTop;
    public RelativeLayout rl_FrameLayout;
    public ScrollView scrollview;
    public int selectedTab = 0;
    /**
     * True only between a type 104 choice in onStickerSelected and its uCrop result; it sends that
     * crop to the background branch of onActivityResult.
     */
    public boolean isCropping;

    /**
     * Opens a category list. Type 0 shows StickerCategoryFragment with the list and color in
     * frameContainerSticker; any other type shows BackgroundCategoryFragment with the list in
     * frameContainerBackground. Each removes an earlier fragment with the same tag in the same
     * transaction and joins the back stack, so back or popBackStack closes it.
     */
    @Override
    public final void showCategoryList(int type, String color, ArrayList list) {
        FragmentTransaction transaction;
        if (type == 0) {
            androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
            // getClass() on the manager acts only as a null check; a null manager would throw
            // NullPointerException here.
            fragmentManager.getClass();
            transaction = fragmentManager.beginTransaction();
            StickerCategoryFragment oldStickerFragment = (StickerCategoryFragment) fragmentManager.findFragmentByTag("sticker_list");
            if (oldStickerFragment != null) {
                transaction.remove(oldStickerFragment);
            }
            Fragment stickerFragment = new StickerCategoryFragment();
            Bundle bundle = new Bundle();
            // putParcelableArrayList needs a list of Parcelable items.
            bundle.putParcelableArrayList("data", list);
            bundle.putString("color", color);
            stickerFragment.setArguments(bundle);
            // Only a weak reference is kept, so fragmentRefs does not keep the fragment alive
            // after it is removed.
            this.fragmentRefs.add(new WeakReference(stickerFragment));
            transaction.add(R.id.frameContainerSticker, stickerFragment, "sticker_list");
            transaction.addToBackStack("sticker_list");
            try {
                // commit throws IllegalStateException once the activity state is saved; the
                // exception is printed and the list is not shown.
                transaction.commit();
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.getClass();
        transaction = fragmentManager.beginTransaction();
        BackgroundCategoryFragment oldOverlayFragment = (BackgroundCategoryFragment) fragmentManager.findFragmentByTag("back_category_frgm_2");
        if (oldOverlayFragment != null) {
            transaction.remove(oldOverlayFragment);
        }
        Fragment overlayFragment = new BackgroundCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data", list);
        overlayFragment.setArguments(bundle);
        this.fragmentRefs.add(new WeakReference(overlayFragment));
        transaction.add(R.id.frameContainerBackground, overlayFragment, "back_category_frgm_2");
        transaction.addToBackStack("back_category_frgm_2");
        try {
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles a choice from a category list. Type 104 crops the file at path to use as the
     * background, a non-empty path becomes a file sticker, and an empty path picks a built-in set
     * by type. For every type other than 104, path must be non-null.
     */
    @Override
    public final void onStickerSelected(int type, String path, String colorType) {
        // The category list closes and the background image is shown before any of the branches
        // run.
        this.categoryListFrame.setVisibility(View.GONE);
        backgroundImage.setVisibility(View.VISIBLE);
        if (this.bottomPanel.getVisibility() == View.VISIBLE) {
            this.bottomPanel.startAnimation(this.slideDownAnimation);
            this.bottomPanel.setVisibility(View.GONE);
        }
        if (type == 104) {
            if (path != null) {
                // isCropping sends the uCrop result (request 69) to the background branch of
                // onActivityResult instead of opening EditingFragment.
                this.isCropping = true;
                Uri inputUri = Uri.fromFile(new File(path));
                long currentTimeMillis = System.currentTimeMillis();
                // The timestamp keeps each crop output a separate file in the cache directory.
                Uri outputUri = Uri.fromFile(new File(getCacheDir(), "SampleCropImage" + currentTimeMillis + ".png"));
                // aspect ratio is stored as "width:height"
                this.aspectRatio = this.aspectRatioText;
                // aspectRatioText must be "x:y" with integers. The empty value set by request 4
                // splits into one empty string, and parseInt on it throws NumberFormatException.
                String[] split = this.aspectRatio.split(":");
                int ratioX = Integer.parseInt(split[0]);
                int ratioY = Integer.parseInt(split[1]);
                Bundle options = new Bundle();
                options.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.PNG.name());
                options.putInt("com.yalantis.ucrop.ToolbarColor", getResources().getColor(R.color.colorPrimary));
                options.putInt("com.yalantis.ucrop.UcropColorWidgetActive", getResources().getColor(R.color.colorPrimary));
                // With free-style off, the crop frame stays locked to ratioX by ratioY.
                options.putBoolean("com.yalantis.ucrop.FreeStyleCrop", false);
                Intent intent = new Intent();
                Bundle extras = new Bundle();
                extras.putParcelable("com.yalantis.ucrop.InputUri", inputUri);
                extras.putParcelable("com.yalantis.ucrop.OutputUri", outputUri);
                extras.putAll(options);
                extras.putFloat("com.yalantis.ucrop.AspectRatioX", ratioX);
                extras.putFloat("com.yalantis.ucrop.AspectRatioY", ratioY);
                intent.setClass(this, UCropActivity.class);
                intent.putExtras(extras);
                // Request code 69 is the one onActivityResult handles as a uCrop result.
                startActivityForResult(intent, 69);
                return;
            }
            // A null path for type 104 does nothing beyond closing the list.
            return;
        }
        // A stored sticker file: the list's fragment is popped and both color fields take the
        // item's color type before the sticker is added.
        if (!path.equals("")) {
            this.stickerHintText.setVisibility(View.VISIBLE);
            if (getSupportFragmentManager().getBackStackEntryCount() >= 1) {
                getSupportFragmentManager().popBackStack();
            }
            this.colorType = colorType;
            this.backgroundType = colorType;
            addStickerFromBitmap(null, "", path);
            return;
        }
        String stickerPrefix;
        // Types 33 to 52 map to a set prefix, and the first drawable of the set, suffix 1, is
        // added: type 38 gives "sticker_birthday_1". Type 50 adds "shap1" in white mode. Every
        // other type only sets the color mode to "colored".
        if (type == 33) {
            stickerPrefix = "sticker_offer_";
        } else if (type == 34) {
            stickerPrefix = "sticker_sale_";
        } else if (type == 35) {
            stickerPrefix = "sticker_banner_";
        } else if (type == 36) {
            stickerPrefix = "sticker_ribbon_";
        } else if (type == 37) {
            stickerPrefix = "sticker_sport_";
        } else if (type == 38) {
            stickerPrefix = "sticker_birthday_";
        } else if (type == 39) {
            stickerPrefix = "sticker_decoration_";
        } else if (type == 40) {
            stickerPrefix = "sticker_party_";
        } else if (type == 41) {
            stickerPrefix = "sticker_love_";
        } else if (type == 42) {
            stickerPrefix = "sticker_music_";
        } else if (type == 43) {
            stickerPrefix = "sticker_festival_";
        } else if (type == 44) {
            stickerPrefix = "sticker_nature_";
        } else if (type == 45) {
            stickerPrefix = "sticker_car_";
        } else if (type == 46) {
            stickerPrefix = "sticker_emoji_";
        } else if (type == 47) {
            stickerPrefix = "sticker_college_";
        } else if (type == 48) {
            stickerPrefix = "sticker_coffe_";
        } else if (type == 49) {
            stickerPrefix = "sticker_halloween_";
        } else if (type == 50) {
            selectThemeColor("white", "shap" + 1);
            return;
        } else if (type == 51) {
            stickerPrefix = "sticker_animal_";
        } else if (type == 52) {
            stickerPrefix = "sticker_cartoon_";
        } else {
            this.colorType = "colored";
            this.backgroundType = "colored";
            return;
        }
        selectThemeColor("colored", stickerPrefix + 1);
    }

    /**
     * Takes a photo into .temp.jpg at the external storage root, shared through this app's
     * FileProvider authority, the package name plus ".provider". outputFile keeps the file for the
     * 805 result branch. The provider must cover that path, or getUriForFile throws
     * IllegalArgumentException.
     */
    public final void openCamera() {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        this.cameraFile = new File(Environment.getExternalStorageDirectory(), ".temp.jpg");
        this.outputFile = this.cameraFile;
        intent.putExtra("output", FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", this.cameraFile));
        ToastUtils.beforeExternalActivity();
        startActivityForResult(intent, 805);
    }

    // Moves the scroll view up so the dragged sticker stays above its options panel.
    public void dragStickerView(View view) {
        // A null view does nothing.
        if (!(view == null)) {
            view.getLocationOnScreen(new int[2]);
            float width = view.getWidth();
            float height = view.getHeight();
            boolean isText = view instanceof TextStickerView;
            float rotation = view.getRotation();
            int[] scrollLocation = new int[2];
            this.scrollview.getLocationOnScreen(scrollLocation);
            this.scrollViewTop = (float) scrollLocation[1];
            float x = view.getX();
            // Adding the scroll view's top puts the view's Y in screen coordinates, so it can be
            // compared with the options panel's screen position.
            float y = view.getY() + this.scrollViewTop;
            // maxOffset is how far the scroll view may move up: its top less 50 dp.
            this.maxOffset = this.scrollViewTop - BitmapUtils.dpToPx(this, 50.0f);
            Matrix matrix = new Matrix();
            RectF rectF = new RectF(x, y, x + width, y + height);
            // The box is rotated about its centre by the view's rotation, and mapRect gives the
            // axis-aligned bounds, so a rotated sticker is measured by the corners it really
            // reaches.
            matrix.postRotate(rotation, (width / 2.0f) + x, (height / 2.0f) + y);
            matrix.mapRect(rectF);
            float max = Math.max(rectF.top, rectF.bottom);
            // Scrolled-away content is taken off, since the view's Y is measured inside the
            // scrolled content.
            float scrollY = (float) this.scrollview.getScrollY();
            if (scrollY > 0.0f) {
                max -= scrollY;
            }
            // Text stickers are compared with the text options panel, and every other view with
            // the sticker options panel.
            int[] panelLocation = new int[2];
            (isText ? this.textOptionsLayout : this.stickerOptionsLayout).getLocationOnScreen(panelLocation);
            float panelTop = (float) panelLocation[1];
            // The lowest point is capped at the scroll view's bottom edge, so a view reaching past
            // the visible area counts only up to that edge.
            if (this.scrollViewTop + ((float) this.scrollview.getHeight()) < max) {
                max = this.scrollViewTop + ((float) this.scrollview.getHeight());
            }
            // Nothing moves unless the lowest point lies below the panel's top.
            if (max > panelTop) {
                this.scrollOffset = (int) (max - panelTop);
                // A small overlap shifts the whole scroll view up. Example: top 300 and 50 dp as
                // 150 px give maxOffset 150; a bottom at 1500 against a panel top at 1400 gives
                // scrollOffset 100, and setY(300 - 150 - 100) places the scroll view at 50.
                if (((float) this.scrollOffset) < this.maxOffset) {
                    this.scrollview.setY((this.scrollViewTop - BitmapUtils.dpToPx(this, 50.0f)) - ((float) this.scrollOffset));
                } else {
                    // A larger overlap shrinks the scroll view by the part beyond maxOffset and
                    // stores the current scroll plus that part in scrollOffset.
                    int currentScrollY = this.scrollview.getScrollY();
                    this.scrollview.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                    this.scrollview.postInvalidate();
                    this.scrollview.requestLayout();
                    int overlap = (int) ((max - this.maxOffset) - panelTop);
                    int newHeight = this.scrollview.getHeight() - overlap;
                    this.scrollOffset = currentScrollY + overlap;
                    this.scrollview.getLayoutParams().height = newHeight;
                    this.scrollview.postInvalidate();
                    this.scrollview.requestLayout();
                }
                this.scrollview.post(new Runnable() {
                    @Override
                    public final void run() {
                        // After layout the scroll view is kept from rising above the screen top,
                        // and optionsButton is clicked.
                        if (Logo_PosterMAKERActivity.this.scrollview.getY() < 0.0f) {
                            Logo_PosterMAKERActivity.this.scrollview.setY(0.0f);
                        }
                        Logo_PosterMAKERActivity.this.optionsButton.performClick();
                    }
                });
            }
        }
    }
    public ImageButton boldButton;
    public LinearLayout fontsCurvePanel;
    public LinearLayout colorOpacityLayout;
    public Typeface typeface;
    public LinearLayout shadowShowPanel;
    public TextView colorOpacityLabel;
    public ImageView takePictureButton;
    public ImageButton textUpDownButton;
    public RelativeLayout selectEffectLayout;
    public RelativeLayout selectBackgroundLayout;
    public SeekBar textAlphaSeekBar;
    public SeekBar overlayAlphaSeekBar;
    public RelativeLayout filterLayout;
    public SeekBar letterSpacingSeekBar;
    public RelativeLayout stickerControlLayout;
    public SeekBar lineSpacingSeekBar;
    public RelativeLayout colorOpacityContainer;
    public RelativeLayout handleTailsLayout;
    public SeekBar textShadowSeekBar;
    public LinearLayout backgroundControlPanel;
    public RelativeLayout selectArtworkLayout;
    public LinearLayout colorShowPanel;
    public LinearLayout extraPanel;
    public LineColorPicker fillColorPicker;
    /**
     * Every row from ImageDatabase.readAll, read once in onCreate. LoadPosterInfoTask casts one
     * entry to SavedImageItem by index.
     */
    public ArrayList savedItems = new ArrayList<>();

    /**
     * Vertical shadow counter shared by increaseShadowOffset and decreaseShadowY;
     * updateSelectionControls resets it to 0.
     */
    public int shadowOffsetY = 0;
    /**
     * Last value of the seek_blur bar. 0 keeps the blur layer hidden in setCanvasBitmap and
     * onStopTrackingTouch.
     */
    public int blurProgress;

    /**
     * Finds views, wires listeners, seeds the seek bars and adds the sticker, background and layer
     * fragments. onCreate calls it right after setContentView and the canvas size, before its own
     * view lookups.
     */
    public final void init() {
        // Montserrat typeface loaded by LogoUtils; onCreate also uses it as regularTypeface and
        // permissionFont.
        this.typeface = LogoUtils.loadMontserratTypeface(this);
        containerLayout = (FrameLayout) findViewById(R.id.lay_container);
        this.closeButton = (ImageButton) findViewById(R.id.edit_reset);
        this.boldButton = (ImageButton) findViewById(R.id.edit_video_tutorial);
        this.centerLayout = (RelativeLayout) findViewById(R.id.center_rel);
        this.cameraStickerButton = (ImageView) findViewById(R.id.btnImgCameraSticker);
        this.backgroundButton = (ImageView) findViewById(R.id.btnImgBackground);
        this.takePictureButton = (ImageView) findViewById(R.id.btnTakePicture);
        this.colorBackgroundButton = (ImageView) findViewById(R.id.btnColorBackgroundPic);
        this.alignLayout = (RelativeLayout) findViewById(R.id.lay_remove);
        this.alignPanelLayout = (RelativeLayout) findViewById(R.id.lay_TextMain);
        this.bottomPanelLayout = (RelativeLayout) findViewById(R.id.lay_StkrMain);
        this.upDownButton = (ImageButton) findViewById(R.id.btn_up_down);
        this.textUpDownButton = (ImageButton) findViewById(R.id.btn_up_down1);
        mainLayout = (RelativeLayout) findViewById(R.id.main_rel);
        this.backgroundImage = (ImageView) findViewById(R.id.background_img);
        this.backgroundBlurImage = (ImageView) findViewById(R.id.background_blur);
        // The static canvas that holds every sticker; the static text tools read it.
        canvasLayout = (RelativeLayout) findViewById(R.id.txt_stkr_rel);
        selectArtworkLayout = (RelativeLayout) findViewById(R.id.select_artwork);
        selectBackgroundLayout = (RelativeLayout) findViewById(R.id.select_backgnd);
        this.selectEffectLayout = (RelativeLayout) findViewById(R.id.select_effect);
        addStickerLayout = (RelativeLayout) findViewById(R.id.add_sticker);
        addTextLayout = (RelativeLayout) findViewById(R.id.add_text);
        this.effectPanel = (LinearLayout) findViewById(R.id.lay_effects);
        this.categoryPanel = (LinearLayout) findViewById(R.id.lay_sticker);
        this.backgroundLayout = (LinearLayout) findViewById(R.id.lay_background);
        handleTailsLayout = (RelativeLayout) findViewById(R.id.lay_handletails);
        this.stickerPanel = (LinearLayout) findViewById(R.id.seekbar_container);
        this.seekbarHandleLayout = (LinearLayout) findViewById(R.id.seekbar_handle);
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.shape_rel);
        this.rotationSeekBar = (SeekBar) findViewById(R.id.seek_tailys);
        this.alphaSeekBar = (SeekBar) findViewById(R.id.alpha_seekBar);
        this.bgAlphaSeekBar = (SeekBar) findViewById(R.id.seekBar3);
        this.textShadowSeekBar = (SeekBar) findViewById(R.id.seekBar_shadow);
        this.curveSeekBar = (SeekBar) findViewById(R.id.seekTextCurve);
        this.hueSeekBar = (SeekBar) findViewById(R.id.hue_seekBar);
        this.opacitySeekBar = (SeekBar) findViewById(R.id.seekShadowBlur);
        this.alphaImage = (ImageView) findViewById(R.id.trans_img);

        // These four bars get this activity as listener before their starting progress is set
        // below.
        this.alphaSeekBar.setOnSeekBarChangeListener(this);
        this.bgAlphaSeekBar.setOnSeekBarChangeListener(this);
        this.textShadowSeekBar.setOnSeekBarChangeListener(this);
        this.hueSeekBar.setOnSeekBarChangeListener(this);
        this.rotationSeekBar.setOnSeekBarChangeListener(this);
        this.overlayAlphaSeekBar = (SeekBar) findViewById(R.id.seek);


        this.filterLayout = (RelativeLayout) findViewById(R.id.lay_filter);
        this.duplicateTextImage = (ImageView) findViewById(R.id.lay_dupliText);
        this.canvasLayout2 = (LinearLayout) findViewById(R.id.lay_dupliStkr);
        this.editImage = (ImageView) findViewById(R.id.lay_edit);
        this.duplicateTextImage.setOnClickListener(this);
        this.canvasLayout2.setOnClickListener(this);
        // canvasLayout2 is the watermark layer drawn over a saved image; the button above keeps its click.
        this.canvasLayout2 = (LinearLayout) findViewById(R.id.lay_watermark);
        this.editImage.setOnClickListener(this);
        this.backgroundBlurSeekBar = (SeekBar) findViewById(R.id.seek_blur);
        dragHintPanel = (LinearLayout) findViewById(R.id.logo_ll);
        this.hintText = (TextView) findViewById(R.id.btn_done);
        previewImage = (ImageView) findViewById(R.id.btn_layControls);
        // previewImage shakes for 1200 ms with repeat 2, drawing attention to the layers button.
        YoYo.with(Techniques.Shake).duration(1200).repeat(2).playOn(previewImage);



        this.stylePanel = (LinearLayout) findViewById(R.id.lay_textEdit);

        this.textAlphaSeekBar = (SeekBar) findViewById(R.id.seekBar2);
        this.colorPicker = (LineColorPicker) findViewById(R.id.picker);
        this.stickerColorPicker = (LineColorPicker) findViewById(R.id.picker1);
        this.fillColorPicker = (LineColorPicker) findViewById(R.id.pickerShadow);
        this.backgroundColorPicker = (LineColorPicker) findViewById(R.id.pickerBg);
        this.colorLayout = (RelativeLayout) findViewById(R.id.lay_color);
        this.blendLayout = (RelativeLayout) findViewById(R.id.lay_hue);
        this.alignRightLabel = (TextView) findViewById(R.id.txtControlText);
        this.colorOpacityLabel = (TextView) findViewById(R.id.txtColorOpacity);
        this.letterSpacingSeekBar = (SeekBar) findViewById(R.id.seekLetterSpacing);
        this.lineSpacingSeekBar = (SeekBar) findViewById(R.id.seekLineSpacing);
        // hueSeekBar, textShadowSeekBar, bgAlphaSeekBar and rotationSeekBar already have this
        // activity as listener. Any progress change below runs onProgressChanged with fromUser
        // false.
        this.hueSeekBar.setProgress(1);
        // The overlay alpha bar works on 0..255, the same range setImageAlpha takes.
        this.overlayAlphaSeekBar.setMax(255);
        this.overlayAlphaSeekBar.setProgress(80);
        this.backgroundBlurSeekBar.setMax(255);
        this.textShadowSeekBar.setProgress(0);
        this.bgAlphaSeekBar.setProgress(255);
        // blurProgress still has its default 0 here, so the blur bar starts at 0.
        this.backgroundBlurSeekBar.setProgress(this.blurProgress);
        // The image alpha and the overlay bar both start at overlayAlpha, which is 80 of 255.
        this.alphaImage.setImageAlpha(this.overlayAlpha);
        // seek_tailys runs from 0 to 290. Its listener is already attached, so moving it from 0 to
        // 90 runs onProgressChanged, which sets defaultAngle to 90 and hides backgroundBlurImage.
        this.rotationSeekBar.setMax(290);
        this.rotationSeekBar.setProgress(90);
        // Unlike the four bars above, these two get the listener only after their starting values,
        // so 80 and the blur value never pass through onProgressChanged.
        this.overlayAlphaSeekBar.setOnSeekBarChangeListener(this);
        this.backgroundBlurSeekBar.setOnSeekBarChangeListener(this);



        this.hintText.setOnClickListener(this);
        previewImage.setOnClickListener(this);
        selectArtworkLayout.setOnClickListener(this);
        selectBackgroundLayout.setOnClickListener(this);
        this.selectEffectLayout.setOnClickListener(this);
        addStickerLayout.setOnClickListener(this);
        addTextLayout.setOnClickListener(this);
        this.alignLayout.setOnClickListener(this);
        this.centerLayout.setOnClickListener(this);

        this.slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.logo_view_slide_up);
        this.slideOutAnimation = AnimationUtils.loadAnimation(this, R.anim.logo_view_slide_down);
        this.textAlphaSeekBar.setOnSeekBarChangeListener(this);

        this.cameraStickerButton.setOnClickListener(this);
        this.backgroundButton.setOnClickListener(this);
        this.colorBackgroundButton.setOnClickListener(this);
        this.takePictureButton.setOnClickListener(this);
        // Horizontal list of LogoUtils.thumbnailFilterIds; RecyclerItemClickListener passes taps
        // to BitmapLoadCallback.
        this.layoutAdapter = new PosterLayoutAdapter(this, LogoUtils.thumbnailFilterIds);

        RecyclerView overlayRecycler = (RecyclerView) findViewById(R.id.overlay_recylr);
        // setHasFixedSize tells the RecyclerView that adapter changes
        // never resize it.
        overlayRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        overlayRecycler.setHasFixedSize(true);
        overlayRecycler.setAdapter(this.layoutAdapter);

        BitmapLoadCallback bitmapLoadCallback = new BitmapLoadCallback(this);
        RecyclerItemClickListener overlayClickListener = new RecyclerItemClickListener(this, bitmapLoadCallback);
        overlayRecycler.addOnItemTouchListener(overlayClickListener);


        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction stickerTransaction = fragmentManager.beginTransaction();
        // A fragment with the same tag, such as one the FragmentManager restores after the
        // activity is recreated, is removed in the same transaction, so only one copy sits in the
        // container.
        StickerPanelFragment oldStickerFragment = (StickerPanelFragment) fragmentManager.findFragmentByTag("sticker_main");
        if (oldStickerFragment != null) {
            stickerTransaction.remove(oldStickerFragment);
        }

        StickerPanelFragment stickerFragment = new StickerPanelFragment();

        fragmentRefs.add(new WeakReference<>(stickerFragment));
        stickerTransaction.add(R.id.frameContainerSticker, stickerFragment, "sticker_main");
        try {
            // A commit that throws, for example after the state is saved, is printed and the
            // sticker panel fragment stays missing.
            stickerTransaction.commit();
        } catch(Exception e) {
            e.printStackTrace();
        }

        FragmentManager fragmentManager2 = getSupportFragmentManager();
        FragmentTransaction backgroundTransaction = fragmentManager2.beginTransaction();
        BackgroundFragment oldBackgroundFragment = (BackgroundFragment) fragmentManager2.findFragmentByTag("inback_category_frgm");
        if (oldBackgroundFragment != null) {
            backgroundTransaction.remove(oldBackgroundFragment);
        }

        BackgroundFragment newBackgroundFragment = new BackgroundFragment();
        fragmentRefs.add(new WeakReference<>(newBackgroundFragment));
        backgroundTransaction.add(R.id.frameContainerBackground, newBackgroundFragment, "inback_category_frgm");
        try {
            backgroundTransaction.commit();
        } catch(Exception e) {
            e.printStackTrace();
        }

        // Setting a click listener makes each panel and bar clickable, so taps on them are
        // consumed instead of reaching the views behind.
        this.effectPanel.setOnClickListener(new NoOpClickListener());
        this.stylePanel.setOnClickListener(new NoOpClickListener());
        this.stickerPanel.setOnClickListener(new NoOpClickListener());
        this.seekbarHandleLayout.setOnClickListener(new NoOpClickListener());
        this.letterSpacingSeekBar.setOnClickListener(new NoOpClickListener());
        this.lineSpacingSeekBar.setOnClickListener(new NoOpClickListener());
        this.textAlphaSeekBar.setOnClickListener(new NoOpClickListener());
        this.textShadowSeekBar.setOnClickListener(new NoOpClickListener());
        this.opacitySeekBar.setOnClickListener(new NoOpClickListener());
        this.bgAlphaSeekBar.setOnClickListener(new NoOpClickListener());
        this.backgroundBlurSeekBar.setOnClickListener(new NoOpClickListener());
        this.overlayAlphaSeekBar.setOnClickListener(new NoOpClickListener());
        this.letterSpacingSeekBar.setOnSeekBarChangeListener(this);
        this.lineSpacingSeekBar.setOnSeekBarChangeListener(this);


        this.curveSeekBar.setOnSeekBarChangeListener(this);
        this.opacitySeekBar.setOnSeekBarChangeListener(this);

        this.fontsPanel = (LinearLayout) findViewById(R.id.fontsShow);
        this.curvePanel = (LinearLayout) findViewById(R.id.fontsSpacing);
        this.fontsCurvePanel = (LinearLayout) findViewById(R.id.fontsCurve);
        this.colorShowPanel = (LinearLayout) findViewById(R.id.colorShow);
        this.shadowShowPanel = (LinearLayout) findViewById(R.id.sadowShow);
        this.backgroundControlPanel = (LinearLayout) findViewById(R.id.bgShow);
        this.bottomPanel = (LinearLayout) findViewById(R.id.controlsShow);
        // Font grid from R.array.fonts_array; notifyDataSetChanged runs before the adapter is
        // attached to the GridView.
        this.fontAdapter = new FontAdapter(this, getResources().getStringArray(R.array.fonts_array));
        this.fontAdapter.notifyDataSetChanged();
        ((GridView) findViewById(R.id.font_gridview)).setAdapter(this.fontAdapter);


        // Only the file name after the last '/' is passed to each selected text sticker, so
        // "font/Name.ttf" becomes "Name.ttf".
        this.fontAdapter.selectCallback = new ItemSelectCallback<ArrayList<String>, Integer, String, Activity>() {
            @Override
            public void onItemSelected(ArrayList<String> parameters, Integer integer, String fontAsset, Activity fragment) {
                Typeface typeface = Typeface.createFromAsset(getAssets(),
                        fontAsset);
                for (int i = 0; i < canvasLayout.getChildCount(); i++) {
                    if ((canvasLayout.getChildAt(i) instanceof TextStickerView)) {
                        TextStickerView textStickerView = (TextStickerView) canvasLayout.getChildAt(i);
                        if (textStickerView.bordersVisible) {
                            ((TextStickerView) canvasLayout.getChildAt(i)).setTextFont(fontAsset.substring(fontAsset.lastIndexOf('/') + 1));
                        }
                    }
                }
            }
        };


        // Text background choices from LogoUtils.tvBackgroundIds, shown in the horizontal list
        // below.
        this.backgroundSelector = new BackgroundAdapter(this, LogoUtils.tvBackgroundIds);


        RecyclerView textBgRecycler = (RecyclerView) findViewById(R.id.txtBg_recylr);
        textBgRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        textBgRecycler.setHasFixedSize(true);
        textBgRecycler.setAdapter(this.backgroundSelector);


        textBgRecycler.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {

            // Applies the chosen text background drawable to every selected text sticker.
            @Override
            public final void onItemClick(int i) {
                // Position i names drawable "btxt" + i, so position 3 gives "btxt3";
                // updateSelectionControls later strips "btxt" to find the position again.
                String drawableName = "btxt" + i;
                if (canvasLayout != null) {
                    Resources resources = getResources();
                    int identifier = resources.getIdentifier(drawableName, "drawable", getPackageName());
                    int childCount = canvasLayout.getChildCount();
                    for (int j = 0; j < childCount; j++) {
                        if (canvasLayout.getChildAt(j) instanceof TextStickerView) {
                            TextStickerView textStickerView = (TextStickerView) canvasLayout.getChildAt(j);
                            if (textStickerView.bordersVisible) {
                                // The alpha comes from bgAlphaSeekBar, so a new drawable keeps the
                                // alpha the bar shows.
                                textStickerView.setTVBgDrawable(drawableName);
                                textStickerView.setTVBgAlpha(bgAlphaSeekBar.getProgress());
                                ((TextStickerView) canvasLayout.getChildAt(j)).getTVTextInfo().shadowAngle = drawableName;
                                // With several texts selected, the shared fields end with the last
                                // selected one's values.
                                bgDrawableName = textStickerView.getTVBgDrawable();
                                bgAlphaValue = bgAlphaSeekBar.getProgress();
                            }
                        }
                    }
                }
            }
        }));
        this.colorOpacityContainer = (RelativeLayout) findViewById(R.id.lay_colorOpacity);
        stickerControlLayout = (RelativeLayout) findViewById(R.id.lay_controlStkr);
        this.colorOpacityLayout = (LinearLayout) findViewById(R.id.lay_colorOacity);
        this.extraPanel = (LinearLayout) findViewById(R.id.controlsShowStkr);

        this.colorOpacityContainer.setOnClickListener(this);
        stickerControlLayout.setOnClickListener(this);

        this.drawController = new LayerListFragment();
        FragmentManager fragmentManager3 = getSupportFragmentManager();
        FragmentTransaction layerTransaction = fragmentManager3.beginTransaction();
        // replace leaves LayerListFragment as the only fragment in lay_container, and
        // commitAllowingStateLoss does not throw when the state was already saved.
        layerTransaction.replace(R.id.lay_container, this.drawController, "fragment");
        layerTransaction.commitAllowingStateLoss();


        // Other names for the same views, read by the listeners and tasks: the poster frame, the
        // scroll area, the option panels and the views the sticker and text tools use.
        this.posterLayout = mainLayout;
        this.editorLayout = mainLayout;
        this.scrollview = (ScrollView) findViewById(R.id.lay_scroll);
        this.textOptionsLayout = this.stylePanel;
        this.stickerOptionsLayout = this.stickerPanel;
        this.optionsButton = (ImageButton) findViewById(R.id.btn_options);
        this.divider = findViewById(R.id.lay_divider);
        this.categoryListFrame = this.categoryPanel;
        this.stickerHintText = this.hintText;
        this.slideDownAnimation = this.slideOutAnimation;
        this.blurSeekBar = this.backgroundBlurSeekBar;
        this.actionLayout = this.colorShowPanel;
        this.fillPanel = this.shadowShowPanel;
        // bottomMenuLayout and imageOptionsLayout both refer to bottomPanelLayout, so
        // closeEditingPanels sets the same view through both names.
        this.bottomMenuLayout = this.bottomPanelLayout;
        this.imageOptionsLayout = this.bottomPanelLayout;
        this.canvasContainer = mainLayout;
        this.shadowSeekBar = this.textShadowSeekBar;
        this.textOpacitySeekBar = this.textAlphaSeekBar;

        this.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset asks first; only the confirm button restarts, through
                // RestartActivityListener.
                SweetAlertDialog resetDialog = new SweetAlertDialog(Logo_PosterMAKERActivity.this, SweetAlertDialog.WARNING_TYPE);
                resetDialog.setTitleText(getString(R.string.are_you_sure));
                resetDialog.setContentText(getString(R.string.refreshing_templates));
                resetDialog.setConfirmText(getString(android.R.string.yes));

                String cancelText = getString(android.R.string.no);
                resetDialog.setCancelText(cancelText);

                resetDialog.setConfirmClickListener(new RestartActivityListener(Logo_PosterMAKERActivity.this));
                (resetDialog).show();
            }
        });

        this.boldButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a web page with ACTION_VIEW after ToastUtils.beforeExternalActivity. If no
                // app can handle it, startActivity throws ActivityNotFoundException.
                ToastUtils.beforeExternalActivity();
                Intent intent = new Intent("android.intent.action.VIEW",
                        Uri.parse("https://www.youtube.com/watch?v=khuedRb9vLA"));
                startActivity(intent);
            }
        });

    }

    /**
     * ACTION_PICK chooser with request 807; the result goes on to uCrop with eight preset ratios
     * and free-style cropping.
     */
    public final void pickImage() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction("android.intent.action.PICK");
        ToastUtils.beforeExternalActivity();
        startActivityForResult(Intent.createChooser(intent,
                getResources().getString(R.string.select_picture)), 807);

    }



    /**
     * Brings the scroll view back to rest and hides both sticker panels and the guides. Each touch
     * on the scroll area calls this.
     */
    public final void hideStickerAndTextLayouts() {
        centerScrollView();
        // Only a panel that is currently shown plays the slide-out animation, so a hidden panel
        // never animates out again.
        if (this.bottomPanelLayout.getVisibility() == View.VISIBLE) {
            this.bottomPanelLayout.startAnimation(this.slideOutAnimation);
            this.bottomPanelLayout.setVisibility(View.GONE);
        }
        if (this.alignPanelLayout.getVisibility() == View.VISIBLE) {
            this.alignPanelLayout.startAnimation(this.slideOutAnimation);
            this.alignPanelLayout.setVisibility(View.GONE);
        }
        gridLineSeparator.setVisibility(View.GONE);
    }
    public RelativeLayout bottomMenuLayout;
    public TextView headerText;
    public String selectedCategory;
    public String selectedItemName;
    public LinearLayout layersLayout;
    public SeekBar textOpacitySeekBar;
    public RelativeLayout canvasContainer;
    public RelativeLayout canvasFrameLayout;
    public RelativeLayout toolbarLayout;
    public SeekBar textSizeSeekBar;
    public RelativeLayout imageOptionsLayout;
    public RelativeLayout footerLayout;
    public RelativeLayout overlayLayout;
    public LinearLayout toolsLayout;
    public ScrollView toolScrollView;
    public View controller;
    public String defaultFontPath = "";
    /**
     * Reset to 0 by updateSelectionControls on every selection.
     */
    public int selectedAction;
    /**
     * When true, closeEditingPanels shows imageOptionsLayout again; the picked-image branches of
     * onActivityResult set it to false.
     */
    public boolean isImage;
    /**
     * Color of the selected sticker, copied into stickerColorPicker; onCreate selects it on that
     * picker at startup.
     */
    public int stickerColor;
    /**
     * Request code 2000 for the all-files access screen; onActivityResult only shows a toast with
     * the result.
     */
    private final int REQUEST_EXTERNAL_STORAGE_PERMISSION = 2000;

    // Hides the sticker and text panels and brings the bottom menu back.
    public final void closeEditingPanels() {
        // The scroll view is centred first, then each open panel slides away.
        centerScrollView();
        if (stickerPanel.getVisibility() == View.VISIBLE) {
            stickerPanel.startAnimation(slideInAnimation);
            stickerPanel.setVisibility(View.GONE);
        }
        if (effectPanel.getVisibility() == View.VISIBLE) {
            effectPanel.startAnimation(slideInAnimation);
            effectPanel.setVisibility(View.GONE);
        }
        // isImage brings back the image options, which are bottomPanelLayout as well.
        if (isImage) {
            imageOptionsLayout.setVisibility(View.VISIBLE);
        }
        if (bottomMenuLayout.getVisibility() == View.GONE) {
            // Old animations are cleared before bottomMenuLayout is shown and slid in, so a hide
            // animation still attached to it does not play over the new one.
            bottomMenuLayout.clearAnimation();
            effectPanel.clearAnimation();
            bottomMenuLayout.setVisibility(View.VISIBLE);
            bottomMenuLayout.startAnimation(slideOutAnimation);
        }
        stickerPanel.clearAnimation();
        effectPanel.clearAnimation();
        // Deselection comes after the panels close and before the layer list refreshes, so the
        // list shows nothing selected.
        deselectAllLayers();
        refreshLayerState();
    }

    /** Keeps the open layers panel in step with the canvas after a selection change. */
    public final void refreshLayerState() {
        if (containerLayout.getVisibility() == View.VISIBLE && drawController.isAdded()) {
            drawController.reloadLayers();
        }
    }

    /**
     * Syncs the tool panels to the touched view. "hideboder" first deselects every layer.
     * selectedAction and shadowOffsetY are reset, so the next vertical shadow step starts from 0,
     * while shadowOffsetX keeps its value.
     */
    public final void updateSelectionControls(View view, String action) {
        controller = view;
        if (action.equals("hideboder")) {
            deselectAllLayers();
        }
        selectedAction = 0;
        shadowOffsetY = 0;
        controller = view;
        if (view instanceof StickerView) {
            alignPanelLayout.setVisibility(View.GONE);
            effectPanel.setVisibility(View.GONE);
            stickerPanel.setVisibility(View.GONE);
            StickerView selectedSticker = (StickerView) view;
            // The sticker's color goes into stickerColor and the picker. A changed alpha or hue
            // value runs onProgressChanged, which writes it to any selected sticker.
            int color = stickerColor = selectedSticker.getSTColor();
            stickerColorPicker.setSelectedColor(color);
            alphaSeekBar.setProgress(selectedSticker.getSTAlphaProg());
            hueSeekBar.setProgress(selectedSticker.get_sticker_HueProg());
        }
        if (view instanceof TextStickerView) {
            alignPanelLayout.setVisibility(View.GONE);
            stickerPanel.setVisibility(View.GONE);
            effectPanel.setVisibility(View.GONE);
            TextStickerView textStickerView = (TextStickerView) view;
            int color = defaultColor = textStickerView.getTVTextColor();
            colorPicker.setSelectedColor(color);
            // defaultFontPath takes the text's font name, so the next new text from
            // showAddTextDialog uses the same font.
            defaultFontPath = textStickerView.getTextFontName();
            textStickerView.getTVTextColor();
            lastSelection = textStickerView.getTVTextShadowProg();
            defaultOpacity = textStickerView.getTVTextAlpha();
            bgDrawableName = textStickerView.getTVBgDrawable();
            bgAlphaValue = textStickerView.getTVBgAlpha();
            view.getRotation();
            textStickerView.getTVBgColor();
            // 500 marks that no text background is selected
            if (bgDrawableName.equals("0") || bgAlphaValue == 0) {
                backgroundSelector.setSelectedPosition(500);
            } else {
                // bgDrawableName must be "btxt" followed by digits here, or parseInt throws
                // NumberFormatException; "btxt12" gives 12.
                int position = Integer.parseInt(bgDrawableName.replace("btxt", ""));
                backgroundSelector.setSelectedPosition(position);
            }
            // Each changed value runs onProgressChanged, which applies it back to the selected
            // text, so the bars and the text stay in step.
            textOpacitySeekBar.setProgress(defaultOpacity);
            shadowSeekBar.setProgress(lastSelection);
            bgAlphaSeekBar.setProgress(bgAlphaValue);
        }
        // The guides show while a layer is selected.
        if (gridLineSeparator.getVisibility() == View.GONE) {
            gridLineSeparator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles every activity result by request code: 2000 storage access, 808 text editor, 807
     * gallery, 805 camera, 809 background from the gallery, 69 uCrop and 4 a prepared bitmap. Any
     * result other than RESULT_OK returns after the 808 clean-up.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Integer selectedByDefault = 0;
        // On API 30 and up this only reports whether all-files access is now granted; the result
        // then goes through the usual checks.
        if (requestCode == REQUEST_EXTERNAL_STORAGE_PERMISSION && Build.VERSION.SDK_INT >= 30) {
            Toast.makeText(getApplicationContext(), Environment.isExternalStorageManager() ? getString(R.string.permission_allowed) : getString(R.string.please_allow_permission), Toast.LENGTH_SHORT).show();
        }
        // If the text editor is cancelled, editingMode is cleared so
        // the next text result adds a new view instead of replacing the last one.
        if (resultCode != Activity.RESULT_OK) {
            if (requestCode == 808) {
                editingMode = false;
            }
            return;
        }
        stickerPanel.setVisibility(View.GONE);
        // Only the camera (805), request 4 and the text editor (808) may come back without a data
        // intent; any other request without data shows an image-pick message and stops.
        if (data == null && requestCode != 805 && requestCode != 4 && requestCode != 808) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Dialog);
            builder.setMessage(LogoUtils.getLocalizedString(this, R.string.picUpImg))
                    .setPositiveButton(LogoUtils.getLocalizedString(this, R.string.ok), new DismissDialogListener())
                    .create().show();
            return;
        }
        if (requestCode == 808) {
            // The 808 result must carry extras; each key has a default used when it is missing.
            Bundle bundle = data.getExtras();
            TextSticker textInfo = new TextSticker();
            textInfo.posX = bundle.getFloat("X", 0.0f);
            textInfo.posY = bundle.getFloat("Y", 0.0f);
            // "wi" and "he" go into fontSize and lineSpacing, which this class stores as WIDHT and
            // HEIGHT, so they are the box size; each defaults to 200 dp.
            textInfo.fontSize = bundle.getInt("wi", BitmapUtils.dpToPx(this, 200.0f));
            textInfo.lineSpacing = bundle.getInt("he", BitmapUtils.dpToPx(this, 200.0f));
            textInfo.text = bundle.getString("text", "");
            textInfo.fontFace = bundle.getString("font_Name", "");
            textInfo.textColor = bundle.getInt("textColor", Color.parseColor("#4149b6"));
            textInfo.scalePercent = bundle.getInt("textAlpha", 100);
            textInfo.strokeColor = bundle.getInt("textShadowColor", Color.parseColor("#7641b6"));
            textInfo.strokeWidth = bundle.getInt("textShadowProg", 5);
            textInfo.borderWidth = bundle.getInt("backgroundColor", 0);
            // A backgroundDrawable of "0" means no text background, and backgroundAlpha defaults
            // to 255.
            textInfo.shadowAngle = bundle.getString("backgroundDrawable", "0");
            textInfo.alpha = bundle.getInt("backgroundAlpha", 255);
            textInfo.rotation = bundle.getFloat("anim_rotation", 0.0f);
            textInfo.position = bundle.getString("field_two", "");
            Log.e("double tab 22", bundle.getFloat("X", 0.0f) + " ," + bundle.getFloat("Y", 0.0f));
            defaultFontPath = bundle.getString("font_Name", "");
            bundle.getInt("textColor", Color.parseColor("#4149b6"));
            bundle.getInt("textShadowColor", Color.parseColor("#7641b6"));
            // The selection fields take the editor's values so the bars show them on the next
            // selection.
            lastSelection = bundle.getInt("textShadowProg", 0);
            defaultOpacity = bundle.getInt("textAlpha", 100);
            bgDrawableName = bundle.getString("backgroundDrawable", "0");
            bgAlphaValue = bundle.getInt("backgroundAlpha", 255);
            bundle.getFloat("anim_rotation", 0.0f);
            bundle.getInt("backgroundColor", 0);
            if (editingMode) {
                // The text being edited is the last child of the canvas
                ((TextStickerView) canvasLayout.getChildAt(canvasLayout.getChildCount() - 1)).applyTextInfo(textInfo);
                ((TextStickerView) canvasLayout.getChildAt(canvasLayout.getChildCount() - 1)).setControlsVisible(true);
                editingMode = false;
            } else {
                // Each changed bar value runs onProgressChanged, which applies 100, 0 and 255 to
                // any text still selected before the new view is added.
                textOpacitySeekBar.setProgress(100);
                shadowSeekBar.setProgress(0);
                bgAlphaSeekBar.setProgress(255);
                // The new view is added to canvasLayout before its info is applied, so it already
                // has a parent when applyTextInfo runs.
                TextStickerView tv = new TextStickerView(this);
                canvasLayout.addView(tv);
                tv.setTVFromAddText(true);
                tv.applyTextInfo(textInfo);
                // The new text's reference size is the canvas container's current size.
                float width = canvasContainer.getWidth();
                float height = canvasContainer.getHeight();
                tv.mainWidth = width;
                tv.mainHeight = height;
                tv.setId(View.generateViewId());
                tv.setOnTV_TouchCallbackListener(this);
                tv.setControlsVisible(true);
            }
            // After a text result, effectPanel opens when it was closed.
            if (effectPanel.getVisibility() == View.GONE) {
                effectPanel.setVisibility(View.VISIBLE);
                effectPanel.startAnimation(slideOutAnimation);
            }
        }
        if (requestCode == 807) {
            try {
                hintText.setVisibility(View.VISIBLE);
                long timeCurrent = System.currentTimeMillis();
                // Each crop writes a new PNG in the cache directory named with the current time.
                Uri destinationUri = Uri.fromFile(new File(getCacheDir(), "SampleCropImage" + timeCurrent + ".png"));
                Log.e("downaload", "====" + data.getData().getPath());
                Log.e("downaload", "====" + destinationUri.getPath());
                Bundle options = new Bundle();
                options.putInt("com.yalantis.ucrop.ToolbarColor", getResources().getColor(R.color.colorPrimary));
                // Eight preset ratios; index 0, "1:1", is chosen first, and free-style cropping
                // still lets the user change the frame.
                AspectRatio[] ratio = new AspectRatio[]{new AspectRatio("1:1", 1.0f, 1.0f), new AspectRatio("3:2", 3.0f, 2.0f), new AspectRatio("2:3", 2.0f, 3.0f), new AspectRatio("4:3", 4.0f, 3.0f), new AspectRatio("3:4", 3.0f, 4.0f), new AspectRatio("16:9", 16.0f, 9.0f), new AspectRatio("5:4", 5.0f, 4.0f), new AspectRatio("4:5", 4.0f, 5.0f)};
                if (ratio.length < 0) {
                    throw new IllegalArgumentException(String.format(Locale.US, "Index [selectedByDefault = %d] cannot be higher than aspect ratio options count [count = %d].", selectedByDefault, Integer.valueOf(ratio.length)));
                }
                options.putInt("com.yalantis.ucrop.AspectRatioSelectedByDefault", 0);
                options.putParcelableArrayList("com.yalantis.ucrop.AspectRatioOptions", new ArrayList<>(Arrays.asList(ratio)));
                options.putBoolean("com.yalantis.ucrop.FreeStyleCrop", true);
                options.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.PNG.name());
                // The picked image's URI is uCrop's input; a null data.getData() throws inside the
                // try, and the exception is only printed.
                Uri selectedUri = data.getData();
                Intent intent = new Intent();
                Bundle extras = new Bundle();
                extras.putParcelable("com.yalantis.ucrop.InputUri", selectedUri);
                extras.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri);
                extras.putAll(options);
                intent.setClass(this, UCropActivity.class);
                intent.putExtras(extras);
                startActivityForResult(intent, 69);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (requestCode == 805) {
            try {
                hintText.setVisibility(View.VISIBLE);
                long timeCurrent = System.currentTimeMillis();
                Uri destinationUri = Uri.fromFile(new File(getCacheDir(), "SampleCropImage" + timeCurrent + ".png"));
                Log.e("downaload", "====" + destinationUri.getPath());
                Bundle options = new Bundle();
                options.putInt("com.yalantis.ucrop.ToolbarColor", getResources().getColor(R.color.colorPrimary));
                AspectRatio[] ratio = new AspectRatio[]{new AspectRatio("1:1", 1.0f, 1.0f), new AspectRatio("3:2", 3.0f, 2.0f), new AspectRatio("2:3", 2.0f, 3.0f), new AspectRatio("4:3", 4.0f, 3.0f), new AspectRatio("3:4", 3.0f, 4.0f), new AspectRatio("16:9", 16.0f, 9.0f), new AspectRatio("5:4", 5.0f, 4.0f), new AspectRatio("4:5", 4.0f, 5.0f)};
                if (ratio.length < 0) {
                    throw new IllegalArgumentException(String.format(Locale.US, "Index [selectedByDefault = %d] cannot be higher than aspect ratio options count [count = %d].", selectedByDefault, Integer.valueOf(ratio.length)));
                }
                options.putInt("com.yalantis.ucrop.AspectRatioSelectedByDefault", 0);
                options.putParcelableArrayList("com.yalantis.ucrop.AspectRatioOptions", new ArrayList<>(Arrays.asList(ratio)));
                options.putBoolean("com.yalantis.ucrop.FreeStyleCrop", true);
                options.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.PNG.name());
                // The camera photo reaches uCrop through a FileProvider URI for outputFile, which
                // openCamera set.
                Uri selectedUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", outputFile);
                Intent intent = new Intent();
                Bundle extras = new Bundle();
                extras.putParcelable("com.yalantis.ucrop.InputUri", selectedUri);
                extras.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri);
                extras.putAll(options);
                intent.setClass(this, UCropActivity.class);
                intent.putExtras(extras);
                startActivityForResult(intent, 69);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (requestCode == 809) {
            try {
                // A gallery background: the background list slides away and the image is scaled to
                // backgroundImage's current size.
                if (backgroundLayout.getVisibility() == View.VISIBLE) {
                    backgroundLayout.startAnimation(slideInAnimation);
                    backgroundLayout.setVisibility(View.GONE);
                }
                hintText.setVisibility(View.VISIBLE);
                // canvasWidth and canvasHeight take backgroundImage's size, and request 4 and
                // later crops scale to them.
                canvasWidth = backgroundImage.getWidth();
                canvasHeight = (float) backgroundImage.getHeight();
                // The chained assignment also stores the bitmap in LogoUtils.selectedBitmap, which
                // request 4 reads again.
                Bitmap cachedBitmap = LogoUtils.selectedBitmap = BitmapUtils.resizeBitmap(LogoUtils.loadScaledBitmap(this, data.getData(), canvasWidth, canvasHeight), (int) canvasWidth, (int) canvasHeight);
                isImage = false;
                // imagePath and fontName are reset to "Temp_Path" and "", as in the other
                // picked-image branches.
                imagePath = "Temp_Path";
                fontName = "";
                // Only the background changes; the "nonCreated" type loads no stickers.
                setCanvasBitmap("nonCreated", cachedBitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A uCrop result. The top fragment is popped, then isCropping decides: true makes the crop
        // the background, false opens EditingFragment on the cropped file.
        if (resultCode == Activity.RESULT_OK && requestCode == 69) {
            backgroundLayout.setVisibility(View.GONE);
            hintText.setVisibility(View.VISIBLE);
            if (getSupportFragmentManager().getBackStackEntryCount() >= 1) {
                getSupportFragmentManager().popBackStack();
            }
            Uri croppedUri = (Uri) data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
            if (croppedUri != null) {
                if (isCropping) {
                    isImage = false;
                    imagePath = "Temp_Path";
                    fontName = "";
                    try {
                        if (bottomMenuLayout.getVisibility() == View.GONE) {
                            bottomMenuLayout.setVisibility(View.VISIBLE);
                            bottomMenuLayout.startAnimation(slideOutAnimation);
                        }
                        // Decode at the larger of the canvas sides
                        int maxSide = (int) (canvasWidth > canvasHeight ? canvasWidth : canvasHeight);
                        // processAndAddImage crops to aspectRatioText. imagePath, now "Temp_Path",
                        // is passed as the image type, so texture tiling is never used here.
                        processAndAddImage(aspectRatioText, imagePath, BitmapUtils.decodeScaledBitmap(croppedUri, this, maxSide), "nonCreated");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    FragmentManager fragManager = getSupportFragmentManager();
                    FragmentTransaction ft = fragManager.beginTransaction();
                    EditingFragment oldEditingFragment = (EditingFragment) fragManager.findFragmentByTag("editing_frgm");
                    if (oldEditingFragment != null) {
                        ft.remove(oldEditingFragment);
                    }
                    Fragment editingFragment = new EditingFragment();
                    Bundle extras = new Bundle();
                    // EditingFragment receives the cropped file's URI as a string under "uri".
                    extras.putString("uri", croppedUri.toString());
                    editingFragment.setArguments(extras);
                    fragmentRefs.add(new WeakReference(editingFragment));
                    ft.add(R.id.frameContainerEditing, editingFragment, "editing_frgm");
                    ft.addToBackStack("editing_frgm");
                    try {
                        ft.commit();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // isCropping is cleared after either branch, so the next crop opens
                // EditingFragment unless onStickerSelected sets it again.
                isCropping = false;
            }
        } else if (resultCode == 96) {
            Throwable cropError = (Throwable) data.getSerializableExtra("com.yalantis.ucrop.Error");
        }
        // Request 4 sets the background from LogoUtils.selectedBitmap scaled to canvasWidth by
        // canvasHeight, and empties aspectRatioText.
        if (requestCode == 4) {
            if (data != null) {
                data.getExtras();
            }
            isImage = false;
            aspectRatioText = "";
            imagePath = "Temp_Path";
            fontName = "";
            setCanvasBitmap("nonCreated", BitmapUtils.resizeBitmap(LogoUtils.selectedBitmap, (int) canvasWidth, (int) canvasHeight));
        }
    }

    /**
     * Back closes one layer of UI in a fixed order: a back-stack fragment; the drag-hint panel
     * when effectPanel is open; with stickerPanel closed, the category list, bottom menu, align
     * panel, background list and layer list; with stickerPanel open and the bottom menu showing,
     * the sticker panel. Anything else, including effectPanel open without the hint panel, shows
     * the exit dialog.
     */
    @Override
    public final void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() >= 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            if (effectPanel.getVisibility() == View.VISIBLE) {
                if (dragHintPanel.getVisibility() == View.VISIBLE) {
                    startDragHintAnimation();
                    centerScrollView();
                    return;
                }
            } else if (stickerPanel.getVisibility() != View.VISIBLE) {
                if (categoryPanel.getVisibility() == View.VISIBLE) {
                    categoryPanel.setVisibility(View.GONE);
                    hintText.setVisibility(View.VISIBLE);
                    addStickerLayout.setBackgroundResource(R.drawable.logo_bg_trans);
                    previewImage.setVisibility(View.VISIBLE);
                    return;
                }
                View view;
                if (bottomMenuLayout.getVisibility() == View.VISIBLE) {
                    Log.e("onBackPressed", "==1==");
                    bottomMenuLayout.startAnimation(slideInAnimation);
                    view = bottomMenuLayout;
                    view.setVisibility(View.GONE);
                    return;
                }
                if (alignPanelLayout.getVisibility() == View.VISIBLE) {
                    Log.e("onBackPressed", "==2==");
                    alignPanelLayout.startAnimation(slideInAnimation);
                    view = alignPanelLayout;
                    view.setVisibility(View.GONE);
                    return;
                }
                if (backgroundLayout.getVisibility() == View.VISIBLE) {
                    Log.e("onBackPressed", "==3==");
                    hintText.setVisibility(View.VISIBLE);
                    backgroundLayout.startAnimation(slideInAnimation);
                    view = backgroundLayout;
                    view.setVisibility(View.GONE);
                    return;
                }
                if (containerLayout.getVisibility() == View.VISIBLE) {
                    hintText.setVisibility(View.VISIBLE);
                    containerLayout.animate().translationX(-containerLayout.getRight()).setDuration(200L).setInterpolator(new AccelerateInterpolator()).start();
                    // RestoreViewsRunnable runs after the same 200 ms the slide takes.
                    new Handler().postDelayed(new LayerListFragment.HideOnClickListener.RestoreViewsRunnable(), 200L);
                    return;
                }
            } else if (bottomMenuLayout.getVisibility() == View.VISIBLE) {
                hideStickerPanel();
                centerScrollView();
                return;
            }
            showExitDialog();
        }
    }
    public ImageButton toolButton;
    public TextView addStickerTab;
    public TextView spacingLabel;
    public LinearLayout effectList;
    public LinearLayout effectLayout;
    public TextView selectEffectTab;
    public TextView filterLabel;
    public TextView colorsTab;
    public int currentColor;
    public RelativeLayout posterLayout;
    public String currentTemplateName;
    public RelativeLayout headerLayout;
    public RelativeLayout contentLayout;
    public ImageButton menuButton;
    public int rotationAngle = 90;
    public int shadowX = 0;
    public int shadowY = 0;
    public int opacityProgress = 100;
    public final int defaultPickerColor = Color.parseColor("#4149b6");
    public String selectedFontName = "";
    public String[] fontNames;

    /**
     * One handler for every view that has this activity as its click listener, chosen by view id.
     */
    @Override
    public void onClick(View v) {
        int vId = v.getId();
        // The color dialogs open at this fixed color, not at the selected layer's current color.
        int textColor = defaultPickerColor;

        switch (vId) {

            case R.id.add_text:

                // Adding text always goes through ToastUtils.showAd with ShareActionListener,
                // whatever isLocked holds.
                ToastUtils.showAd(this, new ShareActionListener(this, 0));
                break;


            // The gated tools follow one rule: with isLocked true the tool runs at once; otherwise
            // showAd runs first with a listener for that tool.
            case R.id.btnBoldFont:
                if (!isLocked) {
                    ToastUtils.showAd(this, new NavigationHandler(this, 0));
                } else {
                    toggleBold();
                }
                break;
            case R.id.btnItalicFont:
                if (!isLocked) {
                    ToastUtils.showAd(this, new ActionResultListener(this));

                } else {
                    toggleItalic();

                }
                break;
            case R.id.btnUnderlineFont:
                if (!isLocked) {
                    ToastUtils.showAd(this, new RoutedListener(this, 0));
                } else {
                    toggleUnderline();

                }
                break;
            case R.id.btnAlignMentFont:
                if (!isLocked) {
                    ToastUtils.showAd(this, new ProgressCallback(this));
                } else {
                    alignLeftText();

                }
                break;
            case R.id.btnCenterFont:
                if (!isLocked) {

                    ToastUtils.showAd(this, new AlignCenterListener(this));

                } else {
                    alignCenterText();
                }
                break;
            case R.id.btnRightFont:
                if (!isLocked) {

                    ToastUtils.showAd(this, new ShareAppPreferenceListener(this));
                } else {
                    alignRightText();
                }
                break;
            case R.id.btnCapitalFont:

                if (!isLocked) {
                    ToastUtils.showAd(this, new ViewPagerCallback(this));
                } else {
                    toggleUppercase();
                }

                break;


            case R.id.btnShadowTop:
                if (!isLocked) {
                    ToastUtils.showAd(this, new ShadowTopListener(this, 0));
                } else {
                    // Top moves the selected text's shadow up by 4 px; left, right and bottom
                    // below use the same 4 px step.
                    decreaseShadowY();
                }
                break;
            case R.id.btnShadowLeft:
                if (!isLocked) {

                    ToastUtils.showAd(this, new ShadowLeftListener(this, 0));
                } else {
                    decreaseShadowX();
                }


                break;
            case R.id.btnShadowRight:
                if (!isLocked) {

                    ToastUtils.showAd(this, new ShadowRightListener(this, 0));
                } else {
                    increaseShadowX();
                }


                break;
            case R.id.btnShadowBottom:
                if (!isLocked) {

                    ToastUtils.showAd(this, new ShadowBottomListener(this, 0));
                } else {
                    increaseShadowOffset();
                }


                break;
            case R.id.btnEditControlColor:
                // The sticker color and shadow color pickers open without the isLocked check.
                new AmbilWarnaDialog(this, textColor, new StickerColorListener(this)).show();

                break;

            case R.id.btnEditControlShadowColor:
                new AmbilWarnaDialog(this, textColor, new ShadowColorListener(this)).show();

                break;

            case R.id.btnColorBackgroundPic:
                if (!isLocked) {
                    ToastUtils.showAd(this, new TemplateErrorCallback(this));
                } else {
                    new AmbilWarnaDialog(this, textColor, new ViewColorListener(Logo_PosterMAKERActivity.this)).show();
                }
                break;


            // Tapping the canvas background hides every panel and the guides; lay_remove below
            // does the same.
            case R.id.center_rel:


                effectPanel.setVisibility(View.GONE);
                bottomPanelLayout.setVisibility(View.GONE);


                gridLineSeparator.setVisibility(View.GONE);
                categoryPanel.setVisibility(View.GONE);
                backgroundLayout.setVisibility(View.GONE);

                hideStickerAndTextLayouts();
                break;
            case R.id.lay_remove:


                effectPanel.setVisibility(View.GONE);
                bottomPanelLayout.setVisibility(View.GONE);


                gridLineSeparator.setVisibility(View.GONE);
                categoryPanel.setVisibility(View.GONE);
                backgroundLayout.setVisibility(View.GONE);

                hideStickerAndTextLayouts();
                break;


            case R.id.btn_up_down:
                // divider stands for "no view" here, so showStickerControls does not reopen
                // stickerPanel and dragStickerView measures the divider itself.
                selectedView = divider;
                centerScrollView();
                bottomPanelLayout.requestLayout();
                bottomPanelLayout.postInvalidate();
                if (stickerPanel.getVisibility() == View.VISIBLE) {
                    hideStickerPanel();

                } else {

                    upDownButton.animate().setDuration(500L).start();
                    upDownButton.setBackgroundResource(R.drawable.logo_text_drag_down);
                    stickerPanel.setVisibility(View.VISIBLE);
                    bottomPanelLayout.startAnimation(slideOutAnimation);

                    bottomPanelLayout.requestLayout();
                    bottomPanelLayout.postInvalidate();
                    // StickerDragTask runs after the panel's next layout, when its new height is
                    // known.
                    bottomPanelLayout.post(new StickerDragTask(this));


                }
                break;
            case R.id.btn_up_down1:
                selectedView = divider;
                centerScrollView();
                alignPanelLayout.requestLayout();
                alignPanelLayout.postInvalidate();
                // Same toggle for dragHintPanel: an open panel is closed through
                // startDragHintAnimation, and a closed one is shown and followed by
                // StickerDragTask.
                if (dragHintPanel.getVisibility() == View.VISIBLE) {
                    startDragHintAnimation();

                } else {

                    textUpDownButton.animate().setDuration(500L).start();
                    textUpDownButton.setBackgroundResource(R.drawable.logo_text_drag_down);
                    dragHintPanel.setVisibility(View.VISIBLE);
                    alignPanelLayout.startAnimation(slideOutAnimation);

                    alignPanelLayout.requestLayout();
                    alignPanelLayout.postInvalidate();
                    alignPanelLayout.post(new StickerDragTask(this));


                }
                break;


            case R.id.add_sticker:

                // The layer list closes and all layers are deselected before the sticker
                // categories toggle.
                centerScrollView();
                deselectAllLayers();
                hideSidePanel();
                if (stickerPanel.getVisibility() == View.VISIBLE) {
                    stickerPanel.startAnimation(slideInAnimation);
                    stickerPanel.setVisibility(View.GONE);
                    categoryPanel.setVisibility(View.GONE);

                    hintText.setVisibility(View.GONE);
                } else {

                    hintText.setVisibility(View.VISIBLE);
                }
                // This check works together with the one above. If stickerPanel was open,
                // categoryPanel was just set GONE, so this block reopens it and hides the hint.
                // The net effect is that categoryPanel ends up visible whenever it was GONE or
                // stickerPanel was open. If it was already visible while stickerPanel was closed,
                // the button closes it and the hint is shown.
                if (categoryPanel.getVisibility() == View.GONE) {
                    categoryPanel.setVisibility(View.VISIBLE);

                    hintText.setVisibility(View.GONE);
                } else {
                    categoryPanel.setVisibility(View.GONE);
                    hintText.setVisibility(View.VISIBLE);
                }
                effectPanel.setVisibility(View.GONE);
                bottomPanelLayout.setVisibility(View.GONE);
                backgroundLayout.setVisibility(View.GONE);
                alignPanelLayout.setVisibility(View.GONE);
                // All tabs turn white, and then only the sticker tab takes the highlight color.
                tintTabTextWhite();
                addStickerTab.setTextColor(ContextCompat.getColor(this, R.color.color_add_btn));
                break;


            case R.id.select_artwork:

                centerScrollView();
                deselectAllLayers();
                hideSidePanel();


                effectPanel.setVisibility(View.GONE);
                bottomPanelLayout.setVisibility(View.GONE);
                alignPanelLayout.setVisibility(View.GONE);
                categoryPanel.setVisibility(View.GONE);
                backgroundLayout.setVisibility(View.GONE);

                // Image source dialog: gallery through DialogActionClickListener and camera
                // through PermissionRequestClickListener, both given the dialog.
                final Dialog dialog = new Dialog(this, R.style.ThemeWithCorners);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.logo_dialog_pic_selection);
                TextView txt_title = dialog.findViewById(R.id.txtTitle);
                ImageView iv_gallery = dialog.findViewById(R.id.iv_gallery);
                ImageView iv_camera = dialog.findViewById(R.id.iv_camera);
                TextView tv_permission_des = dialog.findViewById(R.id.permission_des);
                tv_permission_des.setTypeface(permissionFont);
                txt_title.setTypeface(titleFont);
                RelativeLayout rv_lay = dialog.findViewById(R.id.rv_lay);
                TextView tv_loading = dialog.findViewById(R.id.tv_loading);
                tv_loading.setTypeface(titleFont);

                // The rv_lay block is hidden when there is no connection or the isAdsDisabled
                // preference is set.
                if (!ConnectivityUtils.isConnected() || preferences.getBoolean("isAdsDisabled", false)) {
                    rv_lay.setVisibility(View.GONE);
                }
                iv_gallery.setOnClickListener(new DialogActionClickListener(this, dialog));
                iv_camera.setOnClickListener(new PermissionRequestClickListener(this, dialog));


                dialog.show();
                tintTabTextWhite();
                imageTab.setTextColor(getResources().getColor(R.color.color_add_btn));


                break;
            case R.id.select_backgnd:

                hideSidePanel();
                // Toggles the background list; the hint text shows whenever the list is closed.
                if (backgroundLayout.getVisibility() != View.VISIBLE) {
                    backgroundLayout.setVisibility(View.VISIBLE);
                    backgroundLayout.startAnimation(slideOutAnimation);
                    hintText.setVisibility(View.GONE);
                } else {
                    backgroundLayout.setVisibility(View.GONE);
                    backgroundLayout.startAnimation(slideInAnimation);
                    hintText.setVisibility(View.VISIBLE);
                }
                effectPanel.setVisibility(View.GONE);
                bottomPanelLayout.setVisibility(View.GONE);
                alignPanelLayout.setVisibility(View.GONE);
                categoryPanel.setVisibility(View.GONE);
                tintTabTextWhite();
                textTab.setTextColor(getResources().getColor(R.color.color_add_btn));


                break;

            case R.id.select_effect:

                centerScrollView();
                deselectAllLayers();
                hideSidePanel();
                // Toggles effectPanel and hides the other panels whatever its new state.
                if (effectPanel.getVisibility() != View.VISIBLE) {
                    effectPanel.setVisibility(View.VISIBLE);
                    effectPanel.startAnimation(slideOutAnimation);
                } else {
                    effectPanel.setVisibility(View.GONE);
                    effectPanel.startAnimation(slideInAnimation);
                }
                bottomPanelLayout.setVisibility(View.GONE);
                backgroundLayout.setVisibility(View.GONE);
                alignPanelLayout.setVisibility(View.GONE);
                categoryPanel.setVisibility(View.GONE);
                tintTabTextWhite();
                selectEffectTab.setTextColor(ContextCompat.getColor(this, R.color.color_add_btn));
                break;


            case R.id.btn_layControls:

                showScrollLayerTooltip();
                centerScrollView();


                deselectAllLayers();
                if (alignPanelLayout.getVisibility() == View.VISIBLE) {
                    alignPanelLayout.startAnimation(slideInAnimation);
                    alignPanelLayout.setVisibility(View.GONE);

                }

                if (bottomPanelLayout.getVisibility() == View.VISIBLE) {
                    bottomPanelLayout.startAnimation(slideInAnimation);
                    bottomPanelLayout.setVisibility(View.GONE);

                }
                // Opening: the layers button hides, LayerListFragment reloads its list, and the
                // panel slides to its left position in 200 ms.
                if (containerLayout.getVisibility() == View.GONE) {


                    previewImage.setVisibility(View.GONE);
                    drawController.reloadLayers();
                    containerLayout.setVisibility(View.VISIBLE);


                    containerLayout.animate().translationX(containerLayout.getLeft()).setDuration(200).setInterpolator(new DecelerateInterpolator()).start();


                } else {


                    // Closing: the panel slides left by its right edge, and RestoreViewsRunnable
                    // runs after 200 ms.
                    containerLayout.setVisibility(View.VISIBLE);
                    containerLayout.animate().translationX(-containerLayout.getRight()).setDuration(200).setInterpolator(new AccelerateInterpolator()).start();
                    new Handler().postDelayed(new LayerListFragment.HideOnClickListener.RestoreViewsRunnable(), 200);
                }


                break;


            // Both camera buttons take the camera permission path; btnImgBackground below is gated
            // and takes the gallery path.
            case R.id.btnTakePicture:
                requestCameraPermissions();
                break;
            case R.id.btnImgCameraSticker:
                requestCameraPermissions();
                break;
            case R.id.btnImgBackground:
                if (!isLocked) {

                    ToastUtils.showAd(this, new PosterSettingsCallback(this));
                } else {
                    requestGalleryPermissions();
                }
                break;
            case R.id.btn_bck1:

                // Scrolls to canvasWidth, the same field removePositionScrollView subtracts and
                // resets.
                scrollContainer.smoothScrollTo(0, canvasWidth);

                break;
            case R.id.lay_colorOpacity:


                // Two-tab switch in the sticker controls, color and opacity against extra
                // controls, with alignRightLabel and colorOpacityLabel trading colors.
                colorOpacityLayout.setVisibility(View.VISIBLE);
                extraPanel.setVisibility(View.GONE);
                alignRightLabel.setTextColor(getResources().getColor(R.color.titlecolorbtn));
                colorOpacityLabel.setTextColor(getResources().getColor(R.color.crop_selected_color));
                break;
            case R.id.lay_controlStkr:


                extraPanel.setVisibility(View.VISIBLE);
                colorOpacityLayout.setVisibility(View.GONE);
                alignRightLabel.setTextColor(getResources().getColor(R.color.crop_selected_color));
                colorOpacityLabel.setTextColor(getResources().getColor(R.color.titlecolorbtn));
                break;

            // Each font tab makes at most one panel visible, hides the rest and gives the selected
            // color to exactly one label. This tab shows fontsPanel and highlights fontsLabel.
            case R.id.lay_fonts_control:
                fontsPanel.setVisibility(View.VISIBLE);
                curvePanel.setVisibility(View.GONE);
                stylePanel.setVisibility(View.GONE);
                actionLayout.setVisibility(View.GONE);
                fillPanel.setVisibility(View.GONE);
                backgroundControlPanel.setVisibility(View.GONE);

                bottomPanel.setVisibility(View.GONE);
                controlsLabel.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                fontsLabel.setTextColor(getResources().getColor(R.color.tabtextcolor_selected));
                fontsStyleTab.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                spacingLabel.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                fontsCurveTab.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                colorsTab.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                shadowLabel.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                backgroundControlTab.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));

                break;
            // This tab hides all seven text panels and highlights fontsStyleTab without showing
            // any panel.
            case R.id.lay_fonts_style:
                curvePanel.setVisibility(View.GONE);
                stylePanel.setVisibility(View.GONE);
                fontsPanel.setVisibility(View.GONE);
                actionLayout.setVisibility(View.GONE);
                fillPanel.setVisibility(View.GONE);
                backgroundControlPanel.setVisibility(View.GONE);
                bottomPanel.setVisibility(View.GONE);

                controlsLabel.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                fontsLabel.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                fontsStyleTab.setTextColor(getResources().getColor(R.color.tabtextcolor_selected));
                spacingLabel.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                fontsCurveTab.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                colorsTab.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                shadowLabel.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                backgroundControlTab.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));


                break;
            case R.id.lay_fonts_Spacing:

                if (!isLocked) {
                    ToastUtils.showAd(this, new ScreenActionHandler(this, 0));
                } else {

                    // Shows curvePanel; updateTabColors then gives the highlight to fontsStyleTab.
                    curvePanel.setVisibility(View.VISIBLE);
                    stylePanel.setVisibility(View.GONE);
                    fontsPanel.setVisibility(View.GONE);
                    actionLayout.setVisibility(View.GONE);
                    fillPanel.setVisibility(View.GONE);
                    backgroundControlPanel.setVisibility(View.GONE);
                    bottomPanel.setVisibility(View.GONE);
                    updateTabColors();
                }
                break;
            // Shows stylePanel and highlights fontsCurveTab.
            case R.id.lay_fonts_Curve:
                curvePanel.setVisibility(View.GONE);
                stylePanel.setVisibility(View.VISIBLE);
                fontsPanel.setVisibility(View.GONE);
                actionLayout.setVisibility(View.GONE);
                fillPanel.setVisibility(View.GONE);
                backgroundControlPanel.setVisibility(View.GONE);
                bottomPanel.setVisibility(View.GONE);

                controlsLabel.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                fontsLabel.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                fontsStyleTab.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                spacingLabel.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                fontsCurveTab.setTextColor(getResources().getColor(R.color.tabtextcolor_selected));
                colorsTab.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                shadowLabel.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                backgroundControlTab.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                break;
            // Shows bottomPanel and highlights controlsLabel. spacingLabel keeps whatever color it
            // already had.
            case R.id.lay_controls_control:
                fontsPanel.setVisibility(View.GONE);
                curvePanel.setVisibility(View.GONE);
                stylePanel.setVisibility(View.GONE);
                actionLayout.setVisibility(View.GONE);
                fillPanel.setVisibility(View.GONE);
                backgroundControlPanel.setVisibility(View.GONE);
                bottomPanel.setVisibility(View.VISIBLE);

                controlsLabel.setTextColor(getResources().getColor(R.color.tabtextcolor_selected));
                fontsLabel.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                fontsStyleTab.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                fontsCurveTab.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                colorsTab.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                shadowLabel.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                backgroundControlTab.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                break;
            // Shows actionLayout, the color panel, and highlights colorsTab.
            case R.id.lay_colors_control:
                fontsPanel.setVisibility(View.GONE);
                curvePanel.setVisibility(View.GONE);
                stylePanel.setVisibility(View.GONE);
                actionLayout.setVisibility(View.VISIBLE);
                fillPanel.setVisibility(View.GONE);
                backgroundControlPanel.setVisibility(View.GONE);
                bottomPanel.setVisibility(View.GONE);

                controlsLabel.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                fontsLabel.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                fontsStyleTab.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                spacingLabel.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                fontsCurveTab.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                colorsTab.setTextColor(getResources().getColor(R.color.tabtextcolor_selected));
                shadowLabel.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                backgroundControlTab.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                break;
            // Shows fillPanel and highlights shadowLabel.
            case R.id.lay_shadow_control:
                fontsPanel.setVisibility(View.GONE);
                curvePanel.setVisibility(View.GONE);
                stylePanel.setVisibility(View.GONE);
                actionLayout.setVisibility(View.GONE);
                fillPanel.setVisibility(View.VISIBLE);
                backgroundControlPanel.setVisibility(View.GONE);
                bottomPanel.setVisibility(View.GONE);

                controlsLabel.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                fontsLabel.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                fontsStyleTab.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                colorsTab.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                fontsCurveTab.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                spacingLabel.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                shadowLabel.setTextColor(getResources().getColor(R.color.tabtextcolor_selected));
                backgroundControlTab.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                break;

            case R.id.btnEditControlBg:
                if (!isLocked) {
                    ToastUtils.showAd(this, new CompositeCallback(this));
                } else {
                    // Text background color picker; TextBackgroundColorListener receives the
                    // chosen color.
                    new AmbilWarnaDialog(this, textColor, new TextBackgroundColorListener(this)).show();
                }
                break;
            case R.id.lay_backgnd_control:
                fontsPanel.setVisibility(View.GONE);
                curvePanel.setVisibility(View.GONE);
                stylePanel.setVisibility(View.GONE);
                actionLayout.setVisibility(View.GONE);
                fillPanel.setVisibility(View.GONE);
                backgroundControlPanel.setVisibility(View.VISIBLE);

                bottomPanel.setVisibility(View.GONE);

                controlsLabel.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                fontsLabel.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                fontsStyleTab.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                colorsTab.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                fontsCurveTab.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                spacingLabel.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                shadowLabel.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                backgroundControlTab.setTextColor(getResources().getColor(R.color.tabtextcolor_selected));
                break;


            // Save. A template name containing "logo" in any case asks for an original or a
            // transparent background first; any other name, or none, captures the poster at once
            // and then requests storage permissions.
            case R.id.btn_done:
                String[] items = {getString(R.string.original_bg), getString(R.string.transparent_bg)};
                AlertDialog.Builder builder = new AlertDialog.Builder(this);

                if (currentTemplateName != null) {


                    // toLowerCase uses the default locale.
                    if (currentTemplateName.toLowerCase().contains("logo")) {
                        // Logo templates ask whether to keep the original or a transparent background
                        builder.setTitle(getString(R.string.save_as));


                        builder.setItems(items, new PngBackgroundClickListener() {
                            @Override
                            public final void onClick(DialogInterface dialog, int which) {
                                // Holds the watermark bitmap for the save callbacks
                                Bitmap[] bitmapArr = new Bitmap[1];

                                switch (which) {
                                    case 0:
                                        // Both choices hand the one-element array and the dialog
                                        // to listeners run through showAd; index 0 is the original
                                        // background and 1 the transparent one.
                                        ToastUtils.showAd(Logo_PosterMAKERActivity.this, new PosterSaveCallback(this, bitmapArr, dialog));
                                        break;
                                    case 1:
                                        ToastUtils.showAd(Logo_PosterMAKERActivity.this, new PosterSaveTask(this, dialog, bitmapArr));

                                        break;
                                    // Any other index does the capture inline, the same way as the
                                    // non-logo path.
                                    default:

                                        hideSidePanel();
                                        centerScrollView();

                                        effectPanel.setVisibility(View.GONE);
                                        bottomPanelLayout.setVisibility(View.GONE);
                                        backgroundLayout.setVisibility(View.GONE);
                                        alignPanelLayout.setVisibility(View.GONE);
                                        categoryPanel.setVisibility(View.GONE);

                                        deselectAllLayers();
                                        if (stickerPanel.getVisibility() == View.VISIBLE) {
                                            stickerPanel.startAnimation(slideInAnimation);
                                            stickerPanel.setVisibility(View.GONE);

                                        }

                                        if (alignPanelLayout.getVisibility() == View.VISIBLE) {
                                            alignPanelLayout.startAnimation(slideInAnimation);
                                            alignPanelLayout.setVisibility(View.GONE);

                                        }

                                        if (bottomPanelLayout.getVisibility() == View.VISIBLE) {
                                            bottomPanelLayout.startAnimation(slideInAnimation);
                                            bottomPanelLayout.setVisibility(View.GONE);

                                        }
                                        gridLineSeparator.setVisibility(View.GONE);

                                        // The background is captured from posterLayout first.
                                        // canvasLayout2 is made visible only long enough to read
                                        // its drawing cache, then set INVISIBLE again.
                                        backgroundBitmap = captureLayout(posterLayout);
                                        canvasLayout2.setVisibility(View.VISIBLE);
                                        canvasLayout2.setDrawingCacheEnabled(true);
                                        bitmapArr[0] = Bitmap.createBitmap(canvasLayout2.getDrawingCache());
                                        canvasLayout2.setDrawingCacheEnabled(false);
                                        canvasLayout2.setVisibility(View.INVISIBLE);
                                        if (isNotProUser()) {
                                            backgroundBitmap = BitmapUtils.mergeBitmaps(backgroundBitmap, bitmapArr[0]);
                                        }
                                        // The item click ends with its own permission request; the
                                        // outer break below skips the shared one.
                                        requestStoragePermissions();


                                        dialog.dismiss();
                                        break;
                                }

                            }
                        });

                        // A null listener still closes the dialog when cancel is pressed.
                        builder.setNegativeButton("CANCEL", null);

                        builder.setIcon(getResources().getDrawable(R.drawable.logo_app_logo, getTheme()));

                        final AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                        // getButton returns the button only after show(), so the styling comes
                        // after it.
                        final Button negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                        negativeButton.setBackgroundColor(Color.BLACK);

                        negativeButton.setPadding(0, 0, 20, 0);
                        negativeButton.setTextColor(Color.WHITE);
                        // This break leaves before requestStoragePermissions at the end of the
                        // case, so in the logo path only the chosen item goes on to save.
                        break;

                    } else {
                        // Panels, selection and guides are cleared before the capture so they do
                        // not appear in the image.
                        hideSidePanel();
                        centerScrollView();

                        effectPanel.setVisibility(View.GONE);
                        bottomPanelLayout.setVisibility(View.GONE);
                        backgroundLayout.setVisibility(View.GONE);
                        alignPanelLayout.setVisibility(View.GONE);
                        categoryPanel.setVisibility(View.GONE);

                        deselectAllLayers();
                        if (stickerPanel.getVisibility() == View.VISIBLE) {
                            stickerPanel.startAnimation(slideInAnimation);
                            stickerPanel.setVisibility(View.GONE);

                        }

                        if (alignPanelLayout.getVisibility() == View.VISIBLE) {
                            alignPanelLayout.startAnimation(slideInAnimation);
                            alignPanelLayout.setVisibility(View.GONE);

                        }

                        if (bottomPanelLayout.getVisibility() == View.VISIBLE) {
                            bottomPanelLayout.startAnimation(slideInAnimation);
                            bottomPanelLayout.setVisibility(View.GONE);

                        }
                        gridLineSeparator.setVisibility(View.GONE);

                        // Same capture order as the dialog path: posterLayout first, then a short
                        // visible window on canvasLayout2 to copy its cache.
                        backgroundBitmap = captureLayout(posterLayout);
                        canvasLayout2.setVisibility(View.VISIBLE);
                        canvasLayout2.setDrawingCacheEnabled(true);
                        Bitmap finalBitmap = Bitmap.createBitmap(canvasLayout2.getDrawingCache());
                        canvasLayout2.setDrawingCacheEnabled(false);
                        canvasLayout2.setVisibility(View.INVISIBLE);
                        if (isNotProUser()) {
                            backgroundBitmap = BitmapUtils.mergeBitmaps(backgroundBitmap, finalBitmap);
                        }
                    }
                } else {
                    // A null template name takes the same capture path.
                    hideSidePanel();
                    centerScrollView();

                    effectPanel.setVisibility(View.GONE);
                    bottomPanelLayout.setVisibility(View.GONE);
                    backgroundLayout.setVisibility(View.GONE);
                    alignPanelLayout.setVisibility(View.GONE);
                    categoryPanel.setVisibility(View.GONE);

                    deselectAllLayers();
                    if (stickerPanel.getVisibility() == View.VISIBLE) {
                        stickerPanel.startAnimation(slideInAnimation);
                        stickerPanel.setVisibility(View.GONE);

                    }

                    if (alignPanelLayout.getVisibility() == View.VISIBLE) {
                        alignPanelLayout.startAnimation(slideInAnimation);
                        alignPanelLayout.setVisibility(View.GONE);

                    }

                    if (bottomPanelLayout.getVisibility() == View.VISIBLE) {
                        bottomPanelLayout.startAnimation(slideInAnimation);
                        bottomPanelLayout.setVisibility(View.GONE);

                    }
                    gridLineSeparator.setVisibility(View.GONE);

                    backgroundBitmap = captureLayout(posterLayout);
                    canvasLayout2.setVisibility(View.VISIBLE);
                    canvasLayout2.setDrawingCacheEnabled(true);
                    Bitmap finalBitmap = Bitmap.createBitmap(canvasLayout2.getDrawingCache());
                    canvasLayout2.setDrawingCacheEnabled(false);
                    canvasLayout2.setVisibility(View.INVISIBLE);
                    if (isNotProUser()) {
                        backgroundBitmap = BitmapUtils.mergeBitmaps(backgroundBitmap, finalBitmap);
                    }
                }
                // Shared by the non-logo and null-name paths; saving continues in
                // showSavingProgress once every permission is granted.
                requestStoragePermissions();
                break;


            case R.id.btn_bckprass:
                centerScrollView();

                // The on-screen back button goes through onBackPressed after the scroll view is
                // centred.
                onBackPressed();
                break;
            case R.id.btnLayoutEffect:
                effectList.setVisibility(View.GONE);
                effectLayout.setVisibility(View.VISIBLE);
                effectTab.setTextColor(getResources().getColor(R.color.tabtextcolor_selected));
                filterLabel.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                break;
            case R.id.btnLayoutFilter:
                effectLayout.setVisibility(View.GONE);
                effectList.setVisibility(View.VISIBLE);
                effectTab.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                filterLabel.setTextColor(getResources().getColor(R.color.tabtextcolor_selected));
                break;
            case R.id.lay_edit:
                // Edits the last canvas child when it is text; nothing happens otherwise.
                openLastTextEditor();

                break;
            case R.id.lay_dupliText:
                ViewGroup parent = canvasLayout;
                if (parent != null) {
                    int childCount = parent.getChildCount();
                    // childCount is read once, so copies added during the loop are not visited.
                    for (int i = 0; i < childCount; i++) {
                        View child = canvasLayout.getChildAt(i);
                        if (child instanceof TextStickerView) {
                            TextStickerView original = (TextStickerView) child;
                            if (original.bordersVisible) {
                                // The copy is added at the end of canvasLayout, which draws it on
                                // top, and then takes the source's text info.
                                TextStickerView copy = new TextStickerView(Logo_PosterMAKERActivity.this);
                                canvasLayout.addView(copy);
                                // Every layer is deselected, and setControlsVisible(true) below
                                // selects only the copy.
                                deselectAllLayers();
                                copy.applyTextInfo(original.getTVTextInfo());
                                float width = posterLayout.getWidth();
                                float height = posterLayout.getHeight();
                                // initialX and initialY take the full width and height of
                                // posterLayout; a 1080×1350 canvas gives 1080 and 1350.
                                copy.mainWidth = width;
                                copy.mainHeight = height;
                                copy.setId(View.generateViewId());
                                copy.setOnTV_TouchCallbackListener(this);
                                copy.setControlsVisible(true);
                            }
                        }
                    }
                }
                break;
            case R.id.lay_dupliStkr:
                ViewGroup parentStkr = canvasLayout;
                if (parentStkr != null) {
                    int childCount = parentStkr.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View child = canvasLayout.getChildAt(i);
                        if (child instanceof StickerView) {
                            StickerView stickerView = (StickerView) child;
                            if (stickerView.bordersVisible) {
                                // The sticker copy gets the source's component info and an id
                                // before it is added on top; after deselection it is the only
                                // layer with borders.
                                StickerView copy = new StickerView(Logo_PosterMAKERActivity.this);
                                copy.set_STView_ComponentInfo(stickerView.get_ST_ComponentInfo());
                                copy.setId(View.generateViewId());
                                float width = posterLayout.getWidth();
                                float height = posterLayout.getHeight();
                                // stickerWidth and stickerHeight take posterLayout's full size,
                                // not the source sticker's size.
                                copy.stickerWidth = width;
                                copy.stickerHeight = height;
                                canvasLayout.addView(copy);
                                deselectAllLayers();
                                copy.touchCallback = Logo_PosterMAKERActivity.this;
                                copy.setBorderVisibility(true);
                            }
                        }
                    }
                }
                break;

        }
    }

    /**
     * Intent "catId": 0 loads a user frame or saved design, any other value a template from the
     * intent lists.
     */
    public int loadMode;
    /**
     * Aspect ratio as "x:y", or "" for none; cropBitmapToAspect and the uCrop launch in
     * onStickerSelected parse it.
     */
    public String aspectRatioText;
    public String fontName;
    /**
     * Delay in ms between saveTask runs, set to 100 in the constructor.
     */
    public final int scrollCheckDelay;
    public LinearLayout spacingTabLayout;
    public Typeface errorTypeface;
    /** The dialogs' fonts: titles in errorTypeface's Montserrat-SemiBold, the rest in typeface's Montserrat-Medium. */
    public Typeface titleTypeface, regularTypeface, permissionFont, titleFont;
    public RelativeLayout shadowOffsetLayout;
    public RelativeLayout containerN;
    public RelativeLayout containerP;
    public RelativeLayout containerM;
    public RelativeLayout shadowColorLayout;
    public RelativeLayout containerX;
    public PreferenceHelper preferenceHelper;
    public SeekBar alphaSeekBar2;
    public TextView colorText;
    public TextView filterTab;
    public ImageButton confirmButton;
    public ImageView shadowTabButton;

    /**
     * Entry point. The intent must carry extras with "title". catId selects a template load,
     * loadUserFrame a user frame, and otherwise a saved design is loaded by position.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // FLAG_FULLSCREEN is passed as both value and mask so only that flag changes.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.logo_new_activity_create_poster);
        Intent intent = getIntent();
        // getExtras() must be non-null, or this throws before any setup.
        currentTemplateName = intent.getExtras().getString("title");
        View decorView = this.getWindow().getDecorView();
        this.decorView = decorView;
        Context context = this.getApplicationContext();
        this.preferenceHelper = new PreferenceHelper(context);
        SharedPreferences sharedPrefs = PreferenceHelper.sharedPreferences;
        if (sharedPrefs == null)
            sharedPrefs = null;
        this.preferences = sharedPrefs;
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The canvas is the screen width by the screen height less 105 dp. If dpToPx gives 315 px
        // for 105 dp, a 1080 x 2340 screen gives 1080 x 2025.
        canvasWidth2 = metrics.widthPixels;
        canvasHeight = metrics.heightPixels - BitmapUtils.dpToPx(this, 105.0f);
        // init runs before the lookups below, so a field it set can be replaced here.
        init();
        this.confirmButton = this.findViewById(R.id.btn_bck1);
        this.confirmButton.setOnClickListener(this);
        this.controlsLabel = this.findViewById(R.id.txt_text_controls);
        this.fontsLabel = this.findViewById(R.id.txt_fonts_control);
        this.fontsStyleTab = this.findViewById(R.id.txt_fonts_Style);
        this.spacingTabLayout = this.findViewById(R.id.lay_fonts_Spacing);
        this.spacingLabel = this.findViewById(R.id.txt_fonts_Spacing);
        this.fontsCurveTab = this.findViewById(R.id.txt_fonts_curve);
        this.colorsTab = this.findViewById(R.id.txt_colors_control);
        this.shadowLabel = this.findViewById(R.id.txt_shadow_control);
        this.backgroundControlTab = this.findViewById(R.id.txt_bg_control);
        this.colorText = this.findViewById(R.id.txtEffectText);
        this.filterTab = this.findViewById(R.id.txtFilterText);
        this.effectList = this.findViewById(R.id.layoutEffectView);
        this.colorPanel = this.findViewById(R.id.layoutFilterView);
        this.shadowTabButton = this.findViewById(R.id.btnShadowTabChange);
        this.shadowColorLayout = this.findViewById(R.id.layoutShadow1);
        this.shadowOffsetLayout = this.findViewById(R.id.layoutShadow2);
        this.textTab = this.findViewById(R.id.bt_text);
        this.addStickerTab = this.findViewById(R.id.bt_sticker);
        this.imageTab = this.findViewById(R.id.bt_image);
        this.effectTab = this.findViewById(R.id.bt_effect);
        // alignRightLabel is reassigned from txtControlText to bt_bg, so tintTabTextWhite and the
        // two sticker control tabs color bt_bg from here on.
        this.alignRightLabel = this.findViewById(R.id.bt_bg);
        this.filterLabel = this.filterTab;
        this.effectLayout = this.colorPanel;
        this.selectEffectTab = this.effectTab;
        // ViewToggleClickListener handles the shadow tab switch button.
        shadowTabButton.setOnClickListener(new ViewToggleClickListener(this));
        this.decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public final void onSystemUiVisibilityChange(int visibility) {
                if (visibility == 0) {
                    // hide the system bars again once they reappear
                    Logo_PosterMAKERActivity.this.decorView.setSystemUiVisibility(5894);
                }
            }
        });
        // First run only: plays the intro sound, stores the flag so it does not repeat, and two
        // seconds later opens the layer list.
        int introShownFlag = PreferenceHelper.sharedPreferences.getInt("isFirstTimeINTRO", 0);
        if (introShownFlag == 0) {
            try {
                this.mediaPlayer = MediaPlayer.create(this, R.raw.logo_editor_screen);
                this.mediaPlayer.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The flag is stored even if the sound fails to play.
            PreferenceHelper.setFlag("isFirstTimeINTRO");
            previewImage.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    Logo_PosterMAKERActivity.this.showScrollLayerTooltip();
                    Logo_PosterMAKERActivity.this.centerScrollView();
                    Logo_PosterMAKERActivity.this.deselectAllLayers();
                    // Open tool panels are slid away before the layer list is shown.
                    if (Logo_PosterMAKERActivity.this.alignPanelLayout.getVisibility() == View.VISIBLE) {
                        Logo_PosterMAKERActivity.this.alignPanelLayout.startAnimation(Logo_PosterMAKERActivity.this.slideInAnimation);
                        Logo_PosterMAKERActivity.this.alignPanelLayout.setVisibility(View.GONE);
                    }

                    if (Logo_PosterMAKERActivity.this.bottomPanelLayout.getVisibility() == View.VISIBLE) {
                        Logo_PosterMAKERActivity.this.bottomPanelLayout.startAnimation(Logo_PosterMAKERActivity.this.slideInAnimation);
                        Logo_PosterMAKERActivity.this.bottomPanelLayout.setVisibility(View.GONE);
                    }

                    // Same toggle as btn_layControls: open when GONE, otherwise slide out and hide
                    // after 200 ms.
                    if (Logo_PosterMAKERActivity.containerLayout.getVisibility() == View.GONE) {
                        Logo_PosterMAKERActivity.previewImage.setVisibility(View.GONE);
                        Logo_PosterMAKERActivity.this.drawController.reloadLayers();
                        Logo_PosterMAKERActivity.containerLayout.setVisibility(View.VISIBLE);
                        Logo_PosterMAKERActivity.containerLayout.animate().translationX(Logo_PosterMAKERActivity.containerLayout.getLeft()).setDuration(200L).setInterpolator(new DecelerateInterpolator()).start();
                    } else {
                        Logo_PosterMAKERActivity.containerLayout.setVisibility(View.VISIBLE);
                        Logo_PosterMAKERActivity.containerLayout.animate().translationX((float) (-Logo_PosterMAKERActivity.containerLayout.getRight())).setDuration(200L).setInterpolator(new AccelerateInterpolator()).start();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                Logo_PosterMAKERActivity.previewImage.setVisibility(View.VISIBLE);
                                Logo_PosterMAKERActivity.containerLayout.setVisibility(View.GONE);
                            }
                        }, 200L);
                    }
                }
            }, 2000L);
        }
        Context applicationContext = this.getApplicationContext().getApplicationContext();
        File cacheRoot = applicationContext.getCacheDir();
        File cacheDir = new File(cacheRoot, "cache_an");
        TimeUnit unit = TimeUnit.SECONDS;
        // The networking disk cache lives in cache_an with a size of 10485760 bytes, that is 10
        // MiB.
        AndroidNetworking.initialize(applicationContext, cacheDir, 10485760, 60L, unit);
        i3.b_2.a();
        if (i3.a_2.b == null) {
            synchronized (i3.a_2.class) {
                if (i3.a_2.b == null) {
                    if (i3.a_2.a <= 0) {
                        throw new IllegalArgumentException("maxSize <= 0");
                    }
                    new LinkedHashMap(0, 0.75f, true);
                    i3.a_2.b = new i3.a_2();
                }
            }
        }
        // instance is set here, before any posted runnable can call centerScrollView, which reads
        // it; posted runnables run only after onCreate returns.
        Logo_PosterMAKERActivity.instance = this;
        decodeOptions.inScaled = false;
        errorTypeface = Typeface.createFromAsset(this.getAssets(), "font/Montserrat-SemiBold.ttf");
        titleTypeface = titleFont = errorTypeface;
        regularTypeface = permissionFont = typeface;
        // NexaBold is used for the header text only.
        Typeface headerTypeface = Typeface.createFromAsset(this.getAssets(), "font/NexaBold.otf");
        TextView header = this.findViewById(R.id.txtheader);
        header.setTypeface(headerTypeface);
        this.loadMode = getIntent().getIntExtra("catId", 0);
        // pos_id becomes the scale of every template sticker and text in LoadPosterTask.
        this.adjustedScrollHeight = getIntent().getIntExtra("pos_id", 0);

        if (loadMode != 0) {
            // Template load. The "template" list must hold at least one Logo_Poster_Co, whose
            // catId must be a decimal number.
            ArrayList templates = getIntent().getParcelableArrayListExtra("template");
            textInfoList = getIntent().getParcelableArrayListExtra("text");
            stickerList = getIntent().getParcelableArrayListExtra("sticker");
            imagePath = getIntent().getStringExtra("profile");
            // The background comes from the template's back image path.
            cachedImagePath = ((Logo_Poster_Co) templates.get(0)).getBackImage();
            Logo_Poster_Co template = (Logo_Poster_Co) templates.get(0);
            categoryId = Integer.parseInt(template.getCatId());
            currentText = template.getBackImage();
            aspectRatioText = template.getRatio();
            // A wait dialog that cannot be cancelled stays up until the load finishes or an error
            // dialog replaces it.
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getResources().getString(R.string.plzwait));
            progressDialog.setCancelable(false);
            progressDialog.show();
            // imagePath is passed as the image type; "created" makes setCanvasBitmap load the
            // template's stickers and text.
            loadCachedImage(aspectRatioText, imagePath, "created");

        } else {
            if (getIntent().getBooleanExtra("loadUserFrame", false)) {
                Bundle extras = getIntent().getExtras();
                String ratio = extras.getString("ratio");
                // Any ratio other than "cropImg" builds the canvas from the profile path or a
                // blank ratio; a missing "ratio" extra throws NullPointerException here.
                if (!(ratio.equals("cropImg"))) {
                    aspectRatioText = extras.getString("ratio");
                    extras.getString("position");
                    imagePath = extras.getString("profile");
                    fontName = extras.getString("hex");
                    ratioIndex = extras.getString("pos");
                    loadImageOrCreate(aspectRatioText, imagePath, "nonCreated");
                } else if (extras.getString("ratio").equals("cropImg")) {
                    aspectRatioText = "";
                    imagePath = "Temp_Path";
                    fontName = "";
                    // "cropImg" uses LogoUtils.cachedBitmap scaled to the canvas size.
                    setCanvasBitmap("nonCreated", BitmapUtils.scaleBitmap(LogoUtils.cachedBitmap, (int) canvasWidth2, (int) canvasHeight));
                }
            } else {
                getIntent().getExtras().getString("Temp_Type");
                Context appContext = getApplicationContext();
                // All rows are read into savedItems before the database is closed, so the later
                // task does not need an open helper.
                ImageDatabase dbHelper = new ImageDatabase(appContext);
                savedItems = dbHelper.readAll();
                dbHelper.close();
                // position selects which saved item LoadPosterInfoTask loads.
                int position = getIntent().getIntExtra("position", 0);
                // Posting to centerLayout puts off the load until after the first layout, when
                // posterLayout has a size.
                centerLayout.post(new Runnable() {
                    @Override
                    public final void run() {
                        new LoadPosterInfoTask().execute("" + position);
                    }
                });
            }
        }
        // fontNames and colorCodes refer to the same array object.
        fontNames = colorCodes;
        int[] colors = new int[fontNames.length];
        for (int index = 0; index < colors.length; index++) {
            colors[index] = Color.parseColor(fontNames[index]);
        }
        colorPicker.setColors(colors);
        stickerColorPicker.setColors(colors);
        fillColorPicker.setColors(colors);
        backgroundColorPicker.setColors(colors);
        colorPicker.setSelectedColor(defaultColor);
        stickerColorPicker.setSelectedColor(stickerColor);
        // The shadow and background pickers start at index 5, "#000000".
        fillColorPicker.setSelectedColor(colors[5]);
        backgroundColorPicker.setSelectedColor(colors[5]);
        int textPickerColor = colorPicker.getColor();
        int stickerPickerColor = stickerColorPicker.getColor();
        int shadowPickerColor = fillColorPicker.getColor();
        int backgroundPickerColor = backgroundColorPicker.getColor();
        // Each picker's starting color goes once through the same method its listener calls, so
        // any layer already selected takes it.
        applySelectedColor(textPickerColor);
        applySelectedColor(stickerPickerColor);
        setShadowColor(shadowPickerColor);
        setTextBackgroundColor(backgroundPickerColor);
        // The text and sticker pickers both call applySelectedColor, which colors whichever kind
        // of layer is selected.
        stickerColorPicker.setOnColorChangedListener(new uz.shift.colorpicker.a_2() {
            public final void a(int i) {
                Logo_PosterMAKERActivity.this.applySelectedColor(i);
            }
        });
        colorPicker.setOnColorChangedListener(new uz.shift.colorpicker.a_2() {
            public final void a(int i) {
                Logo_PosterMAKERActivity.this.applySelectedColor(i);
            }
        });
        fillColorPicker.setOnColorChangedListener(new uz.shift.colorpicker.a_2() {
            public final void a(int i) {
                Logo_PosterMAKERActivity.setShadowColor(i);
            }
        });
        backgroundColorPicker.setOnColorChangedListener(new uz.shift.colorpicker.a_2() {
            public final void a(int i) {
                Logo_PosterMAKERActivity.this.setTextBackgroundColor(i);
            }
        });

        overlayFrame = findViewById(R.id.viewall_layout);
        gridLineSeparator = findViewById(R.id.guidelines);
        RelativeLayout rellative = findViewById(R.id.rellative);
        scrollContainer = findViewById(R.id.lay_scroll);
        // Returning true consumes every touch, so the ScrollView does not scroll by finger, and
        // each touch closes the sticker and text panels.
        scrollContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View v, MotionEvent event) {
                hideStickerAndTextLayouts();
                return true;
            }
        });

        // The scroll area is centred at full width.
        RelativeLayout.LayoutParams scrollParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        scrollParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        scrollContainer.setLayoutParams(scrollParams);
        scrollContainer.postInvalidate();
        scrollContainer.requestLayout();

        View btnRight = (ImageView) findViewById(R.id.btnRight);
        View btnUp = (ImageView) findViewById(R.id.btnUp);
        View btnDown = (ImageView) findViewById(R.id.btnDown);
        View btnLeftS = (ImageButton) findViewById(R.id.btnLeftS);
        View btnRightS = (ImageButton) findViewById(R.id.btnRightS);
        View btnUpS = (ImageButton) findViewById(R.id.btnUpS);
        View btnDownS = (ImageButton) findViewById(R.id.btnDownS);

        // each arrow button nudges the selected item while it is held
        View btnLeft = findViewById(R.id.btnLeft);
        // Left and up decrease, right and down increase, each by 2 px per nudgeSticker call; the S
        // buttons send the same four directions.
        View.OnClickListener nudgeLeft = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nudgeSticker("decX");
            }
        };
        RepeatTouchListener repeatLeft = new RepeatTouchListener(gridLineSeparator, nudgeLeft);
        btnLeft.setOnTouchListener(repeatLeft);

        View.OnClickListener nudgeRight = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nudgeSticker("incrX");
            }
        };
        RepeatTouchListener repeatRight = new RepeatTouchListener(gridLineSeparator, nudgeRight);

        btnRight.setOnTouchListener(repeatRight);
        View.OnClickListener nudgeUp = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nudgeSticker("decY");
            }
        };
        RepeatTouchListener repeatUp = new RepeatTouchListener(gridLineSeparator, nudgeUp);

        btnUp.setOnTouchListener(repeatUp);
        View.OnClickListener nudgeDown = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nudgeSticker("incrY");
            }
        };
        RepeatTouchListener repeatDown = new RepeatTouchListener(gridLineSeparator, nudgeDown);

        btnDown.setOnTouchListener(repeatDown);
        View.OnClickListener nudgeLeftS = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nudgeSticker("decX");
            }
        };
        RepeatTouchListener repeatLeftS = new RepeatTouchListener(gridLineSeparator, nudgeLeftS);

        btnLeftS.setOnTouchListener(repeatLeftS);
        View.OnClickListener nudgeRightS = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nudgeSticker("incrX");
            }
        };
        RepeatTouchListener repeatRightS = new RepeatTouchListener(gridLineSeparator, nudgeRightS);

        btnRightS.setOnTouchListener(repeatRightS);
        View.OnClickListener nudgeUpS = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nudgeSticker("decY");
            }
        };
        RepeatTouchListener repeatUpS = new RepeatTouchListener(gridLineSeparator, nudgeUpS);

        btnUpS.setOnTouchListener(repeatUpS);

        View.OnClickListener nudgeDownS = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nudgeSticker("incrY");
            }
        };
        RepeatTouchListener repeatDownS = new RepeatTouchListener(gridLineSeparator, nudgeDownS);

        btnDownS.setOnTouchListener(repeatDownS);
        uiHandler = new Handler();
        // Each run posts saveTask again after scrollCheckDelay, 100 ms, so once started it repeats
        // until it is removed from uiHandler.
        saveTask = new Runnable() {
            @Override
            public final void run() {
                if (scrollContainer != null) {
                    removePositionScrollView(divider);
                }
                uiHandler.postDelayed(this, scrollCheckDelay);
            }
        };

        SharedPreferences hintPrefs = PreferenceHelper.sharedPreferences;
        int recentHintShown = hintPrefs.getInt("onTimeRecentHint", 0);
        int notShown = 0;

        // The recent-designs tooltip shows once, one second after the first open.
        if (recentHintShown == notShown) {
            PreferenceHelper.setFlag("onTimeRecentHint");
            Runnable tooltipRunnable = new PosterTooltipViewLayerRunnable(this);
            new Handler().postDelayed(tooltipRunnable, 1000L);
        }

    }

    public float letterSpacing;
    public float lineSpacing;
    public final ArrayList viewList = new ArrayList<>();

    public RelativeLayout containerJ, containerI;
    public LinearLayout colorPanel2;
    public ImageView imageView;

    /**
     * True while the add-text dialog or the 808 result should change existing text instead of
     * adding new text; cancel clears it.
     */
    public boolean editingMode = false;
    public int colorButtonId;
    /**
     * Current background bitmap from setCanvasBitmap; BlurTask reads it when seek_tailys is
     * released.
     */
    public Bitmap posterBitmap;
    public TextView titleLabel;
    public LinearLayout fillPanel2;
    public LinearLayout curvePanel2;

    /**
     * Teardown: closes the dialog, releases the sound, drops view references, clears the lists and
     * Glide caches, and calls super.onDestroy last. Static fields such as canvasLayout and
     * instance keep their values.
     */
    @Override
    public final void onDestroy() {
        // The dialog is dismissed while its window still exists.
        dismissProgressDialog();
        try {
            // The player exists only if the intro played on this run.
            if (this.mediaPlayer != null) {
                this.mediaPlayer.stop();
                this.mediaPlayer.release();
            }
            this.fontAdapter = null;
            this.containerX = null;
            this.containerJ = null;
            this.containerI = null;
            this.addStickerLayout = null;
            this.canvasLayout2 = null;
            this.addTextLayout = null;
            this.effectList = null;
            this.colorPanel = null;
            this.centerLayout = null;
            this.alignLayout = null;
            this.addStickerTab = null;
            this.effectPanel = null;
            this.categoryPanel = null;
            this.containerP = null;
            this.alignPanelLayout = null;
            this.bottomPanelLayout = null;
            this.slideInAnimation = null;
            this.slideOutAnimation = null;
            this.alphaSeekBar = null;
            this.hueSeekBar = null;
            this.bgAlphaSeekBar = null;
            this.curveSeekBar = null;
            this.textAlphaSeekBar = null;
            this.opacitySeekBar = null;
            this.textShadowSeekBar = null;
            this.alphaSeekBar2 = null;
            this.dragHintPanel = null;
            this.fillPanel = null;
            this.backgroundBlurSeekBar = null;
            this.colorOpacityLayout = null;
            this.alphaImage = null;
            this.gridLineSeparator = null;
            this.typeface = null;
            this.errorTypeface = null;
            this.divider = null;
            this.selectedView = null;
            this.fontNames = null;
            this.hintText = null;
            this.scrollContainer = null;
            // The lists are cleared in place, so any other reference to the same list objects sees
            // them empty.
            if (this.itemMap != null) {
                this.itemMap.clear();
            }
            if (this.textInfoList != null) {
                this.textInfoList.clear();
            }
            if (this.stickerList != null) {
                this.stickerList.clear();
            }
            if (this.savedItems != null) {
                this.savedItems.clear();
            }
            this.fontsPanel = null;
            this.actionLayout = null;
            this.fillPanel2 = null;
            this.backgroundControlPanel = null;
            this.bottomPanel = null;
            this.colorLayout = null;
            this.extraPanel = null;
            this.colorPanel2 = null;
            this.containerN = null;
            this.curvePanel2 = null;
            this.editImage = null;
            this.duplicateTextImage = null;
            this.fontAdapter = null;
            this.confirmButton = null;
            this.drawController = null;
            new Thread(new Runnable() {
                @Override
                public final void run() {
                    try {
                        // The disk cache may only be cleared off the main thread
                        Glide.get(Logo_PosterMAKERActivity.this).clearDiskCache();
                        Thread.sleep(100);
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
            }).start();
            // clearMemory runs on the main thread, as Glide requires.
            Glide.get(this).clearMemory();
            System.runFinalization();
            // The gc calls are only requests; the runtime may ignore them.
            Runtime.getRuntime().gc();
            System.gc();
        } catch (Throwable th) {
            th.printStackTrace();
        }
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
        super.onDestroy();
    }

    /**
     * Subscribes to ToastUtils' event stream while the activity is started.
     */
    @Override
    public final void onStart() {
        super.onStart();
        Observable<Boolean> events = ToastUtils.getEvents();
        PosterEventConsumer consumer = new PosterEventConsumer(this);
        Disposable subscription = events.subscribe(consumer);
        this.eventSubscription = subscription;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            this.decorView.setSystemUiVisibility(5894);
        }
    }

    /**
     * Disposes the subscription made in onStart.
     */
    @Override
    public final void onStop() {
        super.onStop();
        this.eventSubscription.dispose();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Applies one seek bar to the selected layers, chosen by the bar's id. fromUser is not
     * checked, so progress set from code applies too.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int id = seekBar.getId();
        // Sticker opacity: each selected StickerView takes the progress as its alpha.
        if (id == R.id.alpha_seekBar) {
            for (int i = 0; i < canvasLayout.getChildCount(); i++) {
                View child = canvasLayout.getChildAt(i);
                if ((child instanceof StickerView)) {
                    StickerView stickerView = (StickerView) child;
                    if (stickerView.bordersVisible) {
                        stickerView.setSTAlphaProg(progress);
                    }
                }
            }
        } else if (id == R.id.hue_seekBar) {
            for (int i = 0; i < canvasLayout.getChildCount(); i++) {
                View child = canvasLayout.getChildAt(i);
                if ((child instanceof StickerView)) {
                    StickerView stickerView = (StickerView) child;
                    if (stickerView.bordersVisible) {
                        stickerView.set_Sticker_HueProg(progress);
                    }
                }
            }
        } else if (id == R.id.seekLineSpacing) {
            // Integer division halves the progress, so progress 9 gives 4.0 px of extra line
            // spacing with a multiplier of 1.
            this.lineSpacing = (float) (progress / 2);
            if (this.canvasLayout != null) {
                for (int i = 0; i < this.canvasLayout.getChildCount(); i++) {
                    View child = this.canvasLayout.getChildAt(i);
                    if ((child instanceof TextStickerView)) {
                        TextStickerView textStickerView = (TextStickerView) child;
                        if (textStickerView.bordersVisible) {
                            float spacing = this.lineSpacing;
                            textStickerView.textView.setLineSpacing(spacing, 1.0f);
                        }
                    }
                }
            }
        } else if (id != R.id.seekLetterSpacing) {
            switch (id) {
                case R.id.seek:
                    // The overlay image takes the progress as its alpha on 0..255.
                    this.overlayAlpha = progress;
                    this.alphaImage.setImageAlpha(progress);
                    return;
                case R.id.seek_blur:
                    // Zero hides the blur layer and is kept in blurProgress, so a later rebuild
                    // of the background leaves the layer hidden.
                    this.blurProgress = progress;
                    if (progress != 0) {
                        this.backgroundBlurImage.setVisibility(View.VISIBLE);
                        this.backgroundBlurImage.setImageAlpha(progress);
                    } else {
                        this.backgroundBlurImage.setVisibility(View.GONE);
                    }
                    return;
                case R.id.seek_tailys:
                    // While seek_tailys moves, the blur layer stays hidden and only defaultAngle
                    // changes; onStopTrackingTouch rebuilds the blur.
                    this.backgroundBlurImage.setVisibility(View.GONE);
                    this.defaultAngle = progress;
                    return;
                default:
                    switch (id) {
                        case R.id.seekBar2:
                            // The text alpha is kept even when no text is selected;
                            // showStickerControls puts it on the bar when a text is selected.
                            this.textAlphaProgress = progress;
                            for (int i = 0; i < canvasLayout.getChildCount(); i++) {
                                View child = canvasLayout.getChildAt(i);
                                if (child instanceof TextStickerView) {
                                    TextStickerView textStickerView = (TextStickerView) child;
                                    if (textStickerView.bordersVisible) {
                                        textStickerView.setTVTextAlpha(progress);
                                    }
                                }
                            }
                            return;
                        case R.id.seekBar3:
                            for (int i = 0; i < this.canvasLayout.getChildCount(); i++) {
                                View child = canvasLayout.getChildAt(i);
                                if ((child instanceof TextStickerView)) {
                                    TextStickerView textStickerView = (TextStickerView) child;
                                    if (textStickerView.bordersVisible) {
                                        textStickerView.setTVBgAlpha(progress);
                                        // bgAlphaValue changes only when some selected text takes
                                        // the value.
                                        this.bgAlphaValue = progress;
                                    }
                                }
                            }
                            return;
                        case R.id.seekBar_shadow:
                            for (int i = 0; i < this.canvasLayout.getChildCount(); i++) {
                                View child = canvasLayout.getChildAt(i);
                                if ((child instanceof TextStickerView)) {
                                    TextStickerView textStickerView = (TextStickerView) child;
                                    if (textStickerView.bordersVisible) {
                                        textStickerView.setTVTextShadowProg(progress);
                                        this.lastSelection = progress;
                                    }
                                }
                            }
                            return;
                        case R.id.seekShadowBlur:
                            for (int i = 0; i < canvasLayout.getChildCount(); i++) {
                                View child = canvasLayout.getChildAt(i);
                                if ((child instanceof TextStickerView)) {
                                    TextStickerView textStickerView = (TextStickerView) child;
                                    if (textStickerView.bordersVisible) {
                                        // The progress becomes the text's shadow alpha: 64 gives
                                        // 64 of 255. setShadowColor reuses this alpha for later
                                        // color picks.
                                        textStickerView.alpha = progress;
                                        textStickerView.shadowColor = ColorUtils.setAlphaComponent(textStickerView.shadowColor, progress);
                                        textStickerView.textView.setShadowLayer(textStickerView.shadowProg, textStickerView.shadowDX, textStickerView.shadowDY, textStickerView.shadowColor);
                                    }
                                }
                            }
                            return;
                        case R.id.seekTextCurve:
                            // The bar's progress is offset by 360, so progress 360 means no curve,
                            // 400 bends by 40 and 320 by -40.
                            int curve = seekBar.getProgress() - 360;
                            for (int i = 0; i < canvasLayout.getChildCount(); i++) {
                                View child = canvasLayout.getChildAt(i);
                                if ((child instanceof TextStickerView)) {
                                    TextStickerView textStickerView = (TextStickerView) child;
                                    if (textStickerView.bordersVisible) {
                                        textStickerView.setCurve(curve);
                                        textStickerView.invalidate();
                                    }
                                }
                            }
                            return;
                        default:
                            return;
                    }
            }
        } else {
            // Integer division happens before the cast, so letterSpacing moves in whole steps. Progress
            // 7 and progress 8 both give 2.0.
            this.letterSpacing = (float) (progress / 3);
            if (this.canvasLayout != null) {
                for (int i = 0; i < this.canvasLayout.getChildCount(); i++) {
                    View child = this.canvasLayout.getChildAt(i);
                    if ((child instanceof TextStickerView)) {
                        TextStickerView textStickerView = (TextStickerView) child;
                        if (textStickerView.bordersVisible) {
                            float spacing = this.letterSpacing;
                            if (textStickerView.text != null) {
                                // Put a non-breaking space between characters and scale those spaces
                                StringBuilder sb = new StringBuilder();
                                // Example: "ABC" becomes A, space, B, space, C, five characters,
                                // with the non-breaking spaces at indexes 1 and 3.
                                for (int j = 0; j < textStickerView.text.length(); j++) {
                                    sb.append(textStickerView.text.charAt(j) + "");
                                    if (j + 1 < textStickerView.text.length()) {
                                        sb.append("\u00a0");
                                    }
                                }
                                // The scale factor is (letterSpacing + 1) / 10. Letter-spacing progress
                                // 8 gives letterSpacing 2 and factor 0.3, so each gap shrinks to 30% of
                                // a normal space width. Progress 27 gives letterSpacing 9 and factor
                                // 1.0, which is a full-width space.
                                float scale = (spacing + 1.0f) / 10.0f;
                                textStickerView.letterScale = scale;
                                // The spaced text is built from the sticker's text field, not from
                                // what the view shows, so changes made only to the view, such as
                                // underline or case, are replaced.
                                SpannableString spannableString = new SpannableString(sb.toString());
                                if (sb.toString().length() > 1) {
                                    int length = 1;
                                    // Spans go on every odd index, which are exactly the inserted
                                    // spaces.
                                    while (length < sb.toString().length()) {
                                        spannableString.setSpan(new ScaleXSpan(scale), length, length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        length += 2;
                                    }
                                }
                                textStickerView.textView.setText(spannableString, TextView.BufferType.SPANNABLE);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Only seek_tailys acts on release: the blur layer's visibility follows blurProgress, and
     * BlurTask redraws it from posterBitmap, which must already be set.
     */
    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar.getId() == R.id.seek_tailys) {
            int progress = this.blurProgress;
            ImageView imageView = this.backgroundBlurImage;
            if (progress != 0) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }
            new BlurTask(this, this.posterBitmap, this.backgroundBlurImage).execute("");
        }
    }

    /**
     * Makes bitmap the poster background. posterLayout is resized to the bitmap in pixels, and
     * every child's reference size is set to the same, so text and stickers measure against the
     * new background. bitmap must be non-null.
     */
    public final void setCanvasBitmap(String saveType, Bitmap bitmap) {
        ViewGroup.LayoutParams layoutParams = this.posterLayout.getLayoutParams();
        layoutParams.width = bitmap.getWidth();
        layoutParams.height = bitmap.getHeight();
        this.posterLayout.postInvalidate();
        this.posterLayout.requestLayout();
        this.backgroundImage.setImageBitmap(bitmap);
        this.posterBitmap = bitmap;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (this.canvasLayout != null) {
            for (int i = 0; i < this.canvasLayout.getChildCount(); i++) {
                View childAt = this.canvasLayout.getChildAt(i);
                if ((childAt instanceof TextStickerView)) {
                    TextStickerView textStickerView = (TextStickerView) childAt;
                    textStickerView.mainWidth = width;
                    textStickerView.mainHeight = height;
                }
                if ((childAt instanceof StickerView)) {
                    StickerView stickerView = (StickerView) childAt;
                    stickerView.parentWidth = width;
                    stickerView.parentHeight = height;
                }
            }
        }
        // ToolbarLocationRunnable runs after the resize has been laid out.
        this.posterLayout.post(new ToolbarLocationRunnable(this));
        if (this.blurProgress != 0) {
            this.backgroundBlurImage.setVisibility(View.VISIBLE);
        } else {
            this.backgroundBlurImage.setVisibility(View.GONE);
        }
        // Stickers are prepared only when saveType is "created". Any other value only swaps the
        // background.
        if (saveType.equals("created")) {
            new PrepareStickersTask().execute("");
        }
    }

    /**
     * Guide callbacks from the layers: onMidX turns on only the first guide flag, onMidY only the
     * second, onMidXY both and onXY neither.
     */
    @Override
    public void onMidY(View view) {
        this.gridLineSeparator.setGuides(false, true);
    }

    @Override
    public void onMidX(View view) {
        this.gridLineSeparator.setGuides(true, false);
    }

    @Override
    public void onMidXY(View view) {
        this.gridLineSeparator.setGuides(true, true);
    }

    @Override
    public void onXY(View view) {
        this.gridLineSeparator.setGuides(false, false);
    }

    /**
     * Shows the layer-scroll tooltip once: the flag is stored now and the tooltip appears a second
     * later, anchored to LayerListFragment.hintView, which must exist by then. It cannot be
     * cancelled by a tap.
     */
    public final void showScrollLayerTooltip() {
        if (PreferenceHelper.sharedPreferences.getInt("onTimeLayerScroll", 0) == 0) {
            PreferenceHelper.setFlag("onTimeLayerScroll");
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    View anchor = LayerListFragment.hintView;
                    Logo_PosterMAKERActivity activity = Logo_PosterMAKERActivity.this;
                    View tooltipView = activity.getLayoutInflater().inflate(R.layout.logo_intro_tooltip_scroll_layer, null);
                    TextView textView = (TextView) tooltipView.findViewById(R.id.txthint);
                    textView.setTypeface(LogoUtils.loadMontserratTypeface(activity));
                    Tooltip tooltip = new Tooltip(activity);
                    tooltip.contentView = tooltipView;
                    tooltip.setBackgroundColor(activity.getResources().getColor(R.color.titlecolor));
                    tooltip.setAnchor(anchor);
                    tooltip.setPosition(3);
                    tooltip.setMoveAnimation(true, 1000, -600.0f, 100.0f, -50.0f, 50.0f, 0.0f);
                    tooltip.setAlphaAnimation(1000, true, 0.3f, 1.0f);
                    tooltip.setMoveAnimation(false, 500, -50.0f, 800.0f);
                    tooltip.setAlphaAnimation(500, false, 1.0f, 0.0f);
                    tooltip.setCancelable(false);
                    tooltip.prepare();
                    tooltip.show();
                }
            }, 1000);
        }
    }

    /**
     * Clears the selection from every layer and hides the guides; the tools then have nothing to
     * act on until a layer is selected again.
     */
    public final void deselectAllLayers() {
        this.gridLineSeparator.setVisibility(View.GONE);
        if (this.canvasLayout != null) {
            for (int i2 = 0; i2 < this.canvasLayout.getChildCount(); i2++) {
                View childAt = this.canvasLayout.getChildAt(i2);
                if ((childAt instanceof TextStickerView)) {
                    ((TextStickerView) childAt).setControlsVisible(false);
                }
                if ((childAt instanceof StickerView)) {
                    ((StickerView) childAt).setBorderVisibility(false);
                }
            }
        }
    }

    /**
     * Opens the add-text dialog on the last canvas child when it is text. getChildAt returns null
     * on an empty canvas, so nothing happens then.
     */
    public final void openLastTextEditor() {
        int lastIndex;
        ViewGroup canvas = this.canvasLayout;
        if (canvas != null && (canvas.getChildAt((lastIndex = canvas.getChildCount() - 1)) instanceof TextStickerView)) {
            // editingMode makes the dialog change the selected text instead of adding new text.
            this.editingMode = true;
            TextSticker textInfo = ((TextStickerView) this.canvasLayout.getChildAt(lastIndex)).getTVTextInfo();
            this.effectPanel.setVisibility(View.GONE);
            this.bottomPanelLayout.setVisibility(View.GONE);
            this.alignPanelLayout.setVisibility(View.GONE);
            showAddTextDialog(textInfo);
        }
    }

    /**
     * Gives each selected text a plain background color, with the alpha from bgAlphaSeekBar.
     * bgDrawableName becomes "0", so the drawable selector later shows no choice. canvasLayout
     * must be set.
     */
    public final void setTextBackgroundColor(int color) {
        for (int i = 0; i < this.canvasLayout.getChildCount(); i++) {
            View childAt = this.canvasLayout.getChildAt(i);
            if ((childAt instanceof TextStickerView)) {
                TextStickerView textStickerView = (TextStickerView) childAt;
                if (textStickerView.bordersVisible) {
                    textStickerView.setTVBgAlpha(this.bgAlphaSeekBar.getProgress());
                    textStickerView.setTVBgColor(color);
                    this.bgDrawableName = "0";
                }
            }
        }
    }

    /**
     * Run by saveTask with divider. When the view's top, offset by the container top less
     * canvasWidth, lies above the scroll area, the scroll moves back by a quarter of the overlap
     * and the area grows by a quarter of y. If that would scroll below 0, canvasWidth resets to 0
     * and the area returns to its centred size.
     */
    public void removePositionScrollView(View view) {
        int[] location = new int[2];
        this.scrollContainer.getLocationOnScreen(location);
        float containerTop = location[1];
        float width = (float) view.getWidth();
        float height = (float) view.getHeight();
        float x = view.getX();
        float y = view.getY() + containerTop - ((float) this.canvasWidth);
        boolean isSticker = view instanceof StickerView;
        float rotation = view.getRotation();
        Matrix matrix = new Matrix();
        RectF rectF = new RectF(x, y, x + width, y + height);
        matrix.postRotate(rotation, (width / 2.0f) + x, (height / 2.0f) + y);
        matrix.mapRect(rectF);
        float min = Math.min(rectF.top, rectF.bottom);
        if (containerTop > min) {
            int overlap = (int) (containerTop - min);
            try {
                int scrollY = this.scrollContainer.getScrollY();
                if (scrollY > 0) {
                    // Example: a container top of 300 and a top edge at 220 give an overlap of 80;
                    // with scrollY 100 the target is 100 - 20 = 80.
                    int targetScrollY = scrollY - (overlap / 4);
                    if (targetScrollY >= 0) {
                        this.scrollContainer.smoothScrollTo(0, targetScrollY);
                        this.scrollContainer.getLayoutParams().height = (int) (((float) this.scrollContainer.getHeight()) + (y / 4.0f));
                        this.scrollContainer.postInvalidate();
                        this.scrollContainer.requestLayout();
                        return;
                    }
                    this.canvasWidth = 0;
                    this.scrollContainer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                    this.scrollContainer.postInvalidate();
                    this.scrollContainer.requestLayout();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    public SeekBar blendSeekBar;
    public ArrayList slopeSegments = new ArrayList<>();

    /**
     * Text input dialog that back and outside taps cannot close. OK with text adds a new text
     * sticker or, in editingMode, applies the text to the selected text; OK with only whitespace
     * shows a toast and leaves the dialog open.
     */
    public final void showAddTextDialog(final TextSticker textSticker) {

        final Dialog addTextDialog = new Dialog(this, R.style.ThemeWithCorners);
        addTextDialog.setContentView(R.layout.logo_layout_dialog_add_text);
        addTextDialog.setCancelable(false);

        TextView txtTitle = (TextView) addTextDialog.findViewById(R.id.txtTitle);

        final Logo_AutoFitEditText textInput = (Logo_AutoFitEditText) addTextDialog.findViewById(R.id.auto_fit_edit_text);
        Button cancelButton = (Button) addTextDialog.findViewById(R.id.btnCancelDialog);
        Button okButton = (Button) addTextDialog.findViewById(R.id.btnAddTextSDialog);

        // A null sticker starts the field empty.
        textInput.setText(textSticker != null ? textSticker.text : "");

        txtTitle.setTypeface(titleTypeface);
        textInput.setTypeface(regularTypeface);

        cancelButton.setTypeface(regularTypeface);
        okButton.setTypeface(regularTypeface);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel clears editingMode, so the next OK adds new text.
                addTextDialog.dismiss();
                editingMode = false;
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String newText;
                try {
                    if (textInput.getText().toString().trim().length() > 0) {
                        // Line breaks become spaces, so the text stays on one line.
                        newText = textInput.getText().toString().replace("\n", " ");

                        // Add a new text sticker, or apply the text to the selected one when editing
                        if (!editingMode) {
                            // New text starts black, with no shadow and no background, upright, in
                            // a 200 dp box centred on canvasLayout.
                            TextSticker textSticker = new TextSticker();
                            if (newText != null && !newText.isEmpty()) {
                                textSticker.text = newText;
                            }
                            textSticker.fontFace = defaultFontPath;
                            textSticker.textColor = Color.BLACK;
                            textSticker.scalePercent = 100;
                            textSticker.strokeColor = Color.BLACK;
                            textSticker.strokeWidth = 0;
                            textSticker.borderWidth = Color.BLACK;
                            textSticker.shadowAngle = "0";
                            textSticker.alpha = 0;
                            textSticker.rotation = 0;
                            textSticker.position = "";

                            // If dpToPx gives 300 px for 100 dp, a 1080 px canvas puts posX at 540
                            // - 300 = 240.
                            textSticker.posX = (canvasLayout.getWidth() / 2) - BitmapUtils.dpToPx(Logo_PosterMAKERActivity.this, 100f);
                            textSticker.posY = (canvasLayout.getHeight() / 2) - BitmapUtils.dpToPx(Logo_PosterMAKERActivity.this, 100f);
                            textSticker.fontSize = BitmapUtils.dpToPx(Logo_PosterMAKERActivity.this, (float) 200);
                            textSticker.lineSpacing = BitmapUtils.dpToPx(Logo_PosterMAKERActivity.this, (float) 200);

                            try {
                                // Each changed bar value runs onProgressChanged, which applies it
                                // to any text still selected before the new view is added.
                                textAlphaSeekBar.setProgress(100);
                                textShadowSeekBar.setProgress(0);
                                bgAlphaSeekBar.setProgress(255);
                                TextStickerView textStickerView = new TextStickerView(Logo_PosterMAKERActivity.this);
                                // The view is added before applyTextInfo so it already has a
                                // parent.
                                canvasLayout.addView(textStickerView);
                                textStickerView.setTVFromAddText(true);

                                textStickerView.applyTextInfo(textSticker);
                                // The sticker's reference size comes from posterLayout, not from
                                // canvasLayout, which holds the view.
                                float width = (float) Logo_PosterMAKERActivity.this.posterLayout.getWidth();
                                float height = (float) Logo_PosterMAKERActivity.this.posterLayout.getHeight();
                                textStickerView.mainWidth = width;
                                textStickerView.mainHeight = height;
                                textStickerView.setId(View.generateViewId() - 1);
                                textStickerView.setOnTV_TouchCallbackListener(Logo_PosterMAKERActivity.this);
                                textStickerView.setControlsVisible(true);
                            } catch (ArrayIndexOutOfBoundsException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // In editingMode the new text goes into the sticker passed in, and its
                            // other fields keep their values.
                            if (textSticker != null && newText != null && !newText.isEmpty()) {
                                textSticker.text = newText;
                            }

                            try {
                                if (textSticker != null) {

                                    if (newText != null && !newText.isEmpty()) {
                                        textSticker.text = newText;
                                    }
                                    textSticker.fontFace = textSticker.fontFace;
                                    textSticker.textColor = textSticker.textColor;
                                    textSticker.scalePercent = textSticker.scalePercent;
                                    textSticker.strokeColor = textSticker.strokeColor;
                                    textSticker.strokeWidth = textSticker.strokeWidth;
                                    textSticker.borderWidth = textSticker.borderWidth;
                                    textSticker.shadowAngle = textSticker.shadowAngle;
                                    textSticker.alpha = textSticker.alpha;
                                    textSticker.rotation = textSticker.rotation;
                                    textSticker.position = "";
                                    textSticker.posX = textSticker.posX;
                                    textSticker.posY = textSticker.posY;
                                    textSticker.fontSize = textSticker.fontSize;
                                    textSticker.lineSpacing = textSticker.lineSpacing;
                                } else {

                                    textSticker.fontFace = defaultFontPath;
                                    textSticker.textColor = Color.BLACK;
                                    textSticker.scalePercent = 100;
                                    textSticker.strokeColor = Color.BLACK;
                                    textSticker.strokeWidth = 0;
                                    textSticker.borderWidth = Color.BLACK;
                                    textSticker.shadowAngle = "0";
                                    textSticker.alpha = 0;
                                    textSticker.rotation = 0;
                                    textSticker.position = "";
                                    textSticker.posX = (canvasLayout.getWidth() / 2) - BitmapUtils.dpToPx(Logo_PosterMAKERActivity.this, 100f);
                                    textSticker.posY = (canvasLayout.getHeight() / 2) - BitmapUtils.dpToPx(Logo_PosterMAKERActivity.this, 100f);
                                    textSticker.fontSize = BitmapUtils.dpToPx(Logo_PosterMAKERActivity.this, (float) 200);
                                    textSticker.lineSpacing = BitmapUtils.dpToPx(Logo_PosterMAKERActivity.this, (float) 200);
                                }
                            } catch (NullPointerException e) {
                                e.printStackTrace();

                                textSticker.fontFace = defaultFontPath;
                                textSticker.textColor = Color.BLACK;
                                textSticker.scalePercent = 100;
                                textSticker.strokeColor = Color.BLACK;
                                textSticker.strokeWidth = 0;
                                textSticker.borderWidth = Color.BLACK;
                                textSticker.shadowAngle = "0";
                                textSticker.alpha = 0;
                                textSticker.rotation = 0;
                                textSticker.position = "";
                                textSticker.posX = (canvasLayout.getWidth() / 2) - BitmapUtils.dpToPx(Logo_PosterMAKERActivity.this, 100f);
                                textSticker.posY = (canvasLayout.getHeight() / 2) - BitmapUtils.dpToPx(Logo_PosterMAKERActivity.this, 100f);
                                textSticker.fontSize = BitmapUtils.dpToPx(Logo_PosterMAKERActivity.this, (float) 200);
                                textSticker.lineSpacing = BitmapUtils.dpToPx(Logo_PosterMAKERActivity.this, (float) 200);
                            }
                            // The info is applied to every selected text sticker, and editingMode
                            // clears with the first; with no text selected nothing changes and
                            // editingMode stays set.
                            int childCount = Logo_PosterMAKERActivity.canvasLayout.getChildCount();
                            for (int i = 0; i < childCount; i++) {
                                View childAt = Logo_PosterMAKERActivity.canvasLayout.getChildAt(i);
                                if ((childAt instanceof TextStickerView) && ((TextStickerView) childAt).bordersVisible) {
                                    ((TextStickerView) childAt).applyTextInfo(textSticker);
                                    ((TextStickerView) childAt).setControlsVisible(true);
                                    editingMode = false;
                                }
                            }
                        }

                        // The text tools open once the dialog's work is done.
                        if (Logo_PosterMAKERActivity.this.alignPanelLayout.getVisibility() == View.GONE) {
                            Logo_PosterMAKERActivity.this.alignPanelLayout.setVisibility(View.VISIBLE);
                            Logo_PosterMAKERActivity.this.alignPanelLayout.startAnimation(Logo_PosterMAKERActivity.this.slideOutAnimation);
                        }
                        addTextDialog.dismiss();
                        // The more-options tooltip shows once, one second after the first text is
                        // added.
                        if (PreferenceHelper.sharedPreferences.getInt("onTimeHint", 0) == 0) {
                            PreferenceHelper.setFlag("onTimeHint");
                            new Handler().postDelayed(new PosterTooltipMoreOptionRunnable(
                                    Logo_PosterMAKERActivity.this), 1000L);
                        }
                        return;
                    }

                    Toast.makeText(Logo_PosterMAKERActivity.this, Logo_PosterMAKERActivity.this.getString(R.string.enter_text_here), Toast.LENGTH_SHORT).show();

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(Logo_PosterMAKERActivity.this, Logo_PosterMAKERActivity.this.getString(R.string.enter_text_here), Toast.LENGTH_SHORT).show();
                }
            }
        });
        addTextDialog.show();
    }

    /**
     * Moves each selected layer 2 px in direction, which is one of "incrX", "decX", "incrY" or
     * "decY". Any other value moves nothing but still updates the guides for the selected layers.
     */
    public final void nudgeSticker(String direction) {
        StickerView stickerView;
        int childCount = canvasLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = canvasLayout.getChildAt(i);
            if (child instanceof TextStickerView) {
                TextStickerView textStickerView = (TextStickerView) child;
                if (textStickerView.bordersVisible) {
                    if (direction.equals("incrX")) {
                        textStickerView.setX(textStickerView.getX() + 2.0f);
                    }
                    if (direction.equals("decX")) {
                        textStickerView.setX(textStickerView.getX() - 2.0f);
                    }
                    if (direction.equals("incrY")) {
                        textStickerView.setY(textStickerView.getY() + 2.0f);
                    }
                    if (direction.equals("decY")) {
                        textStickerView.setY(textStickerView.getY() - 2.0f);
                    }
                }
            }
            if ((child instanceof StickerView) && (stickerView = (StickerView) child).bordersVisible) {
                if (direction.equals("incrX")) {
                    stickerView.setX(stickerView.getX() + 2.0f);
                }
                if (direction.equals("decX")) {
                    stickerView.setX(stickerView.getX() - 2.0f);
                }
                if (direction.equals("incrY")) {
                    stickerView.setY(stickerView.getY() + 2.0f);
                }
                if (direction.equals("decY")) {
                    stickerView.setY(stickerView.getY() - 2.0f);
                }
            }
            // Show the center guides when the view's center is within 1px of the canvas center
            // Only the moved (selected) views set the guides; other children leave them as they are.
            if (!(child instanceof TextStickerView && ((TextStickerView) child).bordersVisible) && !(child instanceof StickerView && ((StickerView) child).bordersVisible)) {
                continue;
            }
            float mainHeight = this.posterLayout.getHeight();
            int viewCenterX = (int) (child.getX() + (child.getWidth() / 2));
            int viewCenterY = (int) (child.getY() + (child.getHeight() / 2));
            float mainCenterX = this.posterLayout.getWidth() / 2.0f;
            float mainCenterY = (float) (mainHeight / 2.0f);
            float viewCenterXFloat = (float) viewCenterX;
            float viewCenterYFloat = (float) viewCenterY;
            // Centred means strictly within 1 px of the canvas centre. With a width of 1080 the
            // centre is 540.0 and only an integer centre of 540 counts; with 1081 it is 540.5 and
            // both 540 and 541 count.
            Integer centeredX = (viewCenterXFloat <= (mainCenterX - 1.0f) || viewCenterXFloat >= (mainCenterX + 1.0f)) ? null : 1;
            Integer centeredY = (viewCenterYFloat <= (mainCenterY - 1.0f) || viewCenterYFloat >= (mainCenterY + 1.0f)) ? null : 1;

            if (centeredX == null || centeredY == null) {
                if (centeredX != null) {
                    this.gridLineSeparator.setGuides(true, false);
                } else if (centeredY != null) {
                    this.gridLineSeparator.setGuides(false, true);
                } else {
                    this.gridLineSeparator.setGuides(false, false);
                }
            } else {
                this.gridLineSeparator.setGuides(true, true);
            }
        }
    }

    /**
     * Resets the five bottom tabs to white; each tab click then highlights only its own.
     */
    public final void tintTabTextWhite() {
        this.textTab.setTextColor(Color.WHITE);
        this.addStickerTab.setTextColor(Color.WHITE);
        this.imageTab.setTextColor(Color.WHITE);
        this.effectTab.setTextColor(Color.WHITE);
        this.alignRightLabel.setTextColor(Color.WHITE);
    }

    /**
     * Asks for storage before saving. API 33 and up asks for READ_MEDIA_IMAGES and
     * READ_MEDIA_VIDEO, older versions for READ and WRITE_EXTERNAL_STORAGE. A full grant starts
     * showSavingProgress, and any permanent denial shows the settings dialog.
     */
    public final void requestStoragePermissions() {
        DexterBuilder withListener;
        PermissionRequestErrorListener permissionRequestErrorListener;
        Log.e("Robin", "onClick: 6");
        if (Build.VERSION.SDK_INT >= 33) {
            withListener = Dexter.withActivity(this).withPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO").withListener(new MultiplePermissionsListener() {
                @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
                public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                    permissionToken.continuePermissionRequest();
                }

                @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
                public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                        showSavingProgress();
                    }
                    if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                        showPermissionSettingsDialog();
                    }
                }
            });
            permissionRequestErrorListener = new PermissionRequestErrorListener() {
                @Override
                public final void onError(DexterError dexterError) {
                    Toast.makeText(getApplicationContext(), getString(R.string.error_occurred), Toast.LENGTH_SHORT).show();
                }
            };
        } else {
            if (Build.VERSION.SDK_INT >= 33) {
                return;
            }
            withListener = Dexter.withActivity(this).withPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").withListener(new MultiplePermissionsListener() {
                @Override
                public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                    permissionToken.continuePermissionRequest();
                }

                @Override
                public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                        showSavingProgress();
                    }
                    if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                        showPermissionSettingsDialog();
                    }
                }
            });
            permissionRequestErrorListener = new PermissionRequestErrorListener() {
                @Override
                public final void onError(DexterError dexterError) {
                    Toast.makeText(getApplicationContext(), getString(R.string.error_occurred), Toast.LENGTH_SHORT).show();
                }
            };
        }
        // One check call serves both branches.
        withListener.withErrorListener(permissionRequestErrorListener).onSameThread().check();
    }

    /**
     * Moves the selected text's shadow down by 4 px. shadowOffsetY is shared with decreaseShadowY,
     * so two steps down and one up leave it at 4.
     */
    public final void increaseShadowOffset() {
        if (canvasLayout != null) {
            int offset = this.shadowOffsetY + 4;
            this.shadowOffsetY = offset;

            for (int i = 0; i < canvasLayout.getChildCount(); i++) {
                if ((canvasLayout.getChildAt(i) instanceof TextStickerView) && ((TextStickerView) canvasLayout.getChildAt(i)).bordersVisible) {
                    TextStickerView textStickerView = (TextStickerView) canvasLayout.getChildAt(i);
                    textStickerView.shadowDY = offset;
                    textStickerView.textView.setShadowLayer(textStickerView.shadowProg, textStickerView.shadowDX, offset, textStickerView.shadowColor);
                }
            }
        }
    }

    /** The save-as dialog's item listener; PosterSaveTask and PosterSaveCallback reach the activity through it. */
    public abstract class PngBackgroundClickListener implements DialogInterface.OnClickListener {
        public final Logo_PosterMAKERActivity activity = Logo_PosterMAKERActivity.this;
    }

    /** The exit dialog's confirm button (exit); FinishHandler reaches the activity through it. */
    public class ExitConfirmListener implements SweetAlertDialog.OnSweetClickListener {
        public final Logo_PosterMAKERActivity activity = Logo_PosterMAKERActivity.this;

        /**
         * Empty here; showExitDialog overrides it with the exit action.
         */
        @Override
        public void onClick(SweetAlertDialog taskSession) {
        }
    }

    /** The exit dialog's cancel button (save); DatabaseTaskHandler reaches the activity through it. */
    public class SaveConfirmListener implements SweetAlertDialog.OnSweetClickListener {
        public final Logo_PosterMAKERActivity activity = Logo_PosterMAKERActivity.this;

        @Override
        public void onClick(SweetAlertDialog session) {
        }
    }

    /**
     * Exit confirmation: confirm leaves the editor, and cancel saves first.
     */
    public final void showExitDialog() {
        SweetAlertDialog exitDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        exitDialog.setTitleText(getString(R.string.are_you_sure));
        exitDialog.setContentText(getString(R.string.work_not_saved));
        // Confirm exits (it finishes the editor), cancel saves.
        exitDialog.setCancelText(getString(R.string.save));
        String exitText = getString(R.string.exit);
        exitDialog.setConfirmText(exitText);

        exitDialog.setConfirmClickListener(new ExitConfirmListener() {
            @Override
            public final void onClick(SweetAlertDialog taskSession) {
                // Pro users finish at once; others reach FinishHandler through showAd, which gets
                // the dialog too.
                if (!isLocked) {
                    ToastUtils.showAd(Logo_PosterMAKERActivity.this, new FinishHandler(this, 0, taskSession));
                } else {
                    finish();
                    taskSession.dismiss();
                }
            }
        });
        exitDialog.setCancelClickListener(new SaveConfirmListener() {
            @Override
            public final void onClick(SweetAlertDialog session) {
                // Without isLocked, saving runs through DatabaseTaskHandler after showAd.
                if (!isLocked) {
                    ToastUtils.showAd(Logo_PosterMAKERActivity.this, new DatabaseTaskHandler(this, session));
                    return;
                }
                // Hide the editing panels and capture the canvas before saving
                hideSidePanel();

                centerScrollView();

                effectPanel.setVisibility(View.GONE);
                bottomPanelLayout.setVisibility(View.GONE);
                backgroundLayout.setVisibility(View.GONE);
                alignPanelLayout.setVisibility(View.GONE);
                categoryPanel.setVisibility(View.GONE);

                deselectAllLayers();

                if (stickerPanel.getVisibility() == View.VISIBLE) {
                    stickerPanel.startAnimation(slideInAnimation);
                    stickerPanel.setVisibility(View.GONE);

                }

                if (Logo_PosterMAKERActivity.this.alignPanelLayout.getVisibility() == View.VISIBLE) {
                    Logo_PosterMAKERActivity.this.alignPanelLayout.startAnimation(Logo_PosterMAKERActivity.this.slideInAnimation);
                    Logo_PosterMAKERActivity.this.alignPanelLayout.setVisibility(View.GONE);
                }
                if (Logo_PosterMAKERActivity.this.bottomPanelLayout.getVisibility() == View.VISIBLE) {
                    Logo_PosterMAKERActivity.this.bottomPanelLayout.startAnimation(Logo_PosterMAKERActivity.this.slideInAnimation);
                    Logo_PosterMAKERActivity.this.bottomPanelLayout.setVisibility(View.GONE);
                }


                Logo_PosterMAKERActivity.this.gridLineSeparator.setVisibility(View.GONE);
                // The capture is taken from posterLayout, after the grid lines are hidden.
                backgroundBitmap = Logo_PosterMAKERActivity.captureLayout(Logo_PosterMAKERActivity.this.posterLayout);
                Logo_PosterMAKERActivity.this.canvasLayout2.setVisibility(View.VISIBLE);
                Logo_PosterMAKERActivity.this.canvasLayout2.setDrawingCacheEnabled(true);
                Bitmap bm = Bitmap.createBitmap(Logo_PosterMAKERActivity.this.canvasLayout2.getDrawingCache());
                Logo_PosterMAKERActivity.this.canvasLayout2.setDrawingCacheEnabled(false);
                Logo_PosterMAKERActivity.this.canvasLayout2.setVisibility(View.INVISIBLE);
                if (Logo_PosterMAKERActivity.isNotProUser()) {
                    backgroundBitmap = BitmapUtils.mergeBitmaps(backgroundBitmap, bm);
                }
                // Saving continues after the permission grant, and the activity stays open.
                requestStoragePermissions();
                session.dismiss();
            }
        });

        exitDialog.show();
    }

    /**
     * Load error dialog. Its only button finishes the activity; back or an outside tap just closes
     * it, since it is cancelable.
     */
    public final void showErrorDialog() {
        final Dialog errorDialog = new Dialog(this, R.style.ThemeWithCorners);
        errorDialog.setCancelable(true);
        errorDialog.setContentView(R.layout.logo_layout_error_dialog);
        TextView txt_free = (TextView) errorDialog.findViewById(R.id.txt_free);
        Button btn_yes = (Button) errorDialog.findViewById(R.id.btn_yes);
        ((TextView) errorDialog.findViewById(R.id.txterorr)).setTypeface(titleTypeface);
        txt_free.setTypeface(titleTypeface);
        btn_yes.setTypeface(titleTypeface);

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                errorDialog.dismiss();

            }
        });
        errorDialog.show();
    }

    /**
     * Closes the text drag-hint panel: the arrow turns up, the panel hides, and
     * dragStickerView(divider) fits the scroll area after layout.
     */
    public final void startDragHintAnimation() {

        textUpDownButton.animate().setDuration(500L).start();
        textUpDownButton.setBackgroundResource(R.drawable.logo_text_drag_up);
        Logo_PosterMAKERActivity.this.alignPanelLayout.startAnimation(Logo_PosterMAKERActivity.this.slideInAnimation);
        Logo_PosterMAKERActivity.this.dragHintPanel.setVisibility(View.GONE);
        alignPanelLayout.requestLayout();
        alignPanelLayout.postInvalidate();
        alignPanelLayout.post(new Runnable() {
            @Override
            public final void run() {
                dragStickerView(Logo_PosterMAKERActivity.this.divider);

            }
        });

    }

    public TextView optionLabel;
    public TextView extraLabel;
    public RelativeLayout bottomLayout;
    public int shadowOffsetX;
    public int stickerColor2;
    public SeekBar bgColorSeekBar;
    /**
     * Number of itemMap entries handled so far by LoadPosterTask and AddStickerTask; the load is
     * complete when it equals the size of itemMap.
     */
    public int loadedCount = 0;
    public String selectedText = "";


    /**
     * Loads template items off the main thread and adds their views on it. Mode 0 reads TEXT_INFO
     * and COMPONENT_INFO rows for categoryId, and other modes convert the intent's template lists
     * from percentages to pixels. Items are keyed by layer order and added in ascending order, so
     * later keys draw on top.
     */
    public final class LoadPosterTask extends AsyncTask<String, String, Boolean> {

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final Boolean doInBackground(String... params) {
            StickerComponentInfo stickerComponentInfo;
            TextSticker textSticker;
            ArrayList<TextSticker> textStickers;
            int categoryId;
            ArrayList<StickerComponentInfo> stickerComponentInfos;
            Context context = Logo_PosterMAKERActivity.this.getApplicationContext();
            ImageDatabase db = new ImageDatabase(context);
            int mode = Logo_PosterMAKERActivity.this.loadMode;
            if (mode == 0) {
                int id = Logo_PosterMAKERActivity.this.categoryId;
                textStickers = new ArrayList<>();
                // categoryId is an int joined into the SQL text inside quotes, so only digits go
                // into the query there.
                String selectQuery = "SELECT * FROM " + "TEXT_INFO" + " WHERE " + "TEMPLATE_ID" + "='" + id + "'";
                SQLiteDatabase textDb = db.getReadableDatabase();
                Cursor cursor = textDb.rawQuery(selectQuery, null);
                // Columns are read by position, so the table's column order must match what
                // saveTemplateItems writes; column 0 is read and ignored.
                if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                    do {
                        textSticker = new TextSticker();
                        cursor.getInt(0);
                        textSticker.stickerType = cursor.getInt(1);
                        textSticker.text = cursor.getString(2);
                        textSticker.fontFace = cursor.getString(3);
                        textSticker.textColor = cursor.getInt(4);
                        textSticker.scalePercent = cursor.getInt(5);
                        textSticker.strokeColor = cursor.getInt(6);
                        textSticker.strokeWidth = cursor.getInt(7);
                        textSticker.shadowAngle = cursor.getString(8);
                        textSticker.borderWidth = cursor.getInt(9);
                        textSticker.alpha = cursor.getInt(10);
                        textSticker.posX = cursor.getFloat(11);
                        textSticker.posY = cursor.getFloat(12);
                        textSticker.fontSize = cursor.getInt(13);
                        textSticker.lineSpacing = cursor.getInt(14);
                        textSticker.rotation = cursor.getFloat(15);
                        textSticker.contentType = cursor.getString(16);
                        textSticker.shadowRadius = cursor.getInt(17);
                        textSticker.flipH = cursor.getInt(18);
                        textSticker.flipV = cursor.getInt(19);
                        textSticker.shadowX = cursor.getInt(20);
                        textSticker.layer = cursor.getInt(21);
                        textSticker.textAlign = cursor.getInt(22);
                        textSticker.position = cursor.getString(23);
                        textSticker.fontPath = cursor.getString(24);
                        textSticker.fontName = cursor.getString(25);
                        textSticker.shadowY = cursor.getInt(26);
                        textSticker.bold = cursor.getInt(27);
                        textSticker.italic = cursor.getInt(28);
                        textSticker.underline = cursor.getInt(29);
                        textSticker.textCase = cursor.getInt(30);
                        textSticker.lineSpacingExtra = cursor.getFloat(31);
                        textSticker.letterScale = cursor.getFloat(32);
                        textStickers.add(textSticker);
                    } while (cursor.moveToNext());
                }
                cursor.close();
                textDb.close();
                categoryId = Logo_PosterMAKERActivity.this.categoryId;
                stickerComponentInfos = new ArrayList<>();
                String stickerQuery = "SELECT * FROM " + "COMPONENT_INFO" + " WHERE " + "TEMPLATE_ID" + "='" + categoryId + "' AND TYPE = 'STICKER'";
                SQLiteDatabase stickerDb = db.getReadableDatabase();
                Cursor stickerCursor = stickerDb.rawQuery(stickerQuery, null);
                // Only STICKER rows are read, also by column position.
                if (stickerCursor != null && stickerCursor.getCount() > 0 && stickerCursor.moveToFirst()) {
                    do {
                        stickerComponentInfo = new StickerComponentInfo();
                        stickerCursor.getInt(0);
                        stickerComponentInfo.templateId = stickerCursor.getInt(1);
                        stickerComponentInfo.posX = stickerCursor.getFloat(2);
                        stickerComponentInfo.posY = stickerCursor.getFloat(3);
                        stickerComponentInfo.width = stickerCursor.getInt(4);
                        stickerComponentInfo.height = stickerCursor.getInt(5);
                        stickerComponentInfo.rotation = stickerCursor.getFloat(6);
                        stickerComponentInfo.yRotation = stickerCursor.getFloat(7);
                        stickerComponentInfo.resId = stickerCursor.getString(8);
                        stickerComponentInfo.type = stickerCursor.getString(9);
                        stickerComponentInfo.order = stickerCursor.getInt(10);
                        stickerComponentInfo.color = stickerCursor.getInt(11);
                        stickerComponentInfo.opacity = stickerCursor.getInt(12);
                        stickerComponentInfo.xRotateProg = stickerCursor.getInt(13);
                        stickerComponentInfo.yRotateProg = stickerCursor.getInt(14);
                        stickerComponentInfo.zRotateProg = stickerCursor.getInt(15);
                        stickerComponentInfo.scale = stickerCursor.getInt(16);
                        stickerComponentInfo.path = stickerCursor.getString(17);
                        stickerComponentInfo.colorType = stickerCursor.getString(18);
                        stickerComponentInfo.hue = stickerCursor.getInt(19);
                        stickerComponentInfo.fieldOne = stickerCursor.getInt(20);
                        stickerComponentInfo.fieldTwo = stickerCursor.getString(21);
                        stickerComponentInfo.fieldThree = stickerCursor.getString(22);
                        stickerComponentInfo.fieldFour = stickerCursor.getString(23);
                        stickerComponentInfos.add(stickerComponentInfo);
                    } while (stickerCursor.moveToNext());
                }
                stickerCursor.close();
                stickerDb.close();
            } else {
                textStickers = new ArrayList<>();
                stickerComponentInfos = new ArrayList<>();
                for (int i = 0; i < stickerList.size(); i++) {
                    int height;
                    int width;
                    Float strX = Float.parseFloat(stickerList.get(i).getStartX());
                    Float endX = Float.parseFloat(stickerList.get(i).getEndX());
                    // Percent to pixels: a start of 10 and an end of 30 on a 1080 px poster give
                    // (30 - 10) * 1080 / 100 = 216.
                    int spanWidth = (int) ((endX - strX) * posterLayout.getWidth() / 100.0f);

                    Float strY = Float.parseFloat(stickerList.get(i).getStartY());
                    Float endY = Float.parseFloat(stickerList.get(i).getEndY());
                    int spanHeight = (int) ((endY - strY) * posterLayout.getHeight() / 100.0f);

                    // Very small stickers get a minimum size
                    if (spanWidth < 10) {
                        width = 20;
                    } else if (spanWidth <= 10 || spanWidth > 20) {
                        width = spanWidth;
                    } else {
                        width = 35;
                    }
                    if (spanHeight < 10) {
                        height = 20;
                    } else if (spanHeight <= 10 || spanHeight > 20) {
                        height = spanHeight;
                    } else {
                        height = 35;
                    }
                    String text = stickerList.get(i).getText() != null ? stickerList.get(i).getText() : "";
                    float rotation = 0.0f;
                    // A missing or empty rotation means 0.
                    if (stickerList.get(i).getRotation() != null && !stickerList.get(i).getRotation().equals("")) {
                        rotation = Float.parseFloat(stickerList.get(i).getRotation());
                    }

                    int scale = adjustedScrollHeight;
                    Float startXPercent = Float.parseFloat(stickerList.get(i).getStartX());
                    // The sticker's position is its start percentage of the poster size: 25 on
                    // 1080 px gives 270.
                    float iconX = ((float) posterLayout.getWidth()) * startXPercent / 100.0f;
                    Float startYPercent = Float.parseFloat(stickerList.get(i).getStartY());
                    float iconY = ((float) posterLayout.getHeight()) * startYPercent / 100.0f;
                    StickerComponentInfo stickerInfo = new StickerComponentInfo();
                    stickerInfo.scale = scale;
                    stickerInfo.posX = iconX;
                    stickerInfo.posY = iconY;
                    stickerInfo.width = width;
                    stickerInfo.height = height;
                    stickerInfo.rotation = rotation;
                    // order must parse as an integer; it becomes the item's itemMap key.
                    stickerInfo.order = Integer.parseInt(stickerList.get(i).getOrder());
                    stickerInfo.path = stickerList.get(i).getStickerPath();
                    stickerInfo.fieldThree = text;
                    stickerComponentInfos.add(stickerInfo);
                }
                for (int i = 0; i < textInfoList.size(); i++) {
                    Float startX = Float.parseFloat(textInfoList.get(i).getStartX());
                    float textX = ((float) posterLayout.getWidth()) * startX / 100.0f;
                    Float startY = Float.parseFloat(textInfoList.get(i).getStartY());
                    float textY = ((float) posterLayout.getHeight()) * startY / 100.0f;
                    Float spanStartX = Float.parseFloat(textInfoList.get(i).getStartX());
                    int textWidth = (int) ((Float.parseFloat(textInfoList.get(i).getEndX()) - spanStartX) * ((float) posterLayout.getWidth()) / 100.0f);
                    final int scale = adjustedScrollHeight;
                    final String text = textInfoList.get(i).getText();
                    final String fontPath = textInfoList.get(i).getFontPath();
                    // The template color must be a string Color.parseColor accepts, or the task
                    // throws.
                    final int textColor = Color.parseColor(textInfoList.get(i).getColor());
                    Float spanStartY = Float.parseFloat(textInfoList.get(i).getStartY());
                    // The height passed on is one and a half times the span: (int)(h / 2 + (int)
                    // h), so 101.4 gives (int)(50.7 + 101) = 151.
                    float textHeight = (Float.parseFloat(textInfoList.get(i).getEndY()) - spanStartY) * ((float) posterLayout.getHeight()) / 100.0f;
                    final TextSticker sticker = new TextSticker(scale, text, fontPath, textColor, textX, textY, textWidth, (int) (textHeight / 2.0f + (int) textHeight)
                            , Float.parseFloat(textInfoList.get(i).getRotation())
                            , Integer.parseInt(textInfoList.get(i).getOrder()));
                    textStickers.add(sticker);
                }
            }
            db.close();
            itemMap = new HashMap<>();
            // Texts go in first and stickers after, so a sticker with the same order replaces the
            // text.
            for (TextSticker textInfo : textStickers) {
                itemMap.put(textInfo.shadowRadius, textInfo);
            }
            for (StickerComponentInfo stickerInfo : stickerComponentInfos) {
                itemMap.put(stickerInfo.order, stickerInfo);
            }
            return Boolean.TRUE;
        }

        /**
         * Builds the views on the main thread. AddStickerTask's onPostExecute also runs on the
         * main thread, so it never runs in the middle of this loop.
         */
        @Override
        public final void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            try {
                Logo_PosterMAKERActivity.this.dismissProgressDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }
            int i;
            Object component;
            // Keys sorted ascending give the add order, and later children draw above earlier
            // ones.
            ArrayList componentList = new ArrayList(Logo_PosterMAKERActivity.this.itemMap.keySet());
            Collections.sort(componentList);
            for (i = 0; i < componentList.size(); i++) {

                component = Logo_PosterMAKERActivity.this.itemMap.get(componentList.get(i));
                if (component instanceof StickerComponentInfo) {

                    StickerComponentInfo sticker = (StickerComponentInfo) component;
                    String filePath = sticker.path;

                    // A sticker without a file path is added straight from its info, counted here,
                    // and skips the shared count further down.
                    if (filePath.equals("")) {
                        try {
                            StickerView stickerView = new StickerView(Logo_PosterMAKERActivity.this);
                            canvasLayout.addView(stickerView);
                            stickerView.setCanvasSize(Logo_PosterMAKERActivity.this.canvasWidth2, Logo_PosterMAKERActivity.this.canvasHeight);
                            stickerView.parentWidth = (float) Logo_PosterMAKERActivity.this.posterLayout.getWidth();
                            stickerView.parentHeight = (float) Logo_PosterMAKERActivity.this.posterLayout.getHeight();
                            stickerView.setFromAddText(false);
                            stickerView.set_STView_ComponentInfo((StickerComponentInfo) component);
                            stickerView.setId(View.generateViewId());
                            stickerView.touchCallback = Logo_PosterMAKERActivity.this;
                            stickerView.setBorderVisibility(false);
                            Logo_PosterMAKERActivity.this.loadedCount++;
                        } catch (ArrayIndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                        continue;
                    }

                    // The DCIM sticker folder is created when needed; if that fails, a toast shows
                    // and the remaining items are not added.
                    File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), ".Poster Design Stickers/category1");
                    if (!storageDir.exists() && !storageDir.mkdirs()) {
                        Log.d("", "Can't create directory to save image.");
                        Toast.makeText(Logo_PosterMAKERActivity.this, Logo_PosterMAKERActivity.this.getResources().getString(R.string.create_dir_err), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    StickerView stickerView = null;
                    boolean showError = false;
                    if (new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), ".Poster Design Stickers/category1").exists()) {
                        File file = new File(filePath);
                        // An existing file becomes a view now. A missing file whose name without
                        // ".png" has fewer than 7 characters is written from a bundled drawable by
                        // AddStickerTask, and a longer missing name leads to the error dialog when
                        // canShowError allows it.
                        if (file.exists()) {
                            stickerView = new StickerView(Logo_PosterMAKERActivity.this);
                        } else if (file.getName().replace(".png", "").length() < 7) {
                            // Short names are loaded in the background; that task counts the sticker itself
                            Logo_PosterMAKERActivity.this.allImagesLoaded = false;
                            // allImagesLoaded turns false, so the final check below waits for the
                            // task unless a later missing-file error sets it back to true; the
                            // task counts the item itself.
                            Logo_PosterMAKERActivity.this.new AddStickerTask(component).execute(new String[]{filePath});
                            continue;
                        } else {
                            showError = Logo_PosterMAKERActivity.this.canShowError;
                        }
                    } else {
                        File file = new File(filePath);
                        if (file.exists()) {
                            stickerView = new StickerView(Logo_PosterMAKERActivity.this);
                        } else if (file.getName().replace(".png", "").length() < 7) {
                            Logo_PosterMAKERActivity.this.allImagesLoaded = false;
                            Logo_PosterMAKERActivity.this.new AddStickerTask(component).execute(new String[]{filePath});
                            continue;
                        } else {
                            showError = Logo_PosterMAKERActivity.this.canShowError;
                        }
                    }

                    if (stickerView != null) {
                        canvasLayout.addView(stickerView);
                        stickerView.setCanvasSize(Logo_PosterMAKERActivity.this.canvasWidth2, Logo_PosterMAKERActivity.this.canvasHeight);
                        stickerView.parentWidth = (float) Logo_PosterMAKERActivity.this.posterLayout.getWidth();
                        stickerView.parentHeight = (float) Logo_PosterMAKERActivity.this.posterLayout.getHeight();
                        stickerView.setFromAddText(false);
                        stickerView.set_STView_ComponentInfo(sticker);
                        stickerView.setId(View.generateViewId());
                        stickerView.touchCallback = Logo_PosterMAKERActivity.this;
                        stickerView.setBorderVisibility(false);
                    } else if (showError) {
                        // The dialog offers to finish or to go on without the sticker, and
                        // canShowError turns off so a load shows it at most once.
                        Logo_PosterMAKERActivity.this.allImagesLoaded = true;
                        Dialog dialog = new Dialog(Logo_PosterMAKERActivity.this, R.style.ThemeWithCorners);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCancelable(true);
                        dialog.setContentView(R.layout.logo_error_dialog);
                        ((TextView) dialog.findViewById(R.id.txterorr)).setTypeface(Logo_PosterMAKERActivity.this.errorTypeface);
                        ((TextView) dialog.findViewById(R.id.txt)).setTypeface(Logo_PosterMAKERActivity.this.typeface);
                        Button btnConfirm = (Button) dialog.findViewById(R.id.btn_ok_e);
                        btnConfirm.setTypeface(Logo_PosterMAKERActivity.this.typeface);
                        btnConfirm.setOnClickListener(new FinishActivityClickListener(Logo_PosterMAKERActivity.this));
                        Button btnCancel = (Button) dialog.findViewById(R.id.btn_conti);
                        btnCancel.setTypeface(Logo_PosterMAKERActivity.this.typeface);
                        btnCancel.setOnClickListener(new DismissDialogClickListener(dialog));
                        dialog.show();
                        Logo_PosterMAKERActivity.this.canShowError = false;
                    }

                } else {
                    TextStickerView sticker = new TextStickerView(Logo_PosterMAKERActivity.this);
                    canvasLayout.addView(sticker);

                    sticker.mainWidth = (float) Logo_PosterMAKERActivity.this.posterLayout.getWidth();
                    sticker.mainHeight = (float) Logo_PosterMAKERActivity.this.posterLayout.getHeight();
                    sticker.setTVFromAddText(false);
                    TextSticker item = (TextSticker) component;
                    sticker.applyTextInfo(item);
                    sticker.setId(View.generateViewId());
                    // Position and size are multiplied by 1.0, so they stay as applyTextInfo set
                    // them.
                    sticker.setX(sticker.getX() * Logo_PosterMAKERActivity.this.defaultY);
                    sticker.setY(sticker.getY() * Logo_PosterMAKERActivity.this.defaultX);
                    sticker.getLayoutParams().width = (int) (((float) sticker.stickerWidth) * Logo_PosterMAKERActivity.this.defaultY);
                    sticker.getLayoutParams().height = (int) (((float) sticker.stickerHeight) * Logo_PosterMAKERActivity.this.defaultX);
                    sticker.setOnTV_TouchCallbackListener(Logo_PosterMAKERActivity.this);
                    sticker.setControlsVisible(false);
                    // The last text added leaves its values in the shared default fields.
                    Logo_PosterMAKERActivity.this.defaultFontPath = item.fontFace;
                    Logo_PosterMAKERActivity.this.lastSelection = item.strokeWidth;
                    Logo_PosterMAKERActivity.this.defaultOpacity = item.scalePercent;
                    Logo_PosterMAKERActivity.this.bgDrawableName = item.shadowAngle;
                    Logo_PosterMAKERActivity.this.bgAlphaValue = item.alpha;


                }
                // Items handled here are counted once, including a missing sticker that shows the
                // error dialog or is skipped.
                Logo_PosterMAKERActivity.this.loadedCount++;
            }
            // The dialog closes and the canvas shakes only when every item is counted and
            // allImagesLoaded is true; otherwise an AddStickerTask closes it later.
            if (itemMap.size() == loadedCount && allImagesLoaded) {
                dismissProgressDialog();
                YoYo.with(Techniques.Shake).duration(700L).repeat(1).playOn(canvasLayout);
            }
        }
    }

    /**
     * Moves the selected text's shadow right by 4 px, using shadowOffsetX, shared with
     * decreaseShadowX; the value has no bounds.
     */
    public final void increaseShadowX() {
        if (canvasLayout != null) {
            this.shadowOffsetX += 4;
            for (int i = 0; i < canvasLayout.getChildCount(); i++) {
                View child = canvasLayout.getChildAt(i);
                if (child instanceof TextStickerView) {
                    TextStickerView textStickerView = (TextStickerView) child;
                    if (textStickerView.bordersVisible) {
                        textStickerView.shadowDX = (float) this.shadowOffsetX;
                        textStickerView.textView.setShadowLayer(textStickerView.shadowProg, (float) this.shadowOffsetX, textStickerView.shadowDY, textStickerView.shadowColor);
                    }
                }
            }
        }
    }

    /**
     * Mirror of increaseShadowX: moves the shadow 4 px left through the same counter.
     */
    public final void decreaseShadowX() {
        if (canvasLayout != null) {
            this.shadowOffsetX -= 4;
            for (int i = 0; i < canvasLayout.getChildCount(); i++) {
                View child = canvasLayout.getChildAt(i);
                if (child instanceof TextStickerView) {
                    TextStickerView textStickerView = (TextStickerView) child;
                    if (textStickerView.bordersVisible) {
                        textStickerView.shadowDX = (float) this.shadowOffsetX;
                        textStickerView.textView.setShadowLayer(textStickerView.shadowProg, (float) this.shadowOffsetX, textStickerView.shadowDY, textStickerView.shadowColor);
                    }
                }
            }
        }
    }

    /**
     * The vertical shadow offset uses shadowOffsetY as its shared counter, in 4 px steps with no
     * bounds.
     */
    public final void decreaseShadowY() {
        if (canvasLayout != null) {
            this.shadowOffsetY -= 4;
            for (int i = 0; i < canvasLayout.getChildCount(); i++) {
                View child = canvasLayout.getChildAt(i);
                if (child instanceof TextStickerView) {
                    TextStickerView textStickerView = (TextStickerView) child;
                    if (textStickerView.bordersVisible) {
                        textStickerView.shadowDY = (float) this.shadowOffsetY;
                        textStickerView.textView.setShadowLayer(textStickerView.shadowProg, textStickerView.shadowDX, (float) this.shadowOffsetY, textStickerView.shadowColor);
                    }
                }
            }
        }
    }

    /**
     * Applies a picked color. Selected text takes it as its text color and colorPicker shows it;
     * selected stickers take it as their sticker color and stickerColorPicker shows it. When both
     * kinds are selected, both change in one pass.
     */
    public final void applySelectedColor(int color) {
        if (canvasLayout != null) {
            for (int i = 0; i < canvasLayout.getChildCount(); i++) {
                View child = canvasLayout.getChildAt(i);
                if (child instanceof TextStickerView) {
                    TextStickerView textStickerView = (TextStickerView) child;
                    if (textStickerView.bordersVisible) {
                        textStickerView.setTVTextColor(color);
                        defaultColor = color;
                        colorPicker.setSelectedColor(color);
                    }
                }
                if (child instanceof StickerView) {
                    StickerView stickerView = (StickerView) child;
                    if (stickerView.bordersVisible) {
                        stickerView.setSTColor(color);
                        stickerColor = color;
                        stickerColorPicker.setSelectedColor(color);
                    }
                }
            }
        }
    }

    /**
     * Tab colors for the spacing tab: every label normal except fontsStyleTab.
     */
    public final void updateTabColors() {
        controlsLabel.setTextColor(ContextCompat.getColor(this, R.color.tabtextcolor_normal));
        fontsLabel.setTextColor(ContextCompat.getColor(this, R.color.tabtextcolor_normal));
        fontsStyleTab.setTextColor(ContextCompat.getColor(this, R.color.tabtextcolor_selected));
        spacingLabel.setTextColor(ContextCompat.getColor(this, R.color.tabtextcolor_normal));
        fontsCurveTab.setTextColor(ContextCompat.getColor(this, R.color.tabtextcolor_normal));
        colorsTab.setTextColor(ContextCompat.getColor(this, R.color.tabtextcolor_normal));
        shadowLabel.setTextColor(ContextCompat.getColor(this, R.color.tabtextcolor_normal));
        backgroundControlTab.setTextColor(ContextCompat.getColor(this, R.color.tabtextcolor_normal));

    }
    public TextView colorHint;
    public String selectedValue;
    public RelativeLayout rootLayout;
    public String currentPath;

    /**
     * Writes a missing sticker file from a bundled drawable and then adds the sticker. component
     * must be a StickerComponentInfo.
     */
    public final class AddStickerTask extends AsyncTask<String, Void, Object> {
        public String stickerPath;
        public final Object component;

        public AddStickerTask(Object sticker) {
            this.component = sticker;
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final Object doInBackground(String... strings) {
            String drawableName = strings[0];
            // The bundled drawable is named like the sticker file, without folder and ".png".
            drawableName = new File(drawableName).getName().replace(".png", "");
            Object sticker = component;
            if (sticker != null) {
                stickerPath = ((StickerComponentInfo) sticker).path;
            }
            try {
                if (stickerPath != null) {
                    // Save the drawable named drawableName to the sticker's file path
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                            getResources().getIdentifier(drawableName, "drawable", getPackageName()));
                    // A name with no matching drawable ends as FALSE, as does any exception while
                    // saving.
                    if (bitmap != null) {
                        return LogoUtils.saveBitmapToPath(Logo_PosterMAKERActivity.this, bitmap, stickerPath);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return Boolean.FALSE;
        }

        @Override
        public final void onPostExecute(Object object) {
            Boolean saved = (Boolean) object;
            super.onPostExecute(saved);

            // The item is counted whether or not the file was written; a failed one adds no view.
            loadedCount++;
            // When the count reaches the size of itemMap, the load is marked complete.
            if (itemMap.size() == loadedCount) {
                allImagesLoaded = true;
            }

            if (saved) {
                StickerView stickerView = new StickerView(Logo_PosterMAKERActivity.this);
                canvasLayout.addView(stickerView);
                // The view is attached to canvasLayout before it is sized and positioned, but its
                // parent size is read from posterLayout.
                stickerView.setCanvasSize(canvasWidth2, canvasHeight);
                float width = posterLayout.getWidth();
                float height = posterLayout.getHeight();
                stickerView.parentWidth = width;
                stickerView.parentHeight = height;
                stickerView.set_STView_ComponentInfo((StickerComponentInfo) component);
                stickerView.setId(View.generateViewId());
                stickerView.touchCallback = Logo_PosterMAKERActivity.this;
                stickerView.setBorderVisibility(false);
            }

            // The dialog closes once allImagesLoaded is true, whether the count check above or the
            // error path in LoadPosterTask set it.
            if (allImagesLoaded) {
                dismissProgressDialog();
            }
        }
    }

    /**
     * Reads one saved design's fields into the activity and then loads its background.
     */
    public final class LoadPosterInfoTask extends AsyncTask<String, Void, Boolean> {
        public int index = 0;
        public final String tag;

        public LoadPosterInfoTask() {
            tag = "1";
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // The dialog cannot be cancelled. For a USER item the loading that follows closes
            // it; for any other type onPostExecute closes it and shows the load error.
            progressDialog = new ProgressDialog(Logo_PosterMAKERActivity.this);
            progressDialog.setMessage(getResources().getString(com.jalnotia.logomaker.app.R.string.plzwait));
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public final Boolean doInBackground(String... params) {
            // In mode 0 the first argument must be a decimal index into savedItems; any other
            // mode always loads the first item.
            if (loadMode == 0) {
                index = Integer.parseInt(params[0]);
            } else {
                index = 0;
            }
            // savedItems must hold SavedImageItem entries, and the index must be in range.
            SavedImageItem item = (SavedImageItem) savedItems.get(index);
            // The item's angle must be a decimal number; defaultAngle takes its value.
            categoryId = item.categoryId;
            currentText = item.currentText;
            cachedImagePath = item.cachedImagePath;
            aspectRatioText = item.aspectRatio;
            imagePath = item.imagePath;
            String angle = item.angle;
            fontName = item.fontName;
            currentPath = item.path;
            defaultAngle = Integer.parseInt(angle);
            return Boolean.TRUE;
        }

        @Override
        @Obsolete
        public final void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            String.valueOf(Integer.parseInt(tag));

            String type = ((SavedImageItem) savedItems.get(index)).type;

            // Only items of type "USER" are loaded. Any other type ends the wait with the load
            // error.
            if (type.equals("USER")) {
                // For a USER item, mode 0 loads from cachedImagePath; other modes load from
                // imagePath with currentText as the image type.
                if (loadMode != 0)
                    loadImageOrCreate(aspectRatioText, currentText, "created");
                else {
                    loadCachedImage(aspectRatioText, cachedImagePath, "created");
                }
            } else {
                dismissProgressDialog();
                showErrorDialog();
            }
        }
    }

    /**
     * Clears the canvas on the main thread and starts LoadPosterTask; doInBackground does no work
     * of its own.
     */
    public final class PrepareStickersTask extends AsyncTask<String, Void, Object> {
        @Override
        public final void onPreExecute() {
        }

        @Override
        public final void onPostExecute(Object result) {
            // removeAllViews drops the previous layers, so a reload never stacks two copies.
            canvasLayout.removeAllViews();

            // Every branch starts loading the posters of the current category
            if (cachedImagePath.equals("")) {
                new LoadPosterTask().execute(new String[]{"" + categoryId});
            } else {
                File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), ".Poster Design Stickers/category1");

                if (folder.exists()) {
                    File[] files = folder.listFiles();

                    if (files != null && files.length >= 7) {
                        new LoadPosterTask().execute(new String[]{"" + categoryId});
                    } else {
                        if (new File(cachedImagePath).exists()) {
                            new LoadPosterTask().execute(new String[]{"" + categoryId});
                        } else {
                            new LoadPosterTask().execute(new String[]{"" + categoryId});
                        }
                    }
                } else {
                    if (new File(cachedImagePath).exists()) {
                        new LoadPosterTask().execute(new String[]{"" + categoryId});
                    } else {
                        new LoadPosterTask().execute(new String[]{"" + categoryId});
                    }
                }
            }
        }

        @Override
        public final Object doInBackground(String... temp) {
            // The returned value is never read by onPostExecute.
            return "yes";
        }
    }}
