package com.jalnotia.logomaker.app.activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnotia.logomaker.app.R;
import com.jalnotia.logomaker.app.custom_view.Logo_AutoFitEditText;
import com.jalnotia.logomaker.app.custom_view.Logo_Grid_Line_Saparator;
import com.jalnotia.logomaker.app.poster_builder.Logo_Text_Info;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterBuilder;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import app.color.ColorChangeListener;
import app.dialog.TaskSession;
import app.utils.ToastUtils;
import app.listeners.DatabaseTaskHandler;
import app.listeners.FinishHandler;
import app.listeners.PosterTooltipMoreOptionRunnable;
import app.prefs.AdLoader;
import app.sticker.TextSticker;
import app.sticker.TextStickerView;
import app.stickerlayer.StickerSelectionListener;
import app.utils.BitmapUtils;
import java.util.ArrayList;
import java.util.List;

import uz.shift.colorpicker.LineColorPicker;

/**
 * Editor screen for the poster canvas. It receives clicks, seek bar, color, layer selection and
 * text sticker touch events itself, so every listener set up here calls back into this class.
 */
public class Logo_PosterMAKERActivity
        extends Logo_ShapeActivity
        implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, ColorChangeListener,
        StickerSelectionListener.SelectionCallback, TextStickerView.TouchCallback {
    /**
     * Static, so it is shared by every instance of this activity. Text stickers are added to and
     * looked up in this layout.
     */
    public static RelativeLayout canvasLayout;
    /**
     * Overwritten with the captured canvas when the locked save path of the exit dialog runs.
     */
    public static Bitmap backgroundBitmap;
    public TextView alignRightLabel;
    public LinearLayout backgroundLayout;
    public LinearLayout stickerPanel;
    public TextView addStickerTab;
    public TextView fontLabelH;
    public TextView fontLabelI;
    public TextView alignLeftLabel;
    public LinearLayout effectPanel;
    public TextView alignCenterLabel;
    public LinearLayout categoryPanel;
    public LinearLayout dragHintPanel;
    public TextView nameText;
    public TextView effectTab;
    public TextView alignText;
    public Animation slideInAnimation;
    public TextView caseLabel;
    public Animation slideOutAnimation;
    public int categoryId;
    public ImageView previewImage2;
    public String backgroundType;
    public String backgroundTag;
    public LinearLayout canvasLayout2;
    public ImageButton upDownButton1;
    public Handler uiHandler;
    public float scaleFactor;
    public int canvasWidth;
    public int adjustedScrollHeight;
    public SeekBar opacitySeekBar;
    public SeekBar rotationSeekBar;
    public RelativeLayout canvasLayout3;
    public SeekBar spacingSeekBar;
    public SeekBar rotationSeekBar2;
    public SeekBar hueSeekBar2;
    public SeekBar curveSeekBar;
    public SeekBar alphaSeekBar;
    public RelativeLayout centerLayout;
    public AdLoader preferenceHelper;
    public SeekBar blendSeekBar;
    public Logo_Grid_Line_Saparator gridLineSeparator;
    public SharedPreferences preferences;
    public SeekBar letterSpacingSeekBar;
    public RelativeLayout bottomPanelLayout;
    public LineColorPicker colorPicker;
    public SeekBar bgAlphaSeekBar;
    public RelativeLayout alignPanelLayout;
    public RelativeLayout addTextLayout;
    public RelativeLayout containerU0;
    public RelativeLayout addStickerLayout;
    public RelativeLayout backgroundLayout2;
    public LinearLayout backgroundControlPanel;
    public RelativeLayout containerX;
    public ScrollView scrollContainer;
    public View divider;
    public ArrayList slopeSegments = new ArrayList<>();
    public final ArrayList fragmentRefs = new ArrayList<>();
    public ArrayList<Logo_Text_Info> textInfoList = new ArrayList<>();
    /**
     * Running shadow offset. Each increaseShadowOffset call adds 4, and the result is used as
     * shadowDy.
     */
    public int actionState = 0;
    public int defaultOpacity = 100;
    /**
     * When true, OK in the text dialog updates the selected sticker instead of adding a new one.
     */
    public boolean editingMode = false;
    public View selectedView = null;
    public String defaultFontPath = "";
    public int blurProgress;
    public final BitmapFactory.Options decodeOptions;
    public boolean isLocked;

    /**
     * Dialog for entering sticker text. A null sticker starts with an empty field. Because the
     * dialog is not cancelable, only the two buttons close it.
     */
    public final void showAddTextDialog(final TextSticker textSticker) {

        final Dialog addTextDialog = new Dialog(this, R.style.ThemeWithCorners);
        addTextDialog.setContentView(R.layout.logo_layout_dialog_add_text);
        addTextDialog.setCancelable(false);

        TextView txtTitle = (TextView) addTextDialog.findViewById(R.id.txtTitle);

        final Logo_AutoFitEditText auto_fit_edit_text = (Logo_AutoFitEditText) addTextDialog.findViewById(R.id.auto_fit_edit_text);
        Button btnCL = (Button) addTextDialog.findViewById(R.id.btnCancelDialog);
        Button btnOK = (Button) addTextDialog.findViewById(R.id.btnAddTextSDialog);

        auto_fit_edit_text.setText(textSticker != null ? textSticker.text : "");

        txtTitle.setTypeface(titleTypeface);
        auto_fit_edit_text.setTypeface(regularTypeface);

        btnCL.setTypeface(regularTypeface);
        btnOK.setTypeface(regularTypeface);
        btnCL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addTextDialog.dismiss();
                // Cleared here so the next OK adds a new sticker rather than editing one.
                editingMode = false;
            }
        });
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String newText;
                try {
                    // Whitespace-only input fails this check and falls through to the toast below.
                    // Only the check trims, so stored text keeps any leading and trailing spaces.
                    if (auto_fit_edit_text.getText().toString().trim().length() > 0) {
                        // Newlines become spaces, so "Hello\nWorld" is stored as "Hello World".
                        newText = auto_fit_edit_text.getText().toString().replace("\n", " ");

                        // Add a new text sticker, or apply the text to the selected one when editing
                        if (!editingMode) {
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

                            // The new sticker starts 100 dp left of and above the canvas center.
                            // With a 1080 px wide canvas and dpToPx giving 300, posX is 540 - 300
                            // = 240.
                            textSticker.posX = (canvasLayout.getWidth() / 2) - BitmapUtils.dpToPx(Logo_PosterMAKERActivity.this, (float) 100);
                            textSticker.posY = (canvasLayout.getHeight() / 2) - BitmapUtils.dpToPx(Logo_PosterMAKERActivity.this, (float) 100);
                            textSticker.fontSize = BitmapUtils.dpToPx(Logo_PosterMAKERActivity.this, (float) 200);
                            textSticker.lineSpacing = BitmapUtils.dpToPx(Logo_PosterMAKERActivity.this, (float) 200);

                            try {
                                // The seek bars are reset before the new view exists, so they show
                                // the starting values of the sticker about to be added.
                                rotationSeekBar.setProgress(100);
                                letterSpacingSeekBar.setProgress(0);
                                bgAlphaSeekBar.setProgress(255);
                                TextStickerView textStickerView = new TextStickerView(Logo_PosterMAKERActivity.this);
                                // The view is attached to the canvas before its text info and size
                                // are applied.
                                canvasLayout.addView(textStickerView);
                                textStickerView.setTVFromAddText(true);

                                textStickerView.applyTextInfo(textSticker);
                                // The sticker's reference size comes from canvasLayout3, not from
                                // canvasLayout, which holds the view.
                                float width = (float) Logo_PosterMAKERActivity.this.canvasLayout3.getWidth();
                                float height = (float) Logo_PosterMAKERActivity.this.canvasLayout3.getHeight();
                                textStickerView.mainWidth = width;
                                textStickerView.mainHeight = height;
                                textStickerView.setId(View.generateViewId() - 1);
                                // Registers this activity for touch events from the sticker.
                                textStickerView.setOnTV_TouchCallbackListener(Logo_PosterMAKERActivity.this);
                                // The new sticker starts selected, with its controls shown.
                                textStickerView.setControlsVisible(true);
                            } catch (ArrayIndexOutOfBoundsException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // The passed-in sticker object is changed in place rather than copied.
                            TextSticker text_Info2 = textSticker;
                            if (text_Info2 != null && newText != null && !newText.isEmpty()) {
                                text_Info2.text = newText;
                            }

                            try {
                                if (text_Info2 != null) {

                                    if (newText != null && !newText.isEmpty()) {
                                        text_Info2.text = newText;
                                    }
                                    text_Info2.fontFace = text_Info2.fontFace;
                                    text_Info2.textColor = text_Info2.textColor;
                                    text_Info2.scalePercent = text_Info2.scalePercent;
                                    text_Info2.strokeColor = text_Info2.strokeColor;
                                    text_Info2.strokeWidth = text_Info2.strokeWidth;
                                    text_Info2.borderWidth = text_Info2.borderWidth;
                                    text_Info2.shadowAngle = text_Info2.shadowAngle;
                                    text_Info2.alpha = text_Info2.alpha;
                                    text_Info2.rotation = text_Info2.rotation;
                                    text_Info2.position = "";
                                    text_Info2.posX = text_Info2.posX;
                                    text_Info2.posY = text_Info2.posY;
                                    text_Info2.fontSize = text_Info2.fontSize;
                                    text_Info2.lineSpacing = text_Info2.lineSpacing;
                                } else {

                                    text_Info2.fontFace = defaultFontPath;
                                    text_Info2.textColor = Color.BLACK;
                                    text_Info2.scalePercent = 100;
                                    text_Info2.strokeColor = Color.BLACK;
                                    text_Info2.strokeWidth = 0;
                                    text_Info2.borderWidth = Color.BLACK;
                                    text_Info2.shadowAngle = "0";
                                    text_Info2.alpha = 0;
                                    text_Info2.rotation = 0;
                                    text_Info2.position = "";
                                    text_Info2.posX = (canvasLayout.getWidth() / 2) - BitmapUtils.dpToPx(Logo_PosterMAKERActivity.this, (float) 100);
                                    text_Info2.posY = (canvasLayout.getHeight() / 2) - BitmapUtils.dpToPx(Logo_PosterMAKERActivity.this, (float) 100);
                                    text_Info2.fontSize = BitmapUtils.dpToPx(Logo_PosterMAKERActivity.this, (float) 200);
                                    text_Info2.lineSpacing = BitmapUtils.dpToPx(Logo_PosterMAKERActivity.this, (float) 200);
                                }
                            } catch (NullPointerException e2) {
                                e2.printStackTrace();

                                text_Info2.fontFace = defaultFontPath;
                                text_Info2.textColor = Color.BLACK;
                                text_Info2.scalePercent = 100;
                                text_Info2.strokeColor = Color.BLACK;
                                text_Info2.strokeWidth = 0;
                                text_Info2.borderWidth = Color.BLACK;
                                text_Info2.shadowAngle = "0";
                                text_Info2.alpha = 0;
                                text_Info2.rotation = 0;
                                text_Info2.position = "";
                                text_Info2.posX = (canvasLayout.getWidth() / 2) - BitmapUtils.dpToPx(Logo_PosterMAKERActivity.this, (float) 100);
                                text_Info2.posY = (canvasLayout.getHeight() / 2) - BitmapUtils.dpToPx(Logo_PosterMAKERActivity.this, (float) 100);
                                text_Info2.fontSize = BitmapUtils.dpToPx(Logo_PosterMAKERActivity.this, (float) 200);
                                text_Info2.lineSpacing = BitmapUtils.dpToPx(Logo_PosterMAKERActivity.this, (float) 200);
                            }
                            // The edited info is applied to every text sticker whose borders are
                            // showing. editingMode is cleared only when at least one such sticker
                            // is found.
                            int childCount = Logo_PosterMAKERActivity.canvasLayout.getChildCount();
                            for (int i = 0; i < childCount; i++) {
                                View childAt = Logo_PosterMAKERActivity.canvasLayout.getChildAt(i);
                                if ((childAt instanceof TextStickerView) && ((TextStickerView) childAt).bordersVisible) {
                                    ((TextStickerView) childAt).applyTextInfo(text_Info2);
                                    ((TextStickerView) childAt).setControlsVisible(true);
                                    editingMode = false;
                                }
                            }
                        }

                        // The align panel slides in only if it was hidden, so it is not animated
                        // twice.
                        if (Logo_PosterMAKERActivity.this.alignPanelLayout.getVisibility() == View.GONE) {
                            Logo_PosterMAKERActivity.this.alignPanelLayout.setVisibility(View.VISIBLE);
                            Logo_PosterMAKERActivity.this.alignPanelLayout.startAnimation(Logo_PosterMAKERActivity.this.slideOutAnimation);
                        }
                        addTextDialog.dismiss();
                        // Shows a one-time tooltip. A stored 0 means the hint was never shown. The
                        // flag is set before posting, so later adds skip it. The tooltip runs 1 s
                        // after the dialog closes.
                        if (AdLoader.sharedPreferences.getInt("onTimeHint", 0) == 0) {
                            AdLoader.setFlag("onTimeHint");
                            new Handler().postDelayed(new PosterTooltipMoreOptionRunnable(
                                    Logo_PosterMAKERActivity.this), 1000L);
                        }
                        // Returning here skips the empty-text toast below.
                        return;
                    }

                    Toast.makeText(Logo_PosterMAKERActivity.this, Logo_PosterMAKERActivity.this.getString(R.string.enter_text_here), Toast.LENGTH_SHORT).show();

                } catch (Exception e22) {
                    e22.printStackTrace();
                    Toast.makeText(Logo_PosterMAKERActivity.this, Logo_PosterMAKERActivity.this.getString(R.string.enter_text_here), Toast.LENGTH_SHORT).show();
                }
            }
        });
        addTextDialog.show();
    }

    /**
     * Moves the selected views 2 px per call. direction must be "incrX", "decX", "incrY" or
     * "decY". Any other value moves nothing but still updates the center guides.
     */
    public final void nudgeSticker(String direction) {
        StickerSelectionListener selectionListener;
        // The child count is read once, before the loop.
        int childCount = canvasLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = canvasLayout.getChildAt(i);
            if (child instanceof TextStickerView) {
                TextStickerView textView = (TextStickerView) child;
                if (textView.bordersVisible) {
                    if (direction.equals("incrX")) {
                        textView.setX(textView.getX() + 2.0f);
                    }
                    if (direction.equals("decX")) {
                        textView.setX(textView.getX() - 2.0f);
                    }
                    if (direction.equals("incrY")) {
                        textView.setY(textView.getY() + 2.0f);
                    }
                    if (direction.equals("decY")) {
                        textView.setY(textView.getY() - 2.0f);
                    }
                }
            }
            // Selected layers are checked separately from text stickers and move by the same 2 px
            // step.
            if ((child instanceof StickerSelectionListener) && (selectionListener = (StickerSelectionListener) child).selectable) {
                if (direction.equals("incrX")) {
                    selectionListener.setX(selectionListener.getX() + 2.0f);
                }
                if (direction.equals("decX")) {
                    selectionListener.setX(selectionListener.getX() - 2.0f);
                }
                if (direction.equals("incrY")) {
                    selectionListener.setY(selectionListener.getY() + 2.0f);
                }
                if (direction.equals("decY")) {
                    selectionListener.setY(selectionListener.getY() - 2.0f);
                }
            }
            // Show the center guides when the view's center is within 1px of the canvas center
            float mainHeight = this.canvasLayout3.getHeight();
            // Guides are set once per child in turn, so after the loop they reflect the last child
            // in the canvas.
            int viewCenterX = (int) (child.getX() + (child.getWidth() / 2));
            int viewCenterY = (int) (child.getY() + (child.getHeight() / 2));
            float mainCenterX = this.canvasLayout3.getWidth() / 2.0f;
            float mainCenterY = (float) (mainHeight / 2.0f);
            float viewCenterXFloat = (float) viewCenterX;
            float viewCenterYFloat = (float) viewCenterY;
            // null means the view is not centered on that axis. The integer center must fall
            // strictly inside plus or minus 1 px of the canvas center. For a 1000 px canvas
            // (center 500) only 500 qualifies. For 1001 px (center 500.5) both 500 and 501
            // qualify.
            Integer centeredX = (viewCenterXFloat <= (mainCenterX - 1.0f) || viewCenterXFloat >= (mainCenterX + 1.0f)) ? null : 1;
            Integer centeredY = (viewCenterYFloat <= (mainCenterY - 1.0f) || viewCenterYFloat >= (mainCenterY + 1.0f)) ? null : 1;

            // Centered on X only turns on the first guide, Y only the second, both turn on both,
            // and neither turns both off.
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
     * -1 is the int color 0xFFFFFFFF, which is opaque white.
     */
    public final void tintTabTextWhite() {
        this.fontLabelI.setTextColor(-1);
        this.addStickerTab.setTextColor(-1);
        this.fontLabelH.setTextColor(-1);
        this.effectTab.setTextColor(-1);
        this.alignRightLabel.setTextColor(-1);
    }

    /**
     * Asks for storage access before saving. Saving starts only once every requested permission is
     * granted.
     */
    public final void requestStoragePermissions() {
        DexterBuilder withListener;
        PermissionRequestErrorListener permissionRequestErrorListener;
        Log.e("Robin", "onClick: 6");
        // From API 33 onward, media access uses READ_MEDIA_IMAGES and READ_MEDIA_VIDEO in place of
        // the external storage permissions requested below.
        if (Build.VERSION.SDK_INT >= 33) {
            withListener = Dexter.withActivity(this).withPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO").withListener(new MultiplePermissionsListener() {
                @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
                public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                    // The request continues without showing any rationale to the user.
                    permissionToken.continuePermissionRequest();
                }

                @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
                public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                    // A denial that is not permanent starts no save and shows no dialog.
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
        // onSameThread delivers the listener callbacks on the thread that calls check.
        withListener.withErrorListener(permissionRequestErrorListener).onSameThread().check();
    }

    /**
     * Does nothing when the canvas is null. The offset is one shared running total, not a
     * per-sticker value, and it has no upper bound: three calls from 0 give a dy of 12. The
     * counter grows even when no sticker is selected.
     */
    public final void increaseShadowOffset() {
        if (canvasLayout != null) {
            int i = this.actionState + 4;
            this.actionState = i;

            for (int i2 = 0; i2 < canvasLayout.getChildCount(); i2++) {
                if ((canvasLayout.getChildAt(i2) instanceof TextStickerView) && ((TextStickerView) canvasLayout.getChildAt(i2)).bordersVisible) {
                    TextStickerView textStickerView = (TextStickerView) canvasLayout.getChildAt(i2);
                    textStickerView.shadowDy = i;
                    // The blur radius, dx and color are kept from the sticker. Only dy changes.
                    textStickerView.textView.setShadowLayer(textStickerView.shadowProgress, textStickerView.shadowDx, i, textStickerView.shadowColor);
                }
            }
        }
    }

    /**
     * Confirmation dialog shown on leaving. What each button does depends on isLocked.
     */
    public final void showExitDialog() {
        TaskSession exitSession = new TaskSession(this, 3);
        exitSession.setTitle(getString(R.string.are_you_sure));
        exitSession.setMessage(getString(R.string.work_not_saved));
        exitSession.setNegativeText(getString(R.string.exit));
        String saveText = getString(R.string.save);
        exitSession.positiveText = saveText;
        TextView textView = exitSession.titleView;
        if (textView != null && saveText != null) {
            textView.setText(saveText);
        }

        exitSession.positiveListener = new TaskSession.TaskListener() {
            @Override
            public final void onAction(TaskSession taskSession) {
                // When locked, the positive button finishes the activity directly without running
                // FinishHandler.
                if (!isLocked) {
                    ToastUtils.showAd(Logo_PosterMAKERActivity.this, new FinishHandler(this, 0, taskSession));
                } else {
                    finish();
                    taskSession.close(false);
                }
            }
        };
        exitSession.negativeListener = new TaskSession.TaskListener() {
            @Override
            public final void onAction(TaskSession session) {
                // When not locked, the negative button hands off to DatabaseTaskHandler. When
                // locked, it captures the canvas and starts a save.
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

                // Panels, selections and the grid are hidden before the capture below so they do
                // not show up in the saved bitmap.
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
                // The capture is taken from canvasLayout3, after the grid lines are hidden.
                backgroundBitmap = Logo_PosterMAKERActivity.captureLayout(Logo_PosterMAKERActivity.this.canvasLayout3);
                // canvasLayout2 is made visible only long enough to snapshot its drawing cache,
                // then hidden again.
                Logo_PosterMAKERActivity.this.canvasLayout2.setVisibility(View.VISIBLE);
                Logo_PosterMAKERActivity.this.canvasLayout2.setDrawingCacheEnabled(true);
                // The cache is copied before caching is turned off, because turning it off can
                // free the cache bitmap.
                Bitmap bm = Bitmap.createBitmap(Logo_PosterMAKERActivity.this.canvasLayout2.getDrawingCache());
                Logo_PosterMAKERActivity.this.canvasLayout2.setDrawingCacheEnabled(false);
                Logo_PosterMAKERActivity.this.canvasLayout2.setVisibility(View.INVISIBLE);
                // Only users who are not pro get canvasLayout2 drawn over the captured canvas.
                if (Logo_PosterMAKERActivity.isNotProUser()) {
                    backgroundBitmap = BitmapUtils.overlayBitmap(backgroundBitmap, bm);
                }
                // The bitmap is ready before permissions are requested. Saving itself starts from
                // the grant callback.
                requestStoragePermissions();
                session.close(false);
            }
        };

        exitSession.show();
    }

    /**
     * The dialog is cancelable, but only its button closes the activity.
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
     * Hides the drag hint, slides the align panel and then drags it by the divider.
     */
    public final void startDragHintAnimation() {

        upDownButton1.animate().setDuration(500L).start();
        upDownButton1.setBackgroundResource(R.drawable.logo_text_drag_up);
        Logo_PosterMAKERActivity.this.alignPanelLayout.startAnimation(Logo_PosterMAKERActivity.this.slideInAnimation);
        Logo_PosterMAKERActivity.this.dragHintPanel.setVisibility(View.GONE);
        alignPanelLayout.requestLayout();
        alignPanelLayout.postInvalidate();
        // Posted so the drag runs after the requested layout pass, once the divider has its
        // laid-out position.
        alignPanelLayout.post(new Runnable() {
            @Override
            public final void run() {
                dragStickerView(Logo_PosterMAKERActivity.this.divider);

            }
        });

    }
}
