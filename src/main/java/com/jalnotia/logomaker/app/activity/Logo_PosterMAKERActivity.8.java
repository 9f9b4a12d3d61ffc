package com.jalnotia.logomaker.app.activity;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.ScaleXSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.core.graphics.ColorUtils;
import com.jalnotia.logomaker.app.R;
import com.jalnotia.logomaker.app.custom_view.Logo_Grid_Line_Saparator;
import com.jalnotia.logomaker.app.poster_builder.Logo_StickerInfo;
import com.jalnotia.logomaker.app.poster_builder.Logo_Text_Info;
import com.bumptech.glide.Glide;

import callbacks.ColorChangeListener;
import designs.LoadMoreController;
import listeners.PosterEventConsumer;
import app.listeners.ToolbarLocationRunnable;
import app.logo.poster.LayerListFragment;
import app.logo.poster.LogoUtils;
import prefs.AdLoader;
import sticker.StickerView;
import tasks.BlurTask;
import app.sticker.TextSticker;
import app.sticker.TextStickerView;
import tooltip.Tooltip;
import app.utils.ToastUtils;
import java.util.ArrayList;
import java.util.HashMap;

public class Logo_PosterMAKERActivity extends Logo_ShapeActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, ColorChangeListener, StickerView.TouchCallback, TextStickerView.TouchCallback {
    public static RelativeLayout canvasLayout;
    public SeekBar alphaSeekBar;
    public Animation slideInAnimation;
    public Animation slideOutAnimation;

    public Typeface typeface;
    public Typeface errorTypeface;

    public float density;
    public float letterSpacing;

    public float canvasWidth2;

    public ArrayList<Logo_StickerInfo> stickerList = new ArrayList<>();
    public ArrayList stickerList2 = new ArrayList<>();
    public final ArrayList viewList = new ArrayList<>();

    public RelativeLayout containerX, containerJ, containerI, containerN, containerP;
    public RelativeLayout addStickerLayout, addTextLayout, centerLayout, alignLayout, colorLayout, optionsLayout;
    public RelativeLayout alignPanelLayout, bottomPanelLayout;
    public RelativeLayout canvasLayout3;
    public LinearLayout fontsPanel, colorPanel, colorPanel2;
    public ImageView backgroundImage, backgroundBlurImage;
    public ImageView imageView;
    public View divider;
    public View selectedView = null;
    public LinearLayout canvasLayout2;
    public ArrayList<Logo_Text_Info> textInfoList = new ArrayList<>();
    public String[] fontNames;
    public boolean editingMode = false;
    public int defaultAngle = 90;
    public int lastSelection = 0;
    public int defaultSize = 80;
    public int bgAlphaValue = 0;
    public int blurProgress;
    public int canvasWidth, colorButtonId;
    public Bitmap posterBitmap;
    public String backgroundTag, backgroundType;
    public String bgDrawableName = "0";
    public boolean allImagesLoaded = true;
    public TextView fontsCurveTab, hintText, titleLabel, addStickerTab;
    public HashMap<Integer, Object> itemMap;
    public LoadMoreController fontAdapter;
    public Handler uiHandler;
    public SeekBar alphaSeekBar2, opacitySeekBar, letterSpacingSeekBar, spacingSeekBar, bgAlphaSeekBar, blurSeekBar, curveSeekBar;
    public ig.b_2 colorDialog;
    public SharedPreferences preferences;
    public Logo_Grid_Line_Saparator gridLineSeparator;
    public MediaPlayer mediaPlayer;
    public View decorView;
    public AdLoader preferenceHelper;
    public LayerListFragment drawController;
    public LinearLayout actionLayout, fillPanel, fillPanel2, backgroundControlPanel;
    public LinearLayout bottomPanel, categoryPanel, effectPanel, effectList;
    public LinearLayout colorOpacityLayout;
    public LinearLayout extraPanel;
    public LinearLayout curvePanel2;
    public ImageButton confirmButton;
    public LinearLayout dragHintPanel;
    public ImageView editImage, duplicateTextImage, alphaImage;
    public int savedRotation;
    public ScrollView scrollContainer;
    public SeekBar hueSeekBar, hueSeekBar2;

    @Override
    public final void onDestroy() {
        dismissProgressDialog();
        try {
            MediaPlayer mediaPlayer2 = this.mediaPlayer;
            if (mediaPlayer2 != null) {
                mediaPlayer2.stop();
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
            this.hueSeekBar2 = null;
            this.opacitySeekBar = null;
            this.letterSpacingSeekBar = null;
            this.alphaSeekBar2 = null;
            this.dragHintPanel = null;
            this.fillPanel = null;
            this.spacingSeekBar = null;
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
            if (this.itemMap != null) {
                this.itemMap.clear();
            }
            if (this.textInfoList != null) {
                this.textInfoList.clear();
            }
            if (this.stickerList != null) {
                this.stickerList.clear();
            }
            if (this.stickerList2 != null) {
                this.stickerList2.clear();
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
            // This thread does not hold the activity past its short run. Its exceptions are only
            // printed.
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
            // Memory cache clearing stays on the calling thread, which is the main thread here,
            // unlike the disk cache clear.
            Glide.get(this).clearMemory();
            System.runFinalization();
            Runtime.getRuntime().gc();
            System.gc();
        } catch (Throwable th) {
            th.printStackTrace();
        }
        // The collection requests are repeated outside the try block so that they still run if the
        // cleanup above threw. super.onDestroy is always reached.
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        super.onStart();
        ag.d events = ToastUtils.premiumStatus();
        PosterEventConsumer consumer = new PosterEventConsumer(this);
        ig.b_2 observer = new ig.b_2<>(consumer);
        events.f(observer);
        this.colorDialog = observer;
    }

    @Override
    public final void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        // The flags are applied again each time the window regains focus, not only once.
        if (z) {
            this.decorView.setSystemUiVisibility(5894);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        fg.b_2.dispose(this.colorDialog);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i5, boolean flag) {
        int id = seekBar.getId();
        // Every bar below changes only the layers whose borders are shown, meaning the selected
        // ones. Unselected layers keep their values.
        if (id == R.id.alpha_seekBar) {
            for (int i6 = 0; i6 < canvasLayout.getChildCount(); i6++) {
                View view = canvasLayout.getChildAt(i6);
                if ((view instanceof StickerView)) {
                    StickerView sportStickerView = (StickerView) view;
                    if (sportStickerView.bordersVisible) {
                        sportStickerView.setSTAlphaProg(i5);
                    }
                }
            }
        } else if (id == R.id.hue_seekBar) {
            for (int i7 = 0; i7 < canvasLayout.getChildCount(); i7++) {
                View view2 = canvasLayout.getChildAt(i7);
                if ((view2 instanceof StickerView)) {
                    StickerView sportStickerView2 = (StickerView) view2;
                    if (sportStickerView2.bordersVisible) {
                        sportStickerView2.set_Sticker_HueProg(i5);
                    }
                }
            }
        } else if (id == R.id.seekLineSpacing) {
            // Integer division happens before the cast, so progress 5 gives a line spacing of 2.0
            // and progress 1 gives 0.
            this.letterSpacing = (float) (i5 / 2);
            if (this.canvasLayout != null) {
                for (int i8 = 0; i8 < this.canvasLayout.getChildCount(); i8++) {
                    View view3 = this.canvasLayout.getChildAt(i8);
                    if ((view3 instanceof TextStickerView)) {
                        TextStickerView textStickerView = (TextStickerView) view3;
                        if (textStickerView.bordersVisible) {
                            float letterSpacings = this.letterSpacing;
                            textStickerView.textView.setLineSpacing(letterSpacings, 1.0f);
                        }
                    }
                }
            }
        } else if (id != R.id.seekLetterSpacing) {
            switch (id) {
                case R.id.seek:
                    this.defaultSize = i5;
                    this.alphaImage.setImageAlpha(i5);
                    return;
                case R.id.seek_blur:
                    // Zero only hides the blur layer and leaves blurProgress at its last non-zero
                    // value. Code that later reads blurProgress sees that older value.
                    if (i5 != 0) {
                        this.backgroundBlurImage.setVisibility(View.VISIBLE);
                        this.blurProgress = i5;
                        this.backgroundBlurImage.setImageAlpha(i5);
                    } else {
                        this.backgroundBlurImage.setVisibility(View.GONE);
                    }
                    return;
                case R.id.seek_tailys:
                    // The blur layer stays hidden while this bar is dragged. It is rebuilt once on
                    // release in onStopTrackingTouch rather than on every progress step.
                    this.backgroundBlurImage.setVisibility(View.GONE);
                    this.defaultAngle = i5;
                    return;
                default:
                    switch (id) {
                        case R.id.seekBar2:
                            this.savedRotation = i5;
                            for (int i11 = 0; i11 < canvasLayout.getChildCount(); i11++) {
                                View view7 = canvasLayout.getChildAt(i11);
                                if (view7 instanceof TextStickerView) {
                                    TextStickerView textStickerView2 = (TextStickerView) view7;
                                    if (textStickerView2.bordersVisible) {
                                        textStickerView2.setTVTextAlpha(i5);
                                    }
                                }
                            }
                            return;
                        case R.id.seekBar3:
                            for (int i12 = 0; i12 < this.canvasLayout.getChildCount(); i12++) {
                                View view8 = canvasLayout.getChildAt(i12);
                                if ((view8 instanceof TextStickerView)) {
                                    TextStickerView textStickerView3 = (TextStickerView) view8;
                                    if (textStickerView3.bordersVisible) {
                                        textStickerView3.setTVBgAlpha(i5);
                                        // bgAlphaValue and lastSelection are stored only when at
                                        // least one selected text layer exists. With none selected
                                        // they keep their previous values.
                                        this.bgAlphaValue = i5;
                                    }
                                }
                            }
                            return;
                        case R.id.seekBar_shadow:
                            for (int i13 = 0; i13 < this.canvasLayout.getChildCount(); i13++) {
                                View view9 = canvasLayout.getChildAt(i13);
                                if ((view9 instanceof TextStickerView)) {
                                    TextStickerView textStickerView4 = (TextStickerView) view9;
                                    if (textStickerView4.bordersVisible) {
                                        textStickerView4.setTVTextShadowProg(i5);
                                        this.lastSelection = i5;
                                    }
                                }
                            }
                            return;
                        case R.id.seekShadowBlur:
                            for (int i14 = 0; i14 < canvasLayout.getChildCount(); i14++) {
                                View view10 = canvasLayout.getChildAt(i14);
                                if ((view10 instanceof TextStickerView)) {
                                    TextStickerView textStickerView5 = (TextStickerView) view10;
                                    if (textStickerView5.bordersVisible) {
                                        textStickerView5.alpha = i5;
                                        // The shadow colour keeps its RGB and takes the bar value
                                        // as alpha. The shadow layer must be set again with the
                                        // stored radius and offsets, because changing the fields
                                        // alone does not redraw the text.
                                        textStickerView5.shadowColor = ColorUtils.setAlphaComponent(textStickerView5.shadowColor, i5);
                                        textStickerView5.textView.setShadowLayer(textStickerView5.shadowProgress, textStickerView5.shadowDx, textStickerView5.shadowDy, textStickerView5.shadowColor);
                                    }
                                }
                            }
                            return;
                        case R.id.seekTextCurve:
                            int i15 = seekBar.getProgress() - 360;
                            for (int i16 = 0; i16 < canvasLayout.getChildCount(); i16++) {
                                View view11 = canvasLayout.getChildAt(i16);
                                if ((view11 instanceof TextStickerView)) {
                                    TextStickerView textStickerView6 = (TextStickerView) view11;
                                    if (textStickerView6.bordersVisible) {
                                        textStickerView6.invalidate();
                                    }
                                }
                            }
                            return;
                        default:
                            return;
                    }
            }
        } else {
            // Integer division happens before the cast, so density moves in whole steps. Progress
            // 7 and progress 8 both give 2.0.
            this.density = (float) (i5 / 3);
            if (this.canvasLayout != null) {
                for (int i9 = 0; i9 < this.canvasLayout.getChildCount(); i9++) {
                    View view4 = this.canvasLayout.getChildAt(i9);
                    if ((view4 instanceof TextStickerView)) {
                        TextStickerView textStickerView7 = (TextStickerView) view4;
                        if (textStickerView7.bordersVisible) {
                            float d2 = this.density;
                            if (textStickerView7.text != null) {
                                // Put a non-breaking space between characters and scale those spaces
                                StringBuilder sb = new StringBuilder();
                                for (int i10 = 0; i10 < textStickerView7.text.length(); i10++) {
                                    sb.append(textStickerView7.text.charAt(i10) + "");
                                    if (i10 + 1 < textStickerView7.text.length()) {
                                        sb.append("\u00a0");
                                    }
                                }
                                // The scale factor is (density + 1) / 10. Letter-spacing progress
                                // 8 gives density 2 and factor 0.3, so each gap shrinks to 30% of
                                // a normal space width. Progress 27 gives density 9 and factor
                                // 1.0, which is a full-width space.
                                float f4 = (d2 + 1.0f) / 10.0f;
                                SpannableString spannableString = new SpannableString(sb.toString());
                                if (sb.toString().length() > 1) {
                                    int length = 1;
                                    // Non-breaking spaces sit only at odd indexes (1, 3, 5, ...),
                                    // so stepping by 2 from index 1 scales each gap and never a
                                    // character. A single-character or empty text has no gaps and
                                    // gets no spans.
                                    while (length < sb.toString().length()) {
                                        spannableString.setSpan(new ScaleXSpan(f4), length, length + 1, 33);
                                        length += 2;
                                    }
                                }
                                textStickerView7.textView.setText(spannableString, TextView.BufferType.SPANNABLE);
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

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Only this bar does work on release. The blur is recomputed from posterBitmap in a
        // BlurTask so that dragging does not block on repeated blurs.
        if (seekBar.getId() == R.id.seek_tailys) {
            int i2 = this.blurProgress;
            ImageView imageView = this.backgroundBlurImage;
            if (i2 != 0) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }
            new BlurTask(this, this.posterBitmap, this.backgroundBlurImage).execute("");
        }
    }

    /**
     * The canvas is sized to the bitmap's pixel dimensions. Every layer gets the same width and
     * height as mainWidth and mainHeight, so layers placed before a background change stay
     * consistent with the new size. posterBitmap2 must not be null.
     */
    public final void setCanvasBitmap(String str, Bitmap posterBitmap2) {
        ViewGroup.LayoutParams layoutParams = this.canvasLayout3.getLayoutParams();
        layoutParams.width = posterBitmap2.getWidth();
        layoutParams.height = posterBitmap2.getHeight();
        this.canvasLayout3.postInvalidate();
        this.canvasLayout3.requestLayout();
        this.backgroundImage.setImageBitmap(posterBitmap2);
        this.posterBitmap = posterBitmap2;
        int width = posterBitmap2.getWidth();
        int height = posterBitmap2.getHeight();
        if (this.canvasLayout != null) {
            for (int i2 = 0; i2 < this.canvasLayout.getChildCount(); i2++) {
                View childAt = this.canvasLayout.getChildAt(i2);
                if ((childAt instanceof TextStickerView)) {
                    TextStickerView textStickerView = (TextStickerView) childAt;
                    textStickerView.mainWidth = width;
                    textStickerView.mainHeight = height;
                }
                if ((childAt instanceof StickerView)) {
                    StickerView posterView = (StickerView) childAt;
                    posterView.mainWidth = width;
                    posterView.mainHeight = height;
                }
            }
        }
        // This is posted so that it runs after the layout requested above has been applied.
        this.canvasLayout3.post(new ToolbarLocationRunnable(this));
        if (this.blurProgress != 0) {
            this.backgroundBlurImage.setVisibility(View.VISIBLE);
        } else {
            this.backgroundBlurImage.setVisibility(View.GONE);
        }
        // Stickers are prepared only when str is "created". Any other value only swaps the
        // background.
        if (str.equals("created")) {
            new PrepareStickersTask().execute("");
        }
    }

    @Override
    public void onMidY(View view) {
        this.gridLineSeparator.i(false, true);
    }

    @Override
    public void onMidX(View view) {
        this.gridLineSeparator.i(true, false);
    }

    @Override
    public void onMidXY(View view) {
        this.gridLineSeparator.i(true, true);
    }

    @Override
    public void onXY(View view) {
        this.gridLineSeparator.i(false, false);
    }

    public final void showScrollLayerTooltip() {
        // The flag is set before the delayed show. Later calls skip this block even if the tooltip
        // never appears, for example when the activity ends within the one-second delay.
        if (AdLoader.prefs.getInt("onTimeLayerScroll", 0) == 0) {
            AdLoader.setFlag("onTimeLayerScroll");
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    View imageButton = LayerListFragment.hintView;
                    Logo_PosterMAKERActivity activity2 = Logo_PosterMAKERActivity.this;
                    View inflate = activity2.getLayoutInflater().inflate(R.layout.logo_intro_tooltip_scroll_layer, null);
                    TextView textView = (TextView) inflate.findViewById(R.id.txthint);
                    textView.setTypeface(LogoUtils.loadMontserratTypeface(activity2));
                    Tooltip tooltip = new Tooltip(activity2);
                    tooltip.contentView = inflate;
                    tooltip.setColor(activity2.getResources().getColor(R.color.titlecolor));
                    tooltip.setAnchorView(imageButton);
                    tooltip.setPosition(3);
                    tooltip.setMoveAnimation(true, 1000, -600.0f, 100.0f, -50.0f, 50.0f, 0.0f);
                    tooltip.setFadeAnimation(1000, true, 0.3f, 1.0f);
                    tooltip.setMoveAnimation(false, 500, -50.0f, 800.0f);
                    tooltip.setFadeAnimation(500, false, 1.0f, 0.0f);
                    tooltip.setCancelable(false);
                    tooltip.build();
                    tooltip.show();
                }
            }, 1000);
        }
    }

    /**
     * This clears controls on every text and sticker layer, not only the selected one, and hides
     * the alignment guides.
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
                    ((StickerView) childAt).setControlsVisible(false);
                }
            }
        }
    }

    /**
     * Only the topmost child, the last index, is considered. An empty canvas gives getChildAt(-1),
     * which returns null, fails the instanceof check and opens nothing. Note that editingMode is
     * set even then.
     */
    public final void openLastTextEditor() {
        int i2;
        this.editingMode = true;
        ViewGroup viewGroup = this.canvasLayout;
        if (viewGroup != null && (viewGroup.getChildAt((i2 = viewGroup.getChildCount() - 1)) instanceof TextStickerView)) {
            TextSticker tVTextInfo = ((TextStickerView) this.canvasLayout.getChildAt(i2)).getTVTextInfo();
            this.effectPanel.setVisibility(View.GONE);
            this.bottomPanelLayout.setVisibility(View.GONE);
            this.alignPanelLayout.setVisibility(View.GONE);
            showAddTextDialog(tVTextInfo);
        }
    }

    /**
     * The background alpha from bgAlphaSeekBar is applied before the colour for each selected text
     * layer. bgDrawableName goes back to "0", its starting value.
     */
    public final void setTextBackgroundColor(int i2) {
        for (int i5 = 0; i5 < this.canvasLayout.getChildCount(); i5++) {
            View childAt = this.canvasLayout.getChildAt(i5);
            if ((childAt instanceof TextStickerView)) {
                TextStickerView textStickerView = (TextStickerView) childAt;
                if (textStickerView.bordersVisible) {
                    textStickerView.setTVBgAlpha(this.bgAlphaSeekBar.getProgress());
                    textStickerView.setBackgroundColor(i2);
                    this.bgDrawableName = "0";
                }
            }
        }
    }

    /**
     * This scrolls the container up when a dragged layer's rotated bounds rise above the
     * container's top edge on screen. Overlap is measured against the rotated box, not the
     * unrotated view rectangle.
     */
    public void removePositionScrollView(View view) {
        int[] iArr = new int[2];
        this.scrollContainer.getLocationOnScreen(iArr);
        float f4 = iArr[1];
        float width = (float) view.getWidth();
        float height = (float) view.getHeight();
        float x = view.getX();
        float y2 = view.getY() + f4 - ((float) this.canvasWidth);
        boolean z = view instanceof StickerView;
        float rotation = view.getRotation();
        Matrix matrix = new Matrix();
        RectF rectF = new RectF(x, y2, x + width, y2 + height);
        // View rotation pivots on the view's centre by default. Rotating the rectangle about the
        // same point gives the on-screen bounds.
        matrix.postRotate(rotation, (width / 2.0f) + x, (height / 2.0f) + y2);
        matrix.mapRect(rectF);
        float min = Math.min(rectF.top, rectF.bottom);
        if (f4 > min) {
            int i2 = (int) (f4 - min);
            try {
                int scrollY = this.scrollContainer.getScrollY();
                if (scrollY > 0) {
                    // The scroll moves up by a quarter of the overlap per call. Container top 200
                    // with rotated top 120 gives an overlap of 80 and a scroll of 20.
                    int i5 = scrollY - (i2 / 4);
                    if (i5 >= 0) {
                        this.scrollContainer.smoothScrollTo(0, i5);
                        this.scrollContainer.getLayoutParams().height = (int) (((float) this.scrollContainer.getHeight()) + (y2 / 4.0f));
                        this.scrollContainer.postInvalidate();
                        this.scrollContainer.requestLayout();
                        return;
                    }
                    // If a quarter step would pass scroll position 0, this resets the offset and
                    // gives the container match-parent width and wrap-content height instead of
                    // scrolling. Nothing happens when scrollY is already 0.
                    this.canvasWidth = 0;
                    this.scrollContainer.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
                    this.scrollContainer.postInvalidate();
                    this.scrollContainer.requestLayout();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
