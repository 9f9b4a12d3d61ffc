package com.jalnotia.logomaker.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.designs.BackgroundAdapter;
import adapters.FontAdapter;
import app.designs.ImageChoiceAdapter;
import callbacks.ColorChangeListener;
import callbacks.ItemSelectCallback;
import callbacks.RecyclerItemClickListener;
import com.jalnotia.logomaker.app.R;
import com.jalnotia.logomaker.app.custom_view.Logo_Grid_Line_Saparator;
import com.jalnotia.logomaker.app.poster_builder.Logo_StickerInfo;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import app.logo.poster.LayerListFragment;
import app.logo.poster.LogoUtils;
import dialogs.TaskSession;
import editor.PosterActivity;
import app.ui.BackgroundFragment;
import app.ui.StickerListFragment2;
import app.listeners.BitmapLoadCallback;
import listeners.BlurSeekClickListener;
import listeners.EffectsPanelClickListener;
import listeners.LetterSpacingSeekClickListener;
import listeners.LineSpacingSeekClickListener;
import listeners.OverlayAlphaSeekClickListener;
import app.listeners.RestartActivityListener;
import listeners.SeekBar2ClickListener;
import listeners.SeekbarContainerClickListener;
import listeners.SeekbarHandleClickListener;
import listeners.ShadowBlurSeekClickListener;
import listeners.ShadowSeekClickListener;
import listeners.TextBgAlphaSeekClickListener;
import listeners.TextEditPanelClickListener;
import app.utils.ToastUtils;
import app.sticker.TextStickerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import uz.shift.colorpicker.LineColorPicker;

/**
 * Poster editor screen. The activity is the listener for most of its own seek bars and click
 * targets, so its onProgressChanged and onClick must tell the controls apart by view.
 */
public class Logo_PosterMAKERActivity extends Logo_ShapeActivity implements
        View.OnClickListener, SeekBar.OnSeekBarChangeListener, ColorChangeListener, PosterActivity.Listener,
        TextStickerView.TouchCallback {

    /**
     * These three views are static and are reassigned on every init, so they refer to the views of
     * the most recently initialized instance. Code that reaches them from outside must expect
     * that.
     */
    public static ImageView previewImage;
    public static FrameLayout containerLayout;
    public static RelativeLayout canvasLayout;
    public ImageButton boldButton;
    public LinearLayout fontsCurvePanel;
    public LinearLayout fontsPanel;
    public LinearLayout curvePanel;
    public LinearLayout colorOpacityLayout;
    public ImageView alphaImage;
    public TextView alignLeftLabel;
    public LinearLayout backgroundLayout;
    public Typeface typeface;
    public TextView alignRightLabel;
    public LinearLayout stickerPanel;
    public LinearLayout shadowShowPanel;
    public LinearLayout seekbarHandleLayout;
    public LinearLayout canvasLayout2;
    public TextView alignCenterLabel;
    public LinearLayout effectPanel;
    public LinearLayout categoryPanel;
    public LinearLayout stylePanel;
    public TextView labelText;
    public Animation slideOutAnimation;
    public TextView alignText;
    public Animation slideInAnimation;
    public SeekBar hueSeekBar;
    public ImageView backgroundBlurImage;
    public TextView hintText;
    public ImageView backgroundImage;
    public FontAdapter fontAdapter;
    public ImageView editImage;
    public ImageChoiceAdapter layoutAdapter;
    public ImageView duplicateTextImage;
    public ImageView backgroundButton;
    public BackgroundAdapter backgroundSelector;
    public ImageView takePictureButton;
    public ImageView cameraStickerButton;
    public LayerListFragment drawController;
    public ImageView colorBackgroundButton;
    public String backgroundTag;
    public LinearLayout dragHintPanel;
    public ImageButton upDownButton1;
    public ImageButton upDownButton;
    public RelativeLayout selectEffectLayout;
    public int canvasWidth;
    public int canvasHeight;
    public SeekBar alphaSeekBar;
    public RelativeLayout selectBackgroundLayout;
    public SeekBar hueSeekBar2;
    public RelativeLayout mainLayout;
    public SeekBar rotationSeekBar2;
    public RelativeLayout colorLayout;
    public SeekBar spacingSeekBar;
    public RelativeLayout filterLayout;
    public SeekBar textLetterSpacingSeekBar;
    public RelativeLayout stickerControlLayout;
    public SeekBar lineSpacingSeekBar;
    public RelativeLayout colorOpacityContainer;
    public SeekBar opacitySeekBar;
    public RelativeLayout handleTailsLayout;
    public LineColorPicker backgroundColorPicker;
    public SeekBar curveSeekBar;
    public RelativeLayout blendLayout;
    public SeekBar rotationSeekBar;
    public RelativeLayout alignLayout;
    public Logo_Grid_Line_Saparator gridLineSeparator;
    public SharedPreferences preferences;
    public SeekBar letterSpacingSeekBar;
    public RelativeLayout bottomPanelLayout;
    public LineColorPicker colorPicker;
    public SeekBar bgAlphaSeekBar;
    public RelativeLayout alignPanelLayout;
    public LineColorPicker stickerColorPicker;
    public RelativeLayout centerLayout;
    public RelativeLayout addStickerLayout;
    public RelativeLayout addTextLayout;
    public LinearLayout backgroundControlPanel;
    public RelativeLayout selectArtworkLayout;
    public LinearLayout colorShowPanel;
    public ScrollView scrollContainer;
    public LinearLayout extraPanel;
    public LineColorPicker fillColorPicker;
    public ImageButton closeButton;
    public LinearLayout bottomPanel;
    /**
     * Typed list of sticker info. The untyped stickerList2 below is kept separately.
     */
    public ArrayList<Logo_StickerInfo> stickerList = new ArrayList<>();
    public ArrayList stickerList2 = new ArrayList<>();
    /**
     * Holds the sticker and background fragments only weakly, so this list never keeps them alive
     * on its own.
     */
    public final ArrayList fragmentRefs = new ArrayList<>();
    /**
     * Matches the starting progress of rotationSeekBar, which is 90 on a 0..290 range.
     */
    public int defaultAngle = 90;
    public int actionState = 0;
    /**
     * Matches the starting progress of rotationSeekBar2 and is the starting image alpha of
     * alphaImage, on a 0..255 scale.
     */
    public int defaultSize = 80;
    /**
     * Updated by the text background picker from the last selected text sticker it visits.
     */
    public int bgAlphaValue = 0;
    public String bgDrawableName = "0";
    public int blurProgress;
    public final BitmapFactory.Options bitmapOptions;

    /**
     * Binds the views and wires every listener. It also installs the sticker, background and layer
     * fragments. It must run after the content view is set, because every findViewById here
     * assumes the layout is already inflated.
     */
    public final void init() {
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
        this.upDownButton1 = (ImageButton) findViewById(R.id.btn_up_down1);
        mainLayout = (RelativeLayout) findViewById(R.id.main_rel);
        this.backgroundImage = (ImageView) findViewById(R.id.background_img);
        this.backgroundBlurImage = (ImageView) findViewById(R.id.background_blur);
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
        this.letterSpacingSeekBar = (SeekBar) findViewById(R.id.seekBar_shadow);
        this.curveSeekBar = (SeekBar) findViewById(R.id.seekTextCurve);
        this.hueSeekBar = (SeekBar) findViewById(R.id.hue_seekBar);
        this.opacitySeekBar = (SeekBar) findViewById(R.id.seekShadowBlur);
        this.alphaImage = (ImageView) findViewById(R.id.trans_img);

        // These five bars get their listener before their starting progress is set further down.
        // So those setProgress calls can already reach onProgressChanged.
        this.alphaSeekBar.setOnSeekBarChangeListener(this);
        this.bgAlphaSeekBar.setOnSeekBarChangeListener(this);
        this.letterSpacingSeekBar.setOnSeekBarChangeListener(this);
        this.hueSeekBar.setOnSeekBarChangeListener(this);
        this.rotationSeekBar.setOnSeekBarChangeListener(this);
        this.rotationSeekBar2 = (SeekBar) findViewById(R.id.seek);


        this.filterLayout = (RelativeLayout) findViewById(R.id.lay_filter);
        this.duplicateTextImage = (ImageView) findViewById(R.id.lay_dupliText);
        this.canvasLayout2 = (LinearLayout) findViewById(R.id.lay_dupliStkr);
        this.editImage = (ImageView) findViewById(R.id.lay_edit);
        this.duplicateTextImage.setOnClickListener(this);
        this.canvasLayout2.setOnClickListener(this);
        this.editImage.setOnClickListener(this);
        this.spacingSeekBar = (SeekBar) findViewById(R.id.seek_blur);
        dragHintPanel = (LinearLayout) findViewById(R.id.logo_ll);
        this.hintText = (TextView) findViewById(R.id.btn_done);
        previewImage = (ImageView) findViewById(R.id.btn_layControls);
        YoYo.with(Techniques.Shake).duration(1200).repeat(2).playOn(previewImage);



        this.stylePanel = (LinearLayout) findViewById(R.id.lay_textEdit);

        this.hueSeekBar2 = (SeekBar) findViewById(R.id.seekBar2);
        this.colorPicker = (LineColorPicker) findViewById(R.id.picker);
        this.stickerColorPicker = (LineColorPicker) findViewById(R.id.picker1);
        this.fillColorPicker = (LineColorPicker) findViewById(R.id.pickerShadow);
        this.backgroundColorPicker = (LineColorPicker) findViewById(R.id.pickerBg);
        this.colorLayout = (RelativeLayout) findViewById(R.id.lay_color);
        this.blendLayout = (RelativeLayout) findViewById(R.id.lay_hue);
        this.alignRightLabel = (TextView) findViewById(R.id.txtControlText);
        this.alignText = (TextView) findViewById(R.id.txtColorOpacity);
        this.textLetterSpacingSeekBar = (SeekBar) findViewById(R.id.seekLetterSpacing);
        this.lineSpacingSeekBar = (SeekBar) findViewById(R.id.seekLineSpacing);
        // hueSeekBar, letterSpacingSeekBar, bgAlphaSeekBar and rotationSeekBar already have this
        // activity as listener. Any progress change below runs onProgressChanged with fromUser
        // false.
        this.hueSeekBar.setProgress(1);
        // Set the max before the progress. SeekBar clamps progress to the current max, so
        // reversing the order would cut 255-range values down to the old max.
        this.rotationSeekBar2.setMax(255);
        this.rotationSeekBar2.setProgress(80);
        this.spacingSeekBar.setMax(255);
        this.letterSpacingSeekBar.setProgress(0);
        this.bgAlphaSeekBar.setProgress(255);
        this.spacingSeekBar.setProgress(this.blurProgress);
        // The image alpha and the overlay bar both start at defaultSize, which is 80 of 255.
        this.alphaImage.setImageAlpha(this.defaultSize);
        this.rotationSeekBar.setMax(290);
        this.rotationSeekBar.setProgress(90);
        // These two listeners are attached only after their starting progress is set, so init does
        // not trigger callbacks for them.
        this.rotationSeekBar2.setOnSeekBarChangeListener(this);
        this.spacingSeekBar.setOnSeekBarChangeListener(this);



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
        this.hueSeekBar2.setOnSeekBarChangeListener(this);

        this.cameraStickerButton.setOnClickListener(this);
        this.backgroundButton.setOnClickListener(this);
        this.colorBackgroundButton.setOnClickListener(this);
        this.takePictureButton.setOnClickListener(this);
        this.layoutAdapter = new ImageChoiceAdapter(this, LogoUtils.thumbnailFilterIds);

        RecyclerView overlayRecycler = (RecyclerView) findViewById(R.id.overlay_recylr);
        // Orientation 0 is horizontal. setHasFixedSize tells the RecyclerView that adapter changes
        // never resize it.
        overlayRecycler.setLayoutManager(new LinearLayoutManager(this, 0, false));
        overlayRecycler.setHasFixedSize(true);
        overlayRecycler.setAdapter(this.layoutAdapter);

        BitmapLoadCallback bitmapLoadCallback = new BitmapLoadCallback(this);
        RecyclerItemClickListener rVItemClickListener = new RecyclerItemClickListener(this, bitmapLoadCallback);
        overlayRecycler.addOnItemTouchListener(rVItemClickListener);


        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.BackStackRecord backStackRecord = new androidx.fragment.app.BackStackRecord(fragmentManager);
        // A fragment already registered under "sticker_main" is handed to the same transaction
        // before the new one is added under that tag.
        StickerListFragment2 stickerListFragment = (StickerListFragment2) fragmentManager.findFragmentByTag("sticker_main");
        if (stickerListFragment != null) {
            backStackRecord.l(stickerListFragment);
        }

        StickerListFragment2 stickerListFragment_main_new = new StickerListFragment2();

        // Only a weak reference is recorded, so the FragmentManager owns the fragment's lifetime.
        fragmentRefs.add(new WeakReference<>(stickerListFragment_main_new));
        backStackRecord.doAddOp(R.id.frameContainerSticker, stickerListFragment_main_new, "sticker_main", 1);
        // Any exception while committing is printed and swallowed. init keeps going, and the
        // sticker pane may stay empty.
        try {
            backStackRecord.h();
        } catch(Exception e) {
            e.printStackTrace();
        }

        FragmentManager fragmentManager2 = getSupportFragmentManager();
        androidx.fragment.app.BackStackRecord backStackRecord2 = new androidx.fragment.app.BackStackRecord(fragmentManager2);
        // Same pattern as the sticker fragment, here keyed by "inback_category_frgm".
        BackgroundFragment backgroundFragment = (BackgroundFragment) fragmentManager2.findFragmentByTag("inback_category_frgm");
        if (backgroundFragment != null) {
            backStackRecord2.l(backgroundFragment);
        }

        BackgroundFragment backgroundFragment_main_new = new BackgroundFragment();
        fragmentRefs.add(new WeakReference<>(backgroundFragment_main_new));
        backStackRecord2.doAddOp(R.id.frameContainerBackground, backgroundFragment_main_new, "inback_category_frgm", 1);
        // Failures are printed and ignored here too.
        try {
            backStackRecord2.h();
        } catch(Exception e) {
            e.printStackTrace();
        }

        this.effectPanel.setOnClickListener(new EffectsPanelClickListener());
        this.stylePanel.setOnClickListener(new TextEditPanelClickListener());
        this.stickerPanel.setOnClickListener(new SeekbarContainerClickListener());
        this.seekbarHandleLayout.setOnClickListener(new SeekbarHandleClickListener());
        this.textLetterSpacingSeekBar.setOnClickListener(new LetterSpacingSeekClickListener());
        this.lineSpacingSeekBar.setOnClickListener(new LineSpacingSeekClickListener());
        this.hueSeekBar2.setOnClickListener(new SeekBar2ClickListener());
        this.letterSpacingSeekBar.setOnClickListener(new ShadowSeekClickListener());
        this.opacitySeekBar.setOnClickListener(new ShadowBlurSeekClickListener());
        this.bgAlphaSeekBar.setOnClickListener(new TextBgAlphaSeekClickListener());
        this.spacingSeekBar.setOnClickListener(new BlurSeekClickListener());
        this.rotationSeekBar2.setOnClickListener(new OverlayAlphaSeekClickListener());
        this.textLetterSpacingSeekBar.setOnSeekBarChangeListener(this);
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
        this.fontAdapter = new FontAdapter(this, getResources().getStringArray(R.array.fonts_array));
        this.fontAdapter.notifyDataSetChanged();
        ((GridView) findViewById(R.id.font_gridview)).setAdapter(this.fontAdapter);


        // Applies the chosen font to every selected text sticker. If none is selected, nothing
        // changes, but the typeface is still created. Typeface.createFromAsset throws if the asset
        // path does not exist.
        this.fontAdapter.selectCallback = new ItemSelectCallback<ArrayList<String>, Integer, String, Activity>() {
            @Override
            public void onItemSelected(ArrayList<String> parameters, Integer integer, String typefaceclr, Activity fragment) {
                Typeface typeface = Typeface.createFromAsset(getAssets(),
                        typefaceclr);
                // Non-text children of the canvas are skipped by the instanceof check.
                for (int i2 = 0; i2 < canvasLayout.getChildCount(); i2++) {
                    if ((canvasLayout.getChildAt(i2) instanceof TextStickerView)) {
                        TextStickerView textStickerView = (TextStickerView) canvasLayout.getChildAt(i2);
                        if (textStickerView.isStickerSelected) {
                            ((TextStickerView) canvasLayout.getChildAt(i2)).setTypeface(typeface);
                        }
                    }
                }
            }
        };


        // Adapter for the text background strip. Item clicks are handled by the listener below.
        this.backgroundSelector = new BackgroundAdapter(this, LogoUtils.tvBackgroundIds);


        RecyclerView view = (RecyclerView) findViewById(R.id.txtBg_recylr);
        view.setLayoutManager(new LinearLayoutManager(this, 0, false));
        view.setHasFixedSize(true);
        view.setAdapter(this.backgroundSelector);


        view.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {

            // Applies the chosen text background drawable to every selected text sticker.
            @Override
            public final void onItemClick(int i) {
                // The drawable name is built from the clicked position. For example, position 3
                // gives "btxt3".
                String stringBuilder = "btxt" + i;
                // canvasLayout is static and set in init, so it is checked before use.
                if (canvasLayout != null) {
                    Resources resources = getResources();
                    int identifier = resources.getIdentifier(stringBuilder, "drawable", getPackageName());
                    int childCount = canvasLayout.getChildCount();
                    for (int j = 0; j < childCount; j++) {
                        if (canvasLayout.getChildAt(j) instanceof TextStickerView) {
                            TextStickerView nColorBackgroundView = (TextStickerView) canvasLayout.getChildAt(j);
                            if (nColorBackgroundView.isStickerSelected) {
                                // The drawable name is written both to the view and to its text
                                // info, so both hold the same value.
                                nColorBackgroundView.setTVBgDrawable(stringBuilder);
                                nColorBackgroundView.setTVBgAlpha(bgAlphaSeekBar.getProgress());
                                ((TextStickerView) canvasLayout.getChildAt(j)).getTVTextInfo().bgDrawable = stringBuilder;
                                // When several stickers are selected, these two fields end up with
                                // the values of the last one in child order.
                                bgDrawableName = nColorBackgroundView.getTVBgDrawable();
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

        // Unlike the two transactions above, this one has no lookup by tag and no try/catch, so a
        // failure here propagates out of init.
        this.drawController = new LayerListFragment();
        FragmentManager fragmentManager3 = getSupportFragmentManager();
        androidx.fragment.app.BackStackRecord backStackRecord3 = new androidx.fragment.app.BackStackRecord(fragmentManager3);
        backStackRecord3.e(R.id.lay_container, this.drawController, "fragment");
        backStackRecord3.g();


        this.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks for confirmation before RestartActivityListener runs on confirm. Cancelling
                // only closes the dialog.
                TaskSession pbSession = new TaskSession(Logo_PosterMAKERActivity.this, 3);
                pbSession.setTitleText(getString(R.string.are_you_sure));
                pbSession.setContentText(getString(R.string.refreshing_templates));
                pbSession.setConfirmText(getString(android.R.string.yes));

                String canelBtnTxt = getString(android.R.string.no);
                // cancelText is always stored. The button label is set directly only when the
                // button already exists.
                pbSession.cancelText = canelBtnTxt;
                if (pbSession.cancelButton != null && pbSession.cancelText != null) {
                    pbSession.cancelButton.setText(canelBtnTxt);
                }

                pbSession.confirmClickListener = new RestartActivityListener(Logo_PosterMAKERActivity.this);
                (pbSession).show();
            }
        });

        // Despite its name, this button opens a video through an ACTION_VIEW intent. It does not
        // toggle bold.
        this.boldButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Called just before control leaves the app, matching the call in pickImage.
                ToastUtils.beforeExternalActivity();
                Intent intent = new Intent("android.intent.action.VIEW",
                        Uri.parse("https://www.youtube.com/watch?v=khuedRb9vLA"));
                startActivity(intent);
            }
        });

    }

    /**
     * Opens a chooser for any image type. The result arrives in onActivityResult under request
     * code 807, so the handler must check that same value.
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
     * Re-centers the scroll view and closes the sticker and text panels along with the grid lines.
     */
    public final void hideStickerAndTextLayouts() {
        centerScrollView();
        // Visibility 0 is VISIBLE and 8 is GONE. Only a panel that is currently shown plays the
        // slide-out animation, so a hidden panel never animates out again.
        if (this.bottomPanelLayout.getVisibility() == 0) {
            this.bottomPanelLayout.startAnimation(this.slideOutAnimation);
            this.bottomPanelLayout.setVisibility(8);
        }
        if (this.alignPanelLayout.getVisibility() == 0) {
            this.alignPanelLayout.startAnimation(this.slideOutAnimation);
            this.alignPanelLayout.setVisibility(8);
        }
        // The grid separator is hidden whether or not either panel was open.
        gridLineSeparator.setVisibility(8);
    }

}
