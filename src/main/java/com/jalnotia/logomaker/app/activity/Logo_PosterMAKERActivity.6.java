package com.jalnotia.logomaker.app.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.jalnotia.logomaker.app.R;
import com.jalnotia.logomaker.app.custom_view.Logo_Grid_Line_Saparator;

import java.io.File;
import java.util.ArrayList;

import listeners.ShadowBottomListener;
import listeners.ShadowLeftListener;
import listeners.ShadowRightListener;
import listeners.ShadowTopListener;
import app.listeners.RoutedListener;
import app.listeners.ScreenActionHandler;
import app.listeners.ViewColorListener;
import app.listeners.ProgressCallback;
import app.listeners.NavigationHandler;
import app.listeners.DialogActionClickListener;
import app.listeners.PermissionRequestClickListener;
import app.listeners.PosterSaveCallback;
import app.listeners.PosterSaveTask;
import app.listeners.PosterDialogListener;
import app.listeners.PosterDialogLogListener;
import app.listeners.PosterDialogLogListenerTwo;
import app.listeners.StickerDragTask;
import app.listeners.TemplateErrorCallback;
import app.listeners.StickerDragTaskTwo;
import app.listeners.CompositeCallback;
import app.listeners.PosterSettingsCallback;
import app.listeners.ActionResultListener;
import app.listeners.ShareAppPreferenceListener;
import app.listeners.ViewPagerCallback;
import app.listeners.ShareActionListener;

import app.utils.ToastUtils;
import align.AlignCenterListener;

import app.sticker.TextStickerView;
import sticker.StickerSelectionListener;

import color.ColorChangeListener;
import colorpicker.ColorPickerDialog;

import app.logo.poster.LayerListFragment;

import model.PosterData;

import imaging.BitmapUtils;

import network.ConnectivityUtils;

/**
 * Editor screen for posters and logos. Every tool button is handled in onClick, which switches on
 * the view id.
 */
public class Logo_PosterMAKERActivity extends Logo_ShapeActivity implements
        View.OnClickListener,
        SeekBar.OnSeekBarChangeListener,
        ColorChangeListener,
        StickerSelectionListener.Callback,
        TextStickerView.TouchCallback {

    /**
     * These static fields hold the latest instance and its canvas views. They are shared, so a new
     * instance overwrites what an earlier one stored.
     */
    public static Logo_PosterMAKERActivity instance;
    public static ImageView previewImage;
    public static FrameLayout containerLayout;
    public static RelativeLayout canvasLayout;
    public static Bitmap backgroundBitmap;
    public ImageButton toolButton;
    public LinearLayout stylePanel;
    public LinearLayout fontsPanel;
    public LinearLayout curvePanel;
    public LinearLayout colorOpacityLayout;
    public TextView fontLabelI;
    public LinearLayout backgroundLayout;
    public TextView alignRightLabel;
    public LinearLayout stickerPanel;
    public TextView addStickerTab;
    public LinearLayout fillPanel;
    public TextView fontLabelH;
    public TextView headerText;
    public TextView alignCenterLabel;
    public LinearLayout effectPanel;
    public TextView caseLabel;
    public LinearLayout categoryPanel;
    public TextView captionText;
    public TextView fontsCurveTab;
    public LinearLayout dragHintPanel;
    public TextView nameText;
    public LinearLayout effectList;
    public TextView fontsStyleTab;
    public LinearLayout effectLayout;
    public TextView selectEffectTab;
    public TextView effectTab;
    public TextView filterLabel;
    public Animation slideInAnimation;
    public TextView alignText;
    public Animation slideOutAnimation;
    public TextView colorsTab;
    public TextView backgroundControlTab;
    public TextView hintText;
    public int currentColor;
    public PosterData posterData;
    public ImageView backgroundImage;
    public LayerListFragment drawController;
    public LinearLayout canvasLayout2;
    public ImageButton upDownButton1;
    public ProgressDialog progressDialog;
    public Handler handler;
    public ImageButton upDownButton;
    public int canvasWidth;
    public SeekBar hueSeekBar;
    public RelativeLayout canvasLayout3;
    public File outputFile;
    public SeekBar opacitySeekBar;
    public SeekBar shadowSeekBar;
    public RelativeLayout mainLayout;
    public SeekBar textSizeSeekBar;
    public RelativeLayout toolbarLayout;
    public SeekBar letterSpacingSeekBar;
    public SeekBar lineSpacingSeekBar;
    public RelativeLayout editorLayout;
    public String currentTemplateName;
    public SeekBar curveSeekBar;
    public Logo_Grid_Line_Saparator gridLineSeparator;
    public SharedPreferences preferences;
    public RelativeLayout bottomPanelLayout;
    public SeekBar blurSeekBar;
    public RelativeLayout alignPanelLayout;
    public RelativeLayout headerLayout;
    public RelativeLayout footerLayout;
    public RelativeLayout contentLayout;
    public LinearLayout backgroundControlPanel;
    public RelativeLayout overlayLayout;
    public LinearLayout actionLayout;
    public ScrollView scrollContainer;
    public View divider;
    public LinearLayout extraPanel;
    public ImageButton menuButton;
    public LinearLayout bottomPanel;
    public ArrayList stickerList2 = new ArrayList<>();
    /**
     * Starting editor values: rotation 90, shadow offset 0,0 and opacity 100.
     */
    public int selectedPosition = 0;
    public int rotationAngle = 90;
    public int shadowX = 0;
    public int shadowY = 0;
    public int opacityProgress = 100;
    /**
     * Parsed once; it is the start color of every picker opened from onClick.
     */
    public final int defaultPickerColor = Color.parseColor("#4149b6");
    public View selectedView = null;
    public String selectedFontName = "";
    public String[] fontNames;
    public boolean isLocked;

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        int textColor = defaultPickerColor;

        switch (vId) {

            case R.id.add_text:

                ToastUtils.showAd(this, new ShareActionListener(this, 0));
                break;


            case R.id.btnBoldFont:
                // While isLocked is false, each gated button hands its action to
                // ToastUtils.showAd, wrapped in a listener built with this activity. The action
                // runs directly only when isLocked is true. The text color and shadow color
                // pickers below are not gated.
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


            // Screen y grows downward, so the top arrow lowers shadowY and the bottom arrow raises
            // the offset through increaseShadowOffset. Left lowers shadowX and right raises it.
            case R.id.btnShadowTop:
                if (!isLocked) {
                    ToastUtils.showAd(this, new ShadowTopListener(this, 0));
                } else {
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
                // textColor is always defaultPickerColor here, so every picker opens on the same
                // color whatever the current text color is.
                new ColorPickerDialog(this, textColor, new PosterDialogListener(this)).dialog.show();

                break;

            case R.id.btnEditControlShadowColor:
                new ColorPickerDialog(this, textColor, new PosterDialogLogListener(this)).dialog.show();

                break;

            case R.id.btnColorBackgroundPic:
                if (!isLocked) {
                    ToastUtils.showAd(this, new TemplateErrorCallback(this));
                } else {
                    new ColorPickerDialog(this, textColor, new ViewColorListener(Logo_PosterMAKERActivity.this)).dialog.show();
                }
                break;


            // center_rel and lay_remove close the same panels and both finish with
            // hidePanelsAndReset.
            case R.id.center_rel:


                effectPanel.setVisibility(View.GONE);
                bottomPanelLayout.setVisibility(View.GONE);


                gridLineSeparator.setVisibility(View.GONE);
                categoryPanel.setVisibility(View.GONE);
                backgroundLayout.setVisibility(View.GONE);

                hidePanelsAndReset();
                break;
            case R.id.lay_remove:


                effectPanel.setVisibility(View.GONE);
                bottomPanelLayout.setVisibility(View.GONE);


                gridLineSeparator.setVisibility(View.GONE);
                categoryPanel.setVisibility(View.GONE);
                backgroundLayout.setVisibility(View.GONE);

                hidePanelsAndReset();
                break;


            case R.id.btn_up_down:
                selectedView = divider;
                centerScrollView();
                bottomPanelLayout.requestLayout();
                bottomPanelLayout.postInvalidate();
                // An open stickerPanel is closed through hideStickerPanel. Otherwise it is shown
                // with the drag-down icon and the slide-out animation.
                if (stickerPanel.getVisibility() == View.VISIBLE) {
                    hideStickerPanel();

                } else {

                    upDownButton.animate().setDuration(500L).start();
                    upDownButton.setBackgroundResource(R.drawable.logo_text_drag_down);
                    stickerPanel.setVisibility(View.VISIBLE);
                    bottomPanelLayout.startAnimation(slideOutAnimation);

                    bottomPanelLayout.requestLayout();
                    bottomPanelLayout.postInvalidate();
                    // post defers StickerDragTask until this click handling has returned, after
                    // the panel is visible and its layout has been requested.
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
                // StickerDragTaskTwo.
                if (dragHintPanel.getVisibility() == View.VISIBLE) {
                    startDragHintAnimation();

                } else {

                    upDownButton1.animate().setDuration(500L).start();
                    upDownButton1.setBackgroundResource(R.drawable.logo_text_drag_down);
                    dragHintPanel.setVisibility(View.VISIBLE);
                    alignPanelLayout.startAnimation(slideOutAnimation);

                    alignPanelLayout.requestLayout();
                    alignPanelLayout.postInvalidate();
                    alignPanelLayout.post(new StickerDragTaskTwo(this));


                }
                break;


            case R.id.add_sticker:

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
                // it stays visible and the hint is shown.
                if (categoryPanel.getVisibility() == View.GONE) {
                    categoryPanel.setVisibility(View.VISIBLE);

                    hintText.setVisibility(View.GONE);
                } else {

                    hintText.setVisibility(View.VISIBLE);
                }
                effectPanel.setVisibility(View.GONE);
                bottomPanelLayout.setVisibility(View.GONE);
                backgroundLayout.setVisibility(View.GONE);
                alignPanelLayout.setVisibility(View.GONE);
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

                // The dialog is cancelable, so the back key closes it without either image
                // listener running.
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

                // rv_lay is hidden when there is no connection or when the "isAdsDisabled"
                // preference is true. A missing preference counts as false, so rv_lay stays shown
                // while online.
                if (!ConnectivityUtils.isConnected() || preferences.getBoolean("isAdsDisabled", false)) {
                    rv_lay.setVisibility(View.GONE);
                }
                iv_gallery.setOnClickListener(new DialogActionClickListener(this, dialog));
                iv_camera.setOnClickListener(new PermissionRequestClickListener(this, dialog));


                dialog.show();
                // All tab labels are tinted white first, then only the tab for this action is
                // highlighted.
                tintTabTextWhite();
                fontLabelH.setTextColor(getResources().getColor(R.color.color_add_btn));


                break;
            case R.id.select_backgnd:

                hideSidePanel();
                // Visibility decides the direction. A hidden background panel is shown, slides out
                // and hides the hint; a visible one slides back in, is set GONE and brings the
                // hint back.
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
                fontLabelI.setTextColor(getResources().getColor(R.color.color_add_btn));


                break;

            case R.id.select_effect:

                centerScrollView();
                deselectAllLayers();
                hideSidePanel();
                // Same toggle for effectPanel, with no change to the hint.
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
                // Open align and bottom panels are animated away before the layer list toggles.
                // Each animation starts before GONE is set.
                if (alignPanelLayout.getVisibility() == View.VISIBLE) {
                    alignPanelLayout.startAnimation(slideInAnimation);
                    alignPanelLayout.setVisibility(View.GONE);

                }

                if (bottomPanelLayout.getVisibility() == View.VISIBLE) {
                    bottomPanelLayout.startAnimation(slideInAnimation);
                    bottomPanelLayout.setVisibility(View.GONE);

                }
                // containerLayout's visibility is the only state checked. GONE means the layer
                // list is closed and this tap opens it; any other value means it is open and this
                // tap closes it.
                if (containerLayout.getVisibility() == View.GONE) {


                    previewImage.setVisibility(View.GONE);
                    // The layer list is reloaded before it becomes visible, so it is rebuilt from
                    // the canvas on every opening.
                    drawController.reloadLayers();
                    containerLayout.setVisibility(View.VISIBLE);


                    // Slides in to a translationX equal to the container's left edge. The closing
                    // branch slides to minus its right edge; a right edge of 300 gives -300, which
                    // moves it fully off the left side.
                    containerLayout.animate().translationX(containerLayout.getLeft()).setDuration(200).setInterpolator(new DecelerateInterpolator()).start();


                } else {


                    containerLayout.setVisibility(View.VISIBLE);
                    containerLayout.animate().translationX(-containerLayout.getRight()).setDuration(200).setInterpolator(new AccelerateInterpolator()).start();
                    // The delay is 200 ms, the same as the slide-out duration, so
                    // HideLayersRunnable runs once the slide has finished.
                    new Handler().postDelayed(new HideLayersRunnable(), 200);
                }


                break;


            // Both camera buttons make the same permission request. The background image button
            // asks for gallery access instead and is gated by isLocked.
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
            // Scrolls vertically to y = canvasWidth; on a 1080-wide canvas that is 1080 pixels
            // down.
            case R.id.btn_bck1:

                scrollContainer.smoothScrollTo(0, canvasWidth);

                break;
            // lay_colorOpacity and lay_controlStkr are exclusive. Each shows its own panel, hides
            // the other and swaps the two label colors.
            case R.id.lay_colorOpacity:


                colorOpacityLayout.setVisibility(View.VISIBLE);
                extraPanel.setVisibility(View.GONE);
                alignRightLabel.setTextColor(getResources().getColor(R.color.titlecolorbtn));
                alignText.setTextColor(getResources().getColor(R.color.crop_selected_color));
                break;
            case R.id.lay_controlStkr:


                extraPanel.setVisibility(View.VISIBLE);
                colorOpacityLayout.setVisibility(View.GONE);
                alignRightLabel.setTextColor(getResources().getColor(R.color.crop_selected_color));
                alignText.setTextColor(getResources().getColor(R.color.titlecolorbtn));
                break;

            // Each font tab makes at most one panel visible, hides the rest and gives the selected
            // color to exactly one label. This tab shows fontsPanel and highlights captionText.
            case R.id.lay_fonts_control:
                fontsPanel.setVisibility(View.VISIBLE);
                curvePanel.setVisibility(View.GONE);
                stylePanel.setVisibility(View.GONE);
                actionLayout.setVisibility(View.GONE);
                fillPanel.setVisibility(View.GONE);
                backgroundControlPanel.setVisibility(View.GONE);

                bottomPanel.setVisibility(View.GONE);
                alignCenterLabel.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                captionText.setTextColor(getResources().getColor(R.color.tabtextcolor_selected));
                fontsStyleTab.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                nameText.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                fontsCurveTab.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                colorsTab.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                caseLabel.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                backgroundControlTab.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));

                break;
            // This tab hides every panel, fontsPanel included, and highlights fontsStyleTab.
            case R.id.lay_fonts_style:
                curvePanel.setVisibility(View.GONE);
                stylePanel.setVisibility(View.GONE);
                fontsPanel.setVisibility(View.GONE);
                actionLayout.setVisibility(View.GONE);
                fillPanel.setVisibility(View.GONE);
                backgroundControlPanel.setVisibility(View.GONE);
                bottomPanel.setVisibility(View.GONE);

                alignCenterLabel.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                captionText.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                fontsStyleTab.setTextColor(getResources().getColor(R.color.tabtextcolor_selected));
                nameText.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                fontsCurveTab.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                colorsTab.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                caseLabel.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                backgroundControlTab.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));


                break;
            // Gated by isLocked like the style buttons. When it runs it shows curvePanel and
            // leaves the label colors to updateTabColors.
            case R.id.lay_fonts_Spacing:

                if (!isLocked) {
                    ToastUtils.showAd(this, new ScreenActionHandler(this, 0));
                } else {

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
            // This tab shows stylePanel and highlights fontsCurveTab.
            case R.id.lay_fonts_Curve:
                curvePanel.setVisibility(View.GONE);
                stylePanel.setVisibility(View.VISIBLE);
                fontsPanel.setVisibility(View.GONE);
                actionLayout.setVisibility(View.GONE);
                fillPanel.setVisibility(View.GONE);
                backgroundControlPanel.setVisibility(View.GONE);
                bottomPanel.setVisibility(View.GONE);

                alignCenterLabel.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                captionText.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                fontsStyleTab.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                nameText.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                fontsCurveTab.setTextColor(getResources().getColor(R.color.tabtextcolor_selected));
                colorsTab.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                caseLabel.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                backgroundControlTab.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                break;
            // Shows bottomPanel and highlights alignCenterLabel. nameText keeps whatever color it
            // already had.
            case R.id.lay_controls_control:
                fontsPanel.setVisibility(View.GONE);
                curvePanel.setVisibility(View.GONE);
                stylePanel.setVisibility(View.GONE);
                actionLayout.setVisibility(View.GONE);
                fillPanel.setVisibility(View.GONE);
                backgroundControlPanel.setVisibility(View.GONE);
                bottomPanel.setVisibility(View.VISIBLE);

                alignCenterLabel.setTextColor(getResources().getColor(R.color.tabtextcolor_selected));
                captionText.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                fontsStyleTab.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                fontsCurveTab.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                colorsTab.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                caseLabel.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                backgroundControlTab.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                break;
            case R.id.lay_colors_control:
                fontsPanel.setVisibility(View.GONE);
                curvePanel.setVisibility(View.GONE);
                stylePanel.setVisibility(View.GONE);
                actionLayout.setVisibility(View.VISIBLE);
                fillPanel.setVisibility(View.GONE);
                backgroundControlPanel.setVisibility(View.GONE);
                bottomPanel.setVisibility(View.GONE);

                alignCenterLabel.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                captionText.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                fontsStyleTab.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                nameText.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                fontsCurveTab.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                colorsTab.setTextColor(getResources().getColor(R.color.tabtextcolor_selected));
                caseLabel.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                backgroundControlTab.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                break;
            // Shows fillPanel and highlights caseLabel.
            case R.id.lay_shadow_control:
                fontsPanel.setVisibility(View.GONE);
                curvePanel.setVisibility(View.GONE);
                stylePanel.setVisibility(View.GONE);
                actionLayout.setVisibility(View.GONE);
                fillPanel.setVisibility(View.VISIBLE);
                backgroundControlPanel.setVisibility(View.GONE);
                bottomPanel.setVisibility(View.GONE);

                alignCenterLabel.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                captionText.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                fontsStyleTab.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                colorsTab.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                fontsCurveTab.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                nameText.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                caseLabel.setTextColor(getResources().getColor(R.color.tabtextcolor_selected));
                backgroundControlTab.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                break;

            case R.id.btnEditControlBg:
                if (!isLocked) {
                    ToastUtils.showAd(this, new CompositeCallback(this));
                } else {
                    new ColorPickerDialog(this, textColor, new PosterDialogLogListenerTwo(this)).dialog.show();
                }
                break;
            // Shows backgroundControlPanel and highlights backgroundControlTab.
            case R.id.lay_backgnd_control:
                fontsPanel.setVisibility(View.GONE);
                curvePanel.setVisibility(View.GONE);
                stylePanel.setVisibility(View.GONE);
                actionLayout.setVisibility(View.GONE);
                fillPanel.setVisibility(View.GONE);
                backgroundControlPanel.setVisibility(View.VISIBLE);

                bottomPanel.setVisibility(View.GONE);

                alignCenterLabel.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                captionText.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                fontsStyleTab.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                colorsTab.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                fontsCurveTab.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                nameText.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                caseLabel.setTextColor(getResources().getColor(R.color.tabtextcolor_normal));
                backgroundControlTab.setTextColor(getResources().getColor(R.color.tabtextcolor_selected));
                break;


            case R.id.btn_done:
                String[] items = {getString(R.string.original_bg), getString(R.string.transparent_bg)};
                AlertDialog.Builder builder = new AlertDialog.Builder(this);

                if (currentTemplateName != null) {


                    // The match ignores case and looks anywhere in the name, so "MyLogo_2" and
                    // "LOGO" both open the save-as dialog. Any other name, and a null name,
                    // capture straight away and request storage permissions.
                    if (currentTemplateName.toLowerCase().contains("logo")) {
                        // Logo templates ask whether to keep the original or a transparent background
                        builder.setTitle(getString(R.string.save_as));


                        builder.setItems(items, new DialogInterface.OnClickListener() {
                            @Override
                            public final void onClick(DialogInterface dialog, int which) {
                                // Holds the watermark bitmap for the save callbacks
                                Bitmap[] bitmapArr = new Bitmap[1];

                                // which follows the order of items: 0 is the original-background
                                // entry and 1 the transparent one. Each choice is handed to
                                // ToastUtils.showAd wrapped in its own save listener rather than
                                // run here.
                                switch (which) {
                                    case 0:
                                        ToastUtils.showAd(Logo_PosterMAKERActivity.this, new PosterSaveCallback(this, bitmapArr, dialog));
                                        break;
                                    case 1:
                                        ToastUtils.showAd(Logo_PosterMAKERActivity.this, new PosterSaveTask(this, dialog, bitmapArr));

                                        break;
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
                                        // The grid, panels and layer selection are all cleared
                                        // before captureLayout runs, so the capture is taken with
                                        // every one of them in that state.
                                        gridLineSeparator.setVisibility(View.GONE);

                                        // The background is captured from canvasLayout3 first.
                                        // canvasLayout2 is made visible only long enough to read
                                        // its drawing cache, then set INVISIBLE again.
                                        backgroundBitmap = captureLayout(canvasLayout3);
                                        canvasLayout2.setVisibility(View.VISIBLE);
                                        canvasLayout2.setDrawingCacheEnabled(true);
                                        // The cache is copied while caching is still enabled,
                                        // because turning caching off on the next line drops the
                                        // cache it came from.
                                        bitmapArr[0] = Bitmap.createBitmap(canvasLayout2.getDrawingCache());
                                        canvasLayout2.setDrawingCacheEnabled(false);
                                        canvasLayout2.setVisibility(View.INVISIBLE);
                                        // The canvasLayout2 image is drawn over the captured
                                        // background only when isNotProUser() holds; otherwise the
                                        // capture is kept as it is.
                                        if (isNotProUser()) {
                                            backgroundBitmap = BitmapUtils.overlay(backgroundBitmap, bitmapArr[0]);
                                        }
                                        requestStoragePermissions();


                                        dialog.dismiss();
                                        break;
                                }

                            }
                        });

                        // CANCEL has no listener, so it only dismisses the dialog.
                        builder.setNegativeButton("CANCEL", null);

                        builder.setIcon(getResources().getDrawable(R.drawable.logo_app_logo, getTheme()));

                        final AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                        // getButton is called only after show(), because AlertDialog creates its
                        // buttons when it is shown and returns null before that.
                        final Button negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                        negativeButton.setBackgroundColor(Color.BLACK);

                        negativeButton.setPadding(0, 0, 20, 0);
                        negativeButton.setTextColor(Color.WHITE);
                        // This break leaves the outer switch, so for logo templates the
                        // requestStoragePermissions call after the if/else is not reached from
                        // here. Saving goes through the option picked in the dialog instead.
                        break;

                    } else {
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

                        // Same capture order as the dialog path: canvasLayout3 first, then a short
                        // visible window on canvasLayout2 to copy its cache.
                        backgroundBitmap = captureLayout(canvasLayout3);
                        canvasLayout2.setVisibility(View.VISIBLE);
                        canvasLayout2.setDrawingCacheEnabled(true);
                        Bitmap finalBitmap = Bitmap.createBitmap(canvasLayout2.getDrawingCache());
                        canvasLayout2.setDrawingCacheEnabled(false);
                        canvasLayout2.setVisibility(View.INVISIBLE);
                        // The overlay is applied only when isNotProUser() holds.
                        if (isNotProUser()) {
                            backgroundBitmap = BitmapUtils.overlay(backgroundBitmap, finalBitmap);
                        }
                    }
                } else {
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

                    // A null template name takes the same capture path as a non-logo name.
                    backgroundBitmap = captureLayout(canvasLayout3);
                    canvasLayout2.setVisibility(View.VISIBLE);
                    canvasLayout2.setDrawingCacheEnabled(true);
                    Bitmap finalBitmap = Bitmap.createBitmap(canvasLayout2.getDrawingCache());
                    canvasLayout2.setDrawingCacheEnabled(false);
                    canvasLayout2.setVisibility(View.INVISIBLE);
                    // The overlay is applied only when isNotProUser() holds.
                    if (isNotProUser()) {
                        backgroundBitmap = BitmapUtils.overlay(backgroundBitmap, finalBitmap);
                    }
                }
                requestStoragePermissions();
                break;


            case R.id.btn_bckprass:
                // The scroll view is re-centered before the back press is handled.
                centerScrollView();

                onBackPressed();
                break;
            // The effect and filter tabs are exclusive in the same way.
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
                openLastTextEditor();

                break;
            case R.id.lay_dupliText:
                // childCount is read once before the loop, so clones appended by addView lie past
                // that count and are never visited by this loop.
                ViewGroup parent = canvasLayout;
                if (parent != null) {
                    int childCount = parent.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View child = canvasLayout.getChildAt(i);
                        if (child instanceof TextStickerView) {
                            TextStickerView ogl = (TextStickerView) child;
                            if (ogl.isSelected) {
                                // The clone is added to canvasLayout before its text info is
                                // applied. deselectAllLayers runs in between, so the original is
                                // no longer selected when the clone turns its border on.
                                TextStickerView tv = new TextStickerView(Logo_PosterMAKERActivity.this);
                                canvasLayout.addView(tv);
                                deselectAllLayers();
                                tv.applyTextInfo(ogl.getTVTextInfo());
                                float width2 = canvasLayout3.getWidth();
                                float height2 = canvasLayout3.getHeight();
                                // initialX and initialY take the full width and height of
                                // canvasLayout3; a 1080×1350 canvas gives 1080 and 1350.
                                tv.initialX = width2;
                                tv.initialY = height2;
                                // generateViewId returns an id not handed out before, so the clone
                                // does not share the original's id.
                                tv.setId(View.generateViewId());
                                tv.setOnTV_TouchCallbackListener(this);
                                tv.setBorderVisibility(true);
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
                        if (child instanceof StickerSelectionListener) {
                            StickerSelectionListener stickerView = (StickerSelectionListener) child;
                            if (stickerView.isSelected) {
                                // Unlike the text clone, the sticker clone gets its component
                                // info, id and size before it is added. Its activity reference is
                                // set only after deselectAllLayers.
                                StickerSelectionListener stickerView1 = new StickerSelectionListener(Logo_PosterMAKERActivity.this);
                                stickerView1.set_STView_ComponentInfo(stickerView.get_ST_ComponentInfo());
                                stickerView1.setId(View.generateViewId());
                                float width2 = canvasLayout3.getWidth();
                                float height2 = canvasLayout3.getHeight();
                                // stickerWidth and stickerHeight take canvasLayout3's full size,
                                // not the source sticker's size.
                                stickerView1.stickerWidth = width2;
                                stickerView1.stickerHeight = height2;
                                canvasLayout.addView(stickerView1);
                                deselectAllLayers();
                                stickerView1.activity = Logo_PosterMAKERActivity.this;
                                stickerView1.setBorderVisibility(true);
                            }
                        }
                    }
                }
                break;

        }
    }


}
