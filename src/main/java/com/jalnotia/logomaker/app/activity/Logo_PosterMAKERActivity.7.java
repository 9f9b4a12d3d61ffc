package com.jalnotia.logomaker.app.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import com.jalnotia.logomaker.app.R;
import com.jalnotia.logomaker.app.custom_view.Logo_Grid_Line_Saparator;
import com.jalnotia.logomaker.app.poster_builder.Logo_Poster_Co;
import com.jalnotia.logomaker.app.poster_builder.Logo_StickerInfo;
import com.jalnotia.logomaker.app.poster_builder.Logo_Text_Info;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;
import colors.ColorChangeListener;
import helpers.ImageDatabase;
import helpers.RepeatTouchListener;
import imaging.BitmapUtils;
import app.listeners.PosterTooltipViewLayerRunnable;
import app.listeners.ViewToggleClickListener;
import app.logo.poster.LayerListFragment;
import app.logo.poster.LogoUtils;
import prefs.AdLoader;
import stickers.StickerSelectionListener;
import app.sticker.TextStickerView;

import uz.shift.colorpicker.LineColorPicker;

/**
 * Editor screen for building a poster or logo from a template, a saved design or a cropped image.
 * It also serves as the callback target for seek bars, colour changes, sticker selection and
 * text-sticker touches.
 */
public class Logo_PosterMAKERActivity extends Logo_ShapeActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, ColorChangeListener, StickerSelectionListener.Callback, TextStickerView.TouchCallback {
    public static Logo_PosterMAKERActivity instance;
    public int canvasWidth;
    public int adjustedScrollHeight;
    public int loadMode;
    public int actionState = 0;
    public int defaultColor = Color.parseColor("#ffffff");
    public int stickerColor;
    public float canvasWidth2;
    public float canvasHeight;
    public String imagePath;
    public String aspectRatioText;
    public String cachedImagePath;
    public String backgroundTag;
    public String fontName;
    public String ratioIndex;
    public String currentTemplateName;
    public int categoryId;
    public final int scrollCheckDelay;
    public final BitmapFactory.Options decodeOptions;
    public LinearLayout effectList;
    public LinearLayout colorPanel;
    public LinearLayout actionLayout;
    public LinearLayout toolRowL;
    public FrameLayout overlayFrame;
    public MediaPlayer mediaPlayer;
    public ProgressDialog progressDialog;
    public Typeface errorTypeface;
    public Animation slideInAnimation;
    public Runnable saveTask;
    public LayerListFragment drawController;
    public RelativeLayout blendLayout;
    public RelativeLayout backgroundLayout2;
    public RelativeLayout containerN;
    public RelativeLayout containerP;
    public RelativeLayout containerM;
    public RelativeLayout containerU0;
    public RelativeLayout containerX;
    public RelativeLayout bottomPanelLayout;
    public RelativeLayout alignPanelLayout;
    public ScrollView scrollContainer;
    public View decorView;
    public View divider;
    public Logo_Grid_Line_Saparator gridLineSeparator;
    public Handler uiHandler;
    public RelativeLayout centerLayout;
    public RelativeLayout alignLayout;
    public AdLoader preferenceHelper;
    public SharedPreferences preferences;
    public SeekBar alphaSeekBar2;
    public SeekBar rotationSeekBar;
    public SeekBar opacitySeekBar;
    public TextView captionText;
    public TextView fontsStyleTab;
    public TextView nameText;
    public TextView fontsCurveTab;
    public TextView colorsTab;
    public TextView caseLabel;
    public TextView backgroundControlTab;
    public TextView colorText;
    public TextView filterTab;
    public ImageButton closeButton;
    public ImageButton confirmButton;
    public ImageButton boldButton;
    public TextView alignCenterLabel;
    public TextView alignRightLabel;
    public TextView addStickerTab;
    public TextView fontLabelI;
    public TextView fontLabelH;
    public TextView effectTab;
    public String currentText = "";
    public ArrayList<Logo_StickerInfo> stickerList = new ArrayList<>();
    public ArrayList stickerList2 = new ArrayList<>();
    public ArrayList<Logo_Text_Info> textInfoList = new ArrayList<>();
    public ImageView previewImage2;
    public static ImageView previewImage;
    public static FrameLayout containerLayout;
    public String[] fontNames;
    public LineColorPicker fillColorPicker;
    public LineColorPicker backgroundColorPicker;
    public LineColorPicker colorPicker;
    public LineColorPicker stickerColorPicker;

    /**
     * Sets up fullscreen mode, one-time intro hints and shared helpers, then picks one of three
     * load paths from the intent. Any path needs the views bound by init() before it runs.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN, passed as both value and mask so
        // only that flag changes.
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.logo_new_activity_create_poster);
        Intent colorIntent = getIntent();
        // getExtras() returns null for an intent with no extras, so this activity must always be
        // started with an extras bundle.
        currentTemplateName = colorIntent.getExtras().getString("title");
        View decorView = this.getWindow().getDecorView();
        this.decorView = decorView;
        Context startYear = this.getApplicationContext();
        this.preferenceHelper = new AdLoader(startYear);
        SharedPreferences sharedPrefs = AdLoader.sharedPreferences;
        if (sharedPrefs == null)
            sharedPrefs = null;
        this.preferences = sharedPrefs;
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        canvasWidth2 = metrics.widthPixels;
        // The canvas is the full screen width, but its height leaves 105 dp of the screen outside
        // the canvas.
        canvasHeight = metrics.heightPixels - BitmapUtils.dpToPx(this, 105.0f);
        init();
        this.confirmButton = this.findViewById(R.id.btn_bck1);
        this.confirmButton.setOnClickListener(this);
        this.alignCenterLabel = this.findViewById(R.id.txt_text_controls);
        this.captionText = this.findViewById(R.id.txt_fonts_control);
        this.fontsStyleTab = this.findViewById(R.id.txt_fonts_Style);
        this.toolRowL = this.findViewById(R.id.lay_fonts_Spacing);
        this.nameText = this.findViewById(R.id.txt_fonts_Spacing);
        this.fontsCurveTab = this.findViewById(R.id.txt_fonts_curve);
        this.colorsTab = this.findViewById(R.id.txt_colors_control);
        this.caseLabel = this.findViewById(R.id.txt_shadow_control);
        this.backgroundControlTab = this.findViewById(R.id.txt_bg_control);
        this.colorText = this.findViewById(R.id.txtEffectText);
        this.filterTab = this.findViewById(R.id.txtFilterText);
        this.effectList = this.findViewById(R.id.layoutEffectView);
        this.colorPanel = this.findViewById(R.id.layoutFilterView);
        this.previewImage2 = this.findViewById(R.id.btnShadowTabChange);
        this.containerU0 = this.findViewById(R.id.layoutShadow1);
        this.backgroundLayout2 = this.findViewById(R.id.layoutShadow2);
        this.fontLabelI = this.findViewById(R.id.bt_text);
        this.addStickerTab = this.findViewById(R.id.bt_sticker);
        this.fontLabelH = this.findViewById(R.id.bt_image);
        this.effectTab = this.findViewById(R.id.bt_effect);
        this.alignRightLabel = this.findViewById(R.id.bt_bg);
        previewImage2.setOnClickListener(new ViewToggleClickListener(this));
        this.decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public final void onSystemUiVisibilityChange(int visibility) {
                // A visibility of 0 means no system UI flags are set, which is when the bars have
                // come back.
                if (visibility == 0) {
                    // hide the system bars again once they reappear
                    Logo_PosterMAKERActivity.this.decorView.setSystemUiVisibility(5894);
                }
            }
        });
        // A stored 0 means the intro has not been shown. The flag is set right after, so the sound
        // and delayed layer panel toggle run only once.
        int introShownFlag = AdLoader.sharedPreferences.getInt("isFirstTimeINTRO", 0);
        if (introShownFlag == 0) {
            try {
                // MediaPlayer.create returns null when it fails. The resulting exception from
                // start() is caught, so a missing sound never stops the screen from loading.
                this.mediaPlayer = MediaPlayer.create(this, R.raw.logo_editor_screen);
                this.mediaPlayer.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
            AdLoader.setFlag("isFirstTimeINTRO");
            // Runs two seconds later so the layout is finished before the layer panel is toggled.
            previewImage.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    Logo_PosterMAKERActivity.this.showScrollLayerTooltip();
                    Logo_PosterMAKERActivity.this.centerScrollView();
                    Logo_PosterMAKERActivity.this.deselectAllLayers();
                    // 0 is View.VISIBLE and 8 is View.GONE. Open tool panels are slid away before
                    // the layer list is shown.
                    if (Logo_PosterMAKERActivity.this.alignPanelLayout.getVisibility() == 0) {
                        Logo_PosterMAKERActivity.this.alignPanelLayout.startAnimation(Logo_PosterMAKERActivity.this.slideInAnimation);
                        Logo_PosterMAKERActivity.this.alignPanelLayout.setVisibility(8);
                    }

                    if (Logo_PosterMAKERActivity.this.bottomPanelLayout.getVisibility() == 0) {
                        Logo_PosterMAKERActivity.this.bottomPanelLayout.startAnimation(Logo_PosterMAKERActivity.this.slideInAnimation);
                        Logo_PosterMAKERActivity.this.bottomPanelLayout.setVisibility(View.GONE);
                    }

                    // When the layer container is hidden, the layers are reloaded before it slides
                    // back in. Otherwise it slides out to the left.
                    if (Logo_PosterMAKERActivity.containerLayout.getVisibility() == View.GONE) {
                        Logo_PosterMAKERActivity.previewImage.setVisibility(8);
                        Logo_PosterMAKERActivity.this.drawController.reloadLayers();
                        Logo_PosterMAKERActivity.containerLayout.setVisibility(View.VISIBLE);
                        Logo_PosterMAKERActivity.containerLayout.animate().translationX(Logo_PosterMAKERActivity.containerLayout.getLeft()).setDuration(200L).setInterpolator(new DecelerateInterpolator()).start();
                    } else {
                        Logo_PosterMAKERActivity.containerLayout.setVisibility(0);
                        Logo_PosterMAKERActivity.containerLayout.animate().translationX((float) (-Logo_PosterMAKERActivity.containerLayout.getRight())).setDuration(200L).setInterpolator(new AccelerateInterpolator()).start();
                        // The 200 ms delay equals the slide-out duration, so the views are swapped
                        // only after the animation ends.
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
        ph.x global = i3.d.a;
        ph.x client = new ph.x();
        ph.x.a_2 builder = new ph.x.a_2(client);
        File he = applicationContext.getCacheDir();
        File cacheDir = new File(he, "cache_an");
        // 10485760 bytes is 10 MiB, kept in a "cache_an" folder under the app cache directory.
        builder.k = new ph.c_2(cacheDir, 10485760);
        TimeUnit unit = TimeUnit.SECONDS;
        bh.l_2.f(unit, "unit");
        // The same 60-second value is set on three builder fields.
        builder.y = qh.b_2.b(60L, unit);
        builder.z = qh.b_2.b(60L, unit);
        builder.A = qh.b_2.b(60L, unit);
        // The static i3.d.a is replaced on every onCreate with an instance built from this
        // builder.
        i3.d.a = new ph.x(builder);
        i3.b_2.a();
        // Checked again inside the class lock, so a second thread that waited on the lock does not
        // create another instance. Creation requires i3.a_2.a to be greater than 0, or it throws
        // IllegalArgumentException.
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
        Logo_PosterMAKERActivity.instance = this;
        // With inScaled false, bitmaps decoded with these options keep their pixel size instead of
        // being rescaled to the screen density.
        decodeOptions.inScaled = false;
        errorTypeface = Typeface.createFromAsset(this.getAssets(), "font/Montserrat-SemiBold.ttf");
        Typeface he0 = Typeface.createFromAsset(this.getAssets(), "font/NexaBold.otf");
        TextView reloadSaved = this.findViewById(R.id.txtheader);
        reloadSaved.setTypeface(he0);
        // A missing "catId" gives 0, which selects the template or user-frame paths below instead
        // of reopening a saved design.
        this.loadMode = getIntent().getIntExtra("catId", 0);
        this.adjustedScrollHeight = getIntent().getIntExtra("pos_id", 0);

        if (loadMode != 0) {
            // Reopening a saved design needs a non-empty "template" list whose first item is a
            // Logo_Poster_Co. Its g() value must parse as an int, or parseInt throws
            // NumberFormatException.
            ArrayList poQ = getIntent().getParcelableArrayListExtra("template");
            textInfoList = getIntent().getParcelableArrayListExtra("text");
            stickerList = getIntent().getParcelableArrayListExtra("sticker");
            imagePath = getIntent().getStringExtra("profile");
            cachedImagePath = ((Logo_Poster_Co) poQ.get(0)).c();
            Logo_Poster_Co poQ2 = (Logo_Poster_Co) poQ.get(0);
            categoryId = Integer.parseInt(poQ2.g());
            currentText = poQ2.c();
            aspectRatioText = poQ2.d();
            // The dialog cannot be cancelled, so the user waits until loadCachedImage finishes.
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getResources().getString(R.string.plzwait));
            progressDialog.setCancelable(false);
            progressDialog.show();
            loadCachedImage(aspectRatioText, imagePath, "created");

        } else {
            if (getIntent().getBooleanExtra("loadUserFrame", false)) {
                Bundle bundleA = getIntent().getExtras();
                // "ratio" must be present, because equals() is called on it directly.
                String labelA = bundleA.getString("ratio");
                if (!(labelA.equals("cropImg"))) {
                    aspectRatioText = bundleA.getString("ratio");
                    bundleA.getString("position");
                    imagePath = bundleA.getString("profile");
                    fontName = bundleA.getString("hex");
                    ratioIndex = bundleA.getString("pos");
                    loadSavedFrame(aspectRatioText, imagePath, "nonCreated");
                } else if (bundleA.getString("ratio").equals("cropImg")) {
                    // A cropped image has no ratio or colour. It is scaled from
                    // LogoUtils.cachedBitmap to the canvas size computed above.
                    aspectRatioText = "";
                    imagePath = "Temp_Path";
                    fontName = "";
                    setCanvasBitmap("nonCreated", BitmapUtils.scaleBitmap(LogoUtils.cachedBitmap, (int) canvasWidth2, (int) canvasHeight));
                }
            } else {
                getIntent().getExtras().getString("Temp_Type");
                Context appContext = getApplicationContext();
                // All rows are read into stickerList2 before the database is closed, so the later
                // task does not need an open helper.
                ImageDatabase dbHelper = new ImageDatabase(appContext);
                stickerList2 = dbHelper.readAll();
                dbHelper.close();
                int position = getIntent().getIntExtra("position", 0);
                // Posting to centerLayout starts the template task only after that view is
                // attached and laid out. The position goes to the task as a string.
                centerLayout.post(new Runnable() {
                    @Override
                    public final void run() {
                        new LoadPosterInfoTask().execute("" + position);
                    }
                });
            }
        }
        // Every fontNames entry must be a colour string Color.parseColor accepts, or it throws
        // IllegalArgumentException. At least six entries are needed, because colors[5] is used
        // below.
        int[] colors = new int[fontNames.length];
        for (int index = 0; index < colors.length; index++) {
            colors[index] = Color.parseColor(fontNames[index]);
        }
        colorPicker.setColors(colors);
        stickerColorPicker.setColors(colors);
        fillColorPicker.setColors(colors);
        backgroundColorPicker.setColors(colors);
        // The fill and background pickers both start on the sixth palette colour.
        colorPicker.setSelectedColor(defaultColor);
        stickerColorPicker.setSelectedColor(stickerColor);
        fillColorPicker.setSelectedColor(colors[5]);
        backgroundColorPicker.setSelectedColor(colors[5]);
        int selectedColor = colorPicker.getColor();
        int selectedColor2 = stickerColorPicker.getColor();
        int selectedColor3 = fillColorPicker.getColor();
        int selectedColor4 = backgroundColorPicker.getColor();
        // The current picker colours are pushed to the canvas once, so it matches the pickers
        // before the user changes anything.
        applySelectedColor(selectedColor);
        applySelectedColor(selectedColor2);
        setShadowColor(selectedColor3);
        setTextBackgroundColor(selectedColor4);
        // The sticker and text pickers both route through applySelectedColor.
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
        // Returning true consumes every touch. The ScrollView never receives the events for its
        // own scrolling, and any touch closes the panels.
        scrollContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View v, MotionEvent event) {
                hidePanelsAndReset();
                return true;
            }
        });

        // -1 is MATCH_PARENT, -2 is WRAP_CONTENT and rule 13 is CENTER_IN_PARENT, so the scroll
        // area is centred at full width.
        RelativeLayout.LayoutParams chunckA = new RelativeLayout.LayoutParams(-1, -2);
        chunckA.addRule(13);
        scrollContainer.setLayoutParams(chunckA);
        // The scroll view is invalidated and relaid out so its new parameters take effect without
        // waiting for another layout pass.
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
        Logo_Grid_Line_Saparator gridLineSeparator = this.gridLineSeparator;
        View.OnClickListener placement = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nudgeSticker("decX");
            }
        };
        // Each RepeatTouchListener gets the guideline view along with the action it repeats.
        RepeatTouchListener detector = new RepeatTouchListener(gridLineSeparator, placement);
        btnLeft.setOnTouchListener(detector);

        Logo_Grid_Line_Saparator gridLineSeparator2 = this.gridLineSeparator;
        View.OnClickListener placement2 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nudgeSticker("incrX");
            }
        };
        RepeatTouchListener detector2 = new RepeatTouchListener(gridLineSeparator2, placement2);

        btnUp.setOnTouchListener(detector2);
        Logo_Grid_Line_Saparator gridLineSeparator3 = this.gridLineSeparator;
        View.OnClickListener placement3 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nudgeSticker("decY");
            }
        };
        RepeatTouchListener detector3 = new RepeatTouchListener(gridLineSeparator3, placement3);

        btnRight.setOnTouchListener(detector3);
        Logo_Grid_Line_Saparator gridLineSeparator4 = this.gridLineSeparator;
        View.OnClickListener clickListener12 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nudgeSticker("incrY");
            }
        };
        RepeatTouchListener detector4 = new RepeatTouchListener(gridLineSeparator4, clickListener12);

        btnDown.setOnTouchListener(detector4);
        // The S-suffixed buttons get the same four actions, in decX, incrX, decY, incrY order.
        Logo_Grid_Line_Saparator gridLineSeparator5 = this.gridLineSeparator;
        View.OnClickListener clickListener13 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nudgeSticker("decX");
            }
        };
        RepeatTouchListener detector5 = new RepeatTouchListener(gridLineSeparator5, clickListener13);

        btnLeftS.setOnTouchListener(detector5);
        Logo_Grid_Line_Saparator gridLineSeparator6 = this.gridLineSeparator;
        View.OnClickListener clickListener14 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nudgeSticker("incrX");
            }
        };
        RepeatTouchListener detector6 = new RepeatTouchListener(gridLineSeparator6, clickListener14);

        btnRightS.setOnTouchListener(detector6);

        Logo_Grid_Line_Saparator gridLineSeparator7 = this.gridLineSeparator;
        View.OnClickListener clickListener15 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nudgeSticker("decY");
            }
        };
        RepeatTouchListener detector7 = new RepeatTouchListener(gridLineSeparator7, clickListener15);

        btnUpS.setOnTouchListener(detector7);
        Logo_Grid_Line_Saparator gridLineSeparator8 = this.gridLineSeparator;

        View.OnClickListener clickListener16 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nudgeSticker("incrY");
            }
        };
        RepeatTouchListener detector8 = new RepeatTouchListener(gridLineSeparator8, clickListener16);

        btnDownS.setOnTouchListener(detector8);
        uiHandler = new Handler();
        // Once posted, this task reposts itself every scrollCheckDelay ms with no end condition.
        // It stops only through uiHandler.removeCallbacks(saveTask).
        saveTask = new Runnable() {
            @Override
            public final void run() {
                if (scrollContainer != null) {
                    removePositionScrollView(divider);
                }
                uiHandler.postDelayed(this, scrollCheckDelay);
            }
        };

        SharedPreferences fragmentA = AdLoader.sharedPreferences;
        int swipeCount = fragmentA.getInt("onTimeRecentHint", 0);
        int cleanupThreshold = 0;

        // A stored 0 means the layer hint has never been shown. The flag is set before the tooltip
        // is posted a second later, so it appears only once.
        if (swipeCount == cleanupThreshold) {
            AdLoader.setFlag("onTimeRecentHint");
            Runnable tooltipRunnable = new PosterTooltipViewLayerRunnable(this);
            new Handler().postDelayed(tooltipRunnable, 1000L);
        }

    }

}
