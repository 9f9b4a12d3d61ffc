package com.jalnotia.logomaker.app.activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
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
import com.jalnotia.logomaker.app.poster_builder.Logo_StickerInfo;
import com.jalnotia.logomaker.app.poster_builder.Logo_Text_Info;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import app.listeners.FinishActivityClickListener;
import app.listeners.DismissDialogClickListener;

import sticker.StickerSelectionListener;

import app.logo.poster.Constants;

import app.sticker.TextSticker;
import app.sticker.TextStickerView;
import model.StickerComponentInfo;
import database.ImageDatabase;

import uz.shift.colorpicker.LineColorPicker;

import color.ColorChangeListener;

public class Logo_PosterMAKERActivity extends Logo_ShapeActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, ColorChangeListener,
        StickerSelectionListener.Listener,
        TextStickerView.TouchCallback {

    /**
     * Static, so this reference outlives the activity's own lifecycle.
     */
    public static Logo_PosterMAKERActivity instance;

    public ImageView previewImage2;

    /**
     * Static parent for all sticker views. The loader and the shadow and color methods all read
     * it.
     */
    public static RelativeLayout canvasLayout;
    public SharedPreferences preferences;
    public boolean isBusy;
    public ArrayList<Logo_StickerInfo> stickerList = new ArrayList<>();
    public ArrayList stickerList2 = new ArrayList<>();
    public ArrayList<Logo_Text_Info> textInfoList = new ArrayList<>();

    public HashMap<Integer, Object> itemMap;
    public final float defaultX;
    public final float defaultY;
    public Handler uiHandler;

    public Typeface typeface;
    public Typeface errorTypeface;
    public String backgroundType;
    public String backgroundTag;
    public final ArrayList fragmentRefs = new ArrayList<>();

    public TextView optionLabel;
    public TextView alignCenterLabel;
    public TextView caseLabel;
    public TextView captionText;
    public TextView fontsCurveTab;
    public TextView nameText;
    public TextView fontsStyleTab;
    public TextView extraLabel;
    public TextView colorsTab;
    public TextView backgroundControlTab;

    public RelativeLayout centerLayout;
    public RelativeLayout addStickerLayout;
    public RelativeLayout containerX;
    public RelativeLayout bottomLayout;
    public ImageButton closeButton;
    public LinearLayout actionLayout;
    public LinearLayout extraPanel;
    public View divider;
    public int blurProgress;
    public int selectedLayer;
    public int adjustedScrollHeight;
    public int stickerColor;
    public int stickerColor2;
    public int lastSelection;

    public int categoryId;
    public SeekBar bgAlphaSeekBar;

    public SeekBar alphaSeekBar;
    public SeekBar alphaSeekBar2;
    public SeekBar spacingSeekBar;
    public SeekBar curveSeekBar;
    public SeekBar letterSpacingSeekBar;
    public SeekBar blurSeekBar;
    public SeekBar rotationSeekBar;
    public SeekBar rotationSeekBar2;
    public SeekBar opacitySeekBar;
    public SeekBar bgColorSeekBar;

    public ScrollView scrollContainer;
    public RelativeLayout canvasLayout3;

    public float canvasWidth2;
    public float canvasHeight;

    public int defaultOpacity = 100;

    /**
     * 0 reads the template rows for categoryId from the database. Any other value builds
     * components from stickerList and textInfoList.
     */
    public int loadMode;
    public LineColorPicker colorPicker;
    public LineColorPicker stickerColorPicker;

    /**
     * Cleared after the first missing-file dialog, so at most one is shown.
     */
    public boolean canShowError = true;
    /**
     * Compared with itemMap's size to tell when every component has been placed.
     */
    public int loadedCount = 0;

    public int bgAlphaValue = 0;
    public String bgDrawableName = "0";

    /**
     * Cleared while a background sticker load is pending, so the final dismiss waits for it.
     */
    public boolean allImagesLoaded = true;
    public String defaultFontPath = "";
    public String selectedText = "";
    public int actionState = 0;
    public int defaultColor = Color.parseColor("#ffffff");


    /**
     * Builds the poster in two phases. doInBackground gathers text and image components, either
     * from the database (loadMode 0) or from the parsed lists. onPostExecute then adds them to the
     * canvas as views in key order.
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
            int category = Logo_PosterMAKERActivity.this.loadMode;
            if (category == 0) {
                int id = Logo_PosterMAKERActivity.this.categoryId;
                textStickers = new ArrayList<>();
                String selectQuery = "SELECT * FROM " + "TEXT_INFO" + " WHERE " + "TEMPLATE_ID" + "='" + id + "'";
                SQLiteDatabase db2 = db.getReadableDatabase();
                Cursor cursor = db2.rawQuery(selectQuery, null);
                // An empty or null cursor leaves the text list empty.
                if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                    do {
                        textSticker = new TextSticker();
                        cursor.getInt(0);
                        // Fields are read by position from SELECT *, starting at column 1, so the
                        // table's column order must match these indices.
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
                        textStickers.add(textSticker);
                    } while (cursor.moveToNext());
                }
                db2.close();
                categoryId = Logo_PosterMAKERActivity.this.categoryId;
                stickerComponentInfos = new ArrayList<>();
                // Only rows typed STICKER are read for the image branch.
                String selectQuery2 = "SELECT * FROM " + "COMPONENT_INFO" + " WHERE " + "TEMPLATE_ID" + "='" + categoryId + "' AND TYPE = 'STICKER'";
                // This reopens a readable database after the close above.
                SQLiteDatabase db22 = db.getReadableDatabase();
                Cursor cursor2 = db22.rawQuery(selectQuery2, null);
                if (cursor2 != null && cursor2.getCount() > 0 && cursor2.moveToFirst()) {
                    do {
                        stickerComponentInfo = new StickerComponentInfo();
                        cursor2.getInt(0);
                        // Same positional rule as the text query, against COMPONENT_INFO's column
                        // order.
                        stickerComponentInfo.type = cursor2.getInt(1);
                        stickerComponentInfo.posX = cursor2.getFloat(2);
                        stickerComponentInfo.posY = cursor2.getFloat(3);
                        stickerComponentInfo.width = cursor2.getInt(4);
                        stickerComponentInfo.height = cursor2.getInt(5);
                        stickerComponentInfo.rotation = cursor2.getFloat(6);
                        stickerComponentInfo.scale = cursor2.getFloat(7);
                        stickerComponentInfo.filePath = cursor2.getString(8);
                        stickerComponentInfo.fileName = cursor2.getString(9);
                        stickerComponentInfo.id = cursor2.getInt(10);
                        stickerComponentInfo.alpha = cursor2.getInt(11);
                        stickerComponentInfo.layer = cursor2.getInt(12);
                        stickerComponentInfo.flipH = cursor2.getInt(13);
                        stickerComponentInfo.flipV = cursor2.getInt(14);
                        stickerComponentInfo.shadowX = cursor2.getInt(15);
                        stickerComponentInfo.shadowY = cursor2.getInt(16);
                        stickerComponentInfo.imagePath = cursor2.getString(17);
                        stickerComponentInfo.text = cursor2.getString(18);
                        stickerComponentInfo.shadowRadius = cursor2.getInt(19);
                        stickerComponentInfo.shadowColor = cursor2.getInt(20);
                        stickerComponentInfo.fontPath = cursor2.getString(21);
                        stickerComponentInfo.colorHex = cursor2.getString(22);
                        stickerComponentInfo.extraData = cursor2.getString(23);
                        stickerComponentInfos.add(stickerComponentInfo);
                    } while (cursor2.moveToNext());
                }
                db22.close();
            } else {
                textStickers = new ArrayList<>();
                stickerComponentInfos = new ArrayList<>();
                for (int i = 0; i < stickerList.size(); i++) {
                    int sticker_h;
                    int sticker_w;
                    // Start and end values must be numeric percent strings. parseFloat throws on
                    // null or other text and ends the background load.
                    Float strX = Float.parseFloat(((Logo_StickerInfo) stickerList.get(i)).getStartX());
                    Float endX = Float.parseFloat(((Logo_StickerInfo) stickerList.get(i)).getEndX());
                    // Converts the percent span to pixels. For example, start 10 and end 35 on a
                    // 400 px wide canvas give 25 * 400 / 100 = 100.
                    int sticker_x = (int) ((endX - strX) * canvasLayout3.getWidth() / 100.0f);

                    Float strY = Float.parseFloat(((Logo_StickerInfo) stickerList.get(i)).getStartY());
                    Float endY = Float.parseFloat(((Logo_StickerInfo) stickerList.get(i)).getEndY());
                    int sticker_y = (int) ((endY - strY) * canvasLayout3.getHeight() / 100.0f);

                    // Very small stickers get a minimum size
                    if (sticker_x < 10) {
                        sticker_w = 20;
                    } else if (sticker_x <= 10 || sticker_x > 20) {
                        sticker_w = sticker_x;
                    } else {
                        sticker_w = 35;
                    }
                    // Height follows the same rule as width: under 10 becomes 20, exactly 10 stays
                    // 10, 11 to 20 becomes 35, and above 20 is kept. For example 15 becomes 35 and
                    // 10 stays 10.
                    if (sticker_y < 10) {
                        sticker_h = 20;
                    } else if (sticker_y <= 10 || sticker_y > 20) {
                        sticker_h = sticker_y;
                    } else {
                        sticker_h = 35;
                    }
                    // A null text becomes empty.
                    String sticker_text = ((Logo_StickerInfo) stickerList.get(i)).getText() != null ? ((Logo_StickerInfo) stickerList.get(i)).getText() : "";
                    float sticker_rotation = 0.0f;
                    // A missing or empty rotation defaults to 0.
                    if (((Logo_StickerInfo) stickerList.get(i)).getRotation() != null && !((Logo_StickerInfo) stickerList.get(i)).getRotation().equals("")) {
                        sticker_rotation = Float.parseFloat(((Logo_StickerInfo) stickerList.get(i)).getRotation());
                    }

                    int sticker_scale = adjustedScrollHeight;
                    Float sticker_x_float = Float.parseFloat(((Logo_StickerInfo) stickerList.get(i)).getStartX());
                    // Start percent to pixels. For example, 25 on a 400 px wide canvas gives 100.
                    float iconX = ((float) canvasLayout3.getWidth()) * sticker_x_float / 100.0f;
                    Float sticker_y_float = Float.parseFloat(((Logo_StickerInfo) stickerList.get(i)).getStartY());
                    float iconY = ((float) canvasLayout3.getHeight()) * sticker_y_float / 100.0f;
                    StickerComponentInfo sticker_new = new StickerComponentInfo(sticker_scale, iconX, iconY, sticker_w, sticker_h, sticker_rotation, Integer.parseInt(((Logo_StickerInfo) stickerList.get(i)).getOrder()), ((Logo_StickerInfo) stickerList.get(i)).getImagePath(), sticker_text);
                    stickerComponentInfos.add(sticker_new);
                }
                for (int i2 = 0; i2 < textInfoList.size(); i2++) {
                    Float strX2 = Float.parseFloat(((Logo_Text_Info) textInfoList.get(i2)).getStartX());
                    float iconX2 = ((float) canvasLayout3.getWidth()) * strX2 / 100.0f;
                    Float strY2 = Float.parseFloat(((Logo_Text_Info) textInfoList.get(i2)).getStartY());
                    float iconY2 = ((float) canvasLayout3.getHeight()) * strY2 / 100.0f;
                    Float strX3 = Float.parseFloat(((Logo_Text_Info) textInfoList.get(i2)).getStartX());
                    int sticker_x_float2 = (int) ((Float.parseFloat(((Logo_Text_Info) textInfoList.get(i2)).getEndX()) - strX3) * ((float) canvasLayout3.getWidth()) / 100.0f);
                    final int scale_final = adjustedScrollHeight;
                    final String sticker_text2 = ((Logo_Text_Info) textInfoList.get(i2)).getText();
                    final String f_path = ((Logo_Text_Info) textInfoList.get(i2)).getFontPath();
                    // The color must be a form Color.parseColor accepts, such as #RRGGBB or
                    // #AARRGGBB. Anything else throws IllegalArgumentException.
                    final int textColor = Color.parseColor(((Logo_Text_Info) textInfoList.get(i2)).getColor());
                    Float strY3 = Float.parseFloat(((Logo_Text_Info) textInfoList.get(i2)).getStartY());
                    float textHeight = (Float.parseFloat(((Logo_Text_Info) textInfoList.get(i2)).getEndY()) - strY3) * ((float) canvasLayout3.getHeight()) / 100.0f;
                    // Height is about 1.5 times the span. For example, textHeight 40.6 gives
                    // (int)(20.3 + 40) = 60.
                    final TextSticker sticker = new TextSticker(scale_final, sticker_text2, f_path, textColor, iconX2, iconY2, sticker_x_float2, (int) (textHeight / 2.0f + (int) textHeight)
                            , Float.parseFloat(((Logo_Text_Info) textInfoList.get(i2)).getRotation())
                            , Integer.parseInt(((Logo_Text_Info) textInfoList.get(i2)).getOrder()));
                    textStickers.add(sticker);
                }
            }
            db.close();
            // The map is rebuilt on every run and then drives view creation in onPostExecute.
            itemMap = new HashMap<>();
            for (TextSticker textSticker2 : textStickers) {
                // Text stickers are keyed by shadowRadius and image stickers by id, in one shared
                // map. Equal keys overwrite, so if an image sticker has the same key as a text
                // sticker, the image sticker replaces it because it is put later.
                itemMap.put(textSticker2.shadowRadius, textSticker2);
            }
            for (StickerComponentInfo sticker2 : stickerComponentInfos) {
                itemMap.put(sticker2.id, sticker2);
            }
            return Boolean.TRUE;
        }

        @Override
        public final void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // Dismissing is wrapped so that a failure here does not stop the views from being
            // built.
            try {
                Logo_PosterMAKERActivity current = Logo_PosterMAKERActivity.instance;
                Logo_PosterMAKERActivity.this.dismissProgressDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }
            int i;
            Object component;
            ArrayList componentList = new ArrayList(Logo_PosterMAKERActivity.this.itemMap.keySet());
            // Keys are added to the canvas in ascending order. Children added later draw on top,
            // so the smallest key ends up at the bottom of the stack.
            Collections.sort(componentList);
            for (i = 0; i < componentList.size(); i++) {

                component = Logo_PosterMAKERActivity.this.itemMap.get(componentList.get(i));
                if (component instanceof StickerComponentInfo) {

                    StickerComponentInfo sticker = (StickerComponentInfo) component;
                    String filePath = sticker.imagePath;

                    // A null imagePath throws here. An empty one skips every file check and builds
                    // the view from the component info alone.
                    if (filePath.equals("")) {
                        try {
                            StickerSelectionListener stickerView = new StickerSelectionListener(Logo_PosterMAKERActivity.this);
                            canvasLayout.addView(stickerView);
                            stickerView.setCanvasSize(Logo_PosterMAKERActivity.this.canvasWidth2, Logo_PosterMAKERActivity.this.canvasHeight);
                            stickerView.canvasWidth = (float) Logo_PosterMAKERActivity.this.canvasLayout3.getWidth();
                            stickerView.canvasHeight = (float) Logo_PosterMAKERActivity.this.canvasLayout3.getHeight();
                            stickerView.setFromAddText(false);
                            stickerView.set_STView_ComponentInfo((StickerComponentInfo) component);
                            int vId = Constants.idSeed;
                            stickerView.setId(View.generateViewId());
                            // defaultY scales horizontal values and defaultX vertical ones, the
                            // same pairing the text branch uses for X/width and Y/height.
                            stickerView.setScale(Logo_PosterMAKERActivity.this.defaultY, Logo_PosterMAKERActivity.this.defaultX);
                            stickerView.host = Logo_PosterMAKERActivity.this;
                            stickerView.setSelectionVisible(false);
                            stickerView.borderView = stickerView.createBorder(false);
                            // This component is counted here because the continue below skips the
                            // shared increment at the end of the loop. If the try block throws,
                            // the component is never counted.
                            Logo_PosterMAKERActivity.this.loadedCount++;
                        } catch (ArrayIndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                        continue;
                    }

                    File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), ".Poster Design Stickers/category1");
                    // If the folder is missing and cannot be created, this returns from
                    // onPostExecute. Remaining components are then never added, and the final
                    // dismiss and shake are skipped.
                    if (!storageDir.exists() && !storageDir.mkdirs()) {
                        Log.d("", "Can't create directory to save image.");
                        Toast.makeText(Logo_PosterMAKERActivity.this, Logo_PosterMAKERActivity.this.getResources().getString(R.string.create_dir_err), 0).show();
                        return;
                    }

                    StickerSelectionListener selectionListener = null;
                    boolean showError = false;
                    if (new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), ".Poster Design Stickers/category1").exists()) {
                        File temp = new File(filePath);
                        if (temp.exists()) {
                            selectionListener = new StickerSelectionListener(Logo_PosterMAKERActivity.this);
                        } else if (temp.getName().replace(".png", "").length() < 7) {
                            // Short names are loaded in the background; that task counts the sticker itself
                            Logo_PosterMAKERActivity.this.allImagesLoaded = false;
                            Logo_PosterMAKERActivity.this.new AddStickerTask(component).execute(new String[]{filePath});
                            continue;
                        } else {
                            // Only the first missing file with a long name can raise the dialog,
                            // because canShowError is cleared once it is shown.
                            showError = Logo_PosterMAKERActivity.this.canShowError;
                        }
                    } else {
                        File temp = new File(filePath);
                        if (temp.exists()) {
                            selectionListener = new StickerSelectionListener(Logo_PosterMAKERActivity.this);
                        } else if (temp.getName().replace(".png", "").length() < 7) {
                            Logo_PosterMAKERActivity.this.allImagesLoaded = false;
                            Logo_PosterMAKERActivity.this.new AddStickerTask(component).execute(new String[]{filePath});
                            continue;
                        } else {
                            showError = Logo_PosterMAKERActivity.this.canShowError;
                        }
                    }

                    // With no view and no dialog, the component is dropped but still counted at
                    // the end of the loop.
                    if (selectionListener != null) {
                        canvasLayout.addView(selectionListener);
                        selectionListener.setCanvasSize(Logo_PosterMAKERActivity.this.canvasWidth2, Logo_PosterMAKERActivity.this.canvasHeight);
                        selectionListener.canvasWidth = (float) Logo_PosterMAKERActivity.this.canvasLayout3.getWidth();
                        selectionListener.canvasHeight = (float) Logo_PosterMAKERActivity.this.canvasLayout3.getHeight();
                        selectionListener.setFromAddText(false);
                        selectionListener.borderView = selectionListener.createBorder(false);
                        selectionListener.set_STView_ComponentInfo(sticker);
                        int vId = Constants.idSeed;
                        selectionListener.setId(View.generateViewId());
                        selectionListener.setScale(Logo_PosterMAKERActivity.this.defaultY, Logo_PosterMAKERActivity.this.defaultX);
                        selectionListener.host = Logo_PosterMAKERActivity.this;
                        selectionListener.setSelectionVisible(false);
                    } else if (showError) {
                        // On the error path, allImagesLoaded is set back to true, so the final
                        // check can still pass.
                        Logo_PosterMAKERActivity.this.allImagesLoaded = true;
                        Dialog dialog = new Dialog(Logo_PosterMAKERActivity.this, R.style.ThemeWithCorners);
                        dialog.requestWindowFeature(1);
                        dialog.setCancelable(true);
                        dialog.setContentView(R.layout.logo_error_dialog);
                        ((TextView) dialog.findViewById(R.id.txterorr)).setTypeface(Logo_PosterMAKERActivity.this.errorTypeface);
                        ((TextView) dialog.findViewById(R.id.txt)).setTypeface(Logo_PosterMAKERActivity.this.typeface);
                        Button btnConfirm = (Button) dialog.findViewById(R.id.btn_ok_e);
                        btnConfirm.setTypeface(Logo_PosterMAKERActivity.this.typeface);
                        // Confirm finishes the activity. The other button only closes the dialog
                        // and keeps the partly loaded poster.
                        btnConfirm.setOnClickListener(new FinishActivityClickListener(Logo_PosterMAKERActivity.this));
                        Button btnCancel = (Button) dialog.findViewById(R.id.btn_conti);
                        btnCancel.setTypeface(Logo_PosterMAKERActivity.this.typeface);
                        btnCancel.setOnClickListener(new DismissDialogClickListener(dialog));
                        dialog.show();
                        Logo_PosterMAKERActivity.this.canShowError = false;
                    }

                } else {
                    // Everything that is not a StickerComponentInfo is cast to TextSticker below.
                    TextStickerView sticker = new TextStickerView(Logo_PosterMAKERActivity.this);
                    canvasLayout.addView(sticker);

                    sticker.mainWidth = (float) Logo_PosterMAKERActivity.this.canvasLayout3.getWidth();
                    sticker.mainHeight = (float) Logo_PosterMAKERActivity.this.canvasLayout3.getHeight();
                    sticker.setTVFromAddText(false);
                    TextSticker item = (TextSticker) component;
                    sticker.applyTextInfo(item);
                    int vId = Constants.idSeed;
                    sticker.setId(View.generateViewId());
                    sticker.setX(sticker.getX() * Logo_PosterMAKERActivity.this.defaultY);
                    sticker.setY(sticker.getY() * Logo_PosterMAKERActivity.this.defaultX);
                    sticker.getLayoutParams().width = (int) (((float) sticker.stickerWidth) * Logo_PosterMAKERActivity.this.defaultY);
                    sticker.getLayoutParams().height = (int) (((float) sticker.stickerHeight) * Logo_PosterMAKERActivity.this.defaultX);
                    sticker.setOnTV_TouchCallbackListener(Logo_PosterMAKERActivity.this);
                    sticker.setControlsVisible(false);
                    // These activity-wide defaults are overwritten by each text sticker, so the
                    // last text sticker in key order wins.
                    Logo_PosterMAKERActivity.this.defaultFontPath = item.fontFace;
                    Logo_PosterMAKERActivity.this.lastSelection = item.strokeWidth;
                    Logo_PosterMAKERActivity.this.defaultOpacity = item.scalePercent;
                    Logo_PosterMAKERActivity.this.bgDrawableName = item.shadowAngle;
                    Logo_PosterMAKERActivity.this.bgAlphaValue = item.alpha;


                }
                Logo_PosterMAKERActivity.this.loadedCount++;
            }
            // The progress dialog is dismissed and the canvas shaken only when every map entry was
            // counted and no background sticker load cleared allImagesLoaded.
            if (itemMap.size() == loadedCount && allImagesLoaded) {
                dismissProgressDialog();
                // Shakes the canvas for 700 ms, with repeat(1).
                YoYo.with(Techniques.Shake).duration(700L).repeat(1).playOn(canvasLayout);
            }
        }
    }

    /**
     * Moves the horizontal text shadow by 4 px for every text sticker whose borders are visible.
     * The offset is kept in one shared counter with no bounds, so it carries over between
     * stickers.
     */
    public final void increaseShadowX() {
        if (canvasLayout != null) {
            this.selectedLayer += 4;
            for (int a = 0; a < canvasLayout.getChildCount(); a++) {
                View child = canvasLayout.getChildAt(a);
                if (child instanceof TextStickerView) {
                    TextStickerView stickerView = (TextStickerView) child;
                    if (stickerView.bordersVisible) {
                        stickerView.shadowDx = (float) this.selectedLayer;
                        stickerView.textView.setShadowLayer(stickerView.shadowProgress, (float) this.selectedLayer, stickerView.shadowDy, stickerView.shadowColor);
                    }
                }
            }
        }
    }

    /**
     * Opposite of the method above: subtracts 4 px from the same shared counter, also unbounded.
     */
    public final void decreaseShadowX() {
        if (canvasLayout != null) {
            this.selectedLayer -= 4;
            for (int a = 0; a < canvasLayout.getChildCount(); a++) {
                View child = canvasLayout.getChildAt(a);
                if (child instanceof TextStickerView) {
                    TextStickerView stickerView = (TextStickerView) child;
                    if (stickerView.bordersVisible) {
                        stickerView.shadowDx = (float) this.selectedLayer;
                        stickerView.textView.setShadowLayer(stickerView.shadowProgress, (float) this.selectedLayer, stickerView.shadowDy, stickerView.shadowColor);
                    }
                }
            }
        }
    }

    /**
     * The vertical shadow offset uses actionState as its shared counter, in 4 px steps with no
     * bounds.
     */
    public final void decreaseShadowY() {
        if (canvasLayout != null) {
            this.actionState -= 4;
            for (int a = 0; a < canvasLayout.getChildCount(); a++) {
                View child = canvasLayout.getChildAt(a);
                if (child instanceof TextStickerView) {
                    TextStickerView stickerView = (TextStickerView) child;
                    if (stickerView.bordersVisible) {
                        stickerView.shadowDy = (float) this.actionState;
                        stickerView.textView.setShadowLayer(stickerView.shadowProgress, stickerView.shadowDx, (float) this.actionState, stickerView.shadowColor);
                    }
                }
            }
        }
    }

    /**
     * Applies the color to text stickers with visible borders and to selected image stickers. Each
     * picker and stored default changes only when a matching sticker exists.
     */
    public final void applySelectedColor(int color) {
        if (canvasLayout != null) {
            for (int a = 0; a < canvasLayout.getChildCount(); a++) {
                View child = canvasLayout.getChildAt(a);
                if (child instanceof TextStickerView) {
                    TextStickerView stickerView = (TextStickerView) child;
                    if (stickerView.bordersVisible) {
                        stickerView.setTVTextColor(color);
                        defaultColor = color;
                        colorPicker.setSelectedColor(color);
                    }
                }
                if (child instanceof StickerSelectionListener) {
                    StickerSelectionListener stickerView2 = (StickerSelectionListener) child;
                    if (stickerView2.selected) {
                        stickerView2.setSTColor(color);
                        stickerColor = color;
                        stickerColorPicker.setSelectedColor(color);
                    }
                }
            }
        }
    }

    /**
     * fontsStyleTab is the only label passed tabtextcolor_selected. Every other label is passed
     * tabtextcolor_normal.
     */
    public final void updateTabColors() {
        androidx.fragment.app.n_2.e(this, R.color.tabtextcolor_normal, alignCenterLabel);
        androidx.fragment.app.n_2.e(this, R.color.tabtextcolor_normal, captionText);
        androidx.fragment.app.n_2.e(this, R.color.tabtextcolor_selected, fontsStyleTab);
        androidx.fragment.app.n_2.e(this, R.color.tabtextcolor_normal, nameText);
        androidx.fragment.app.n_2.e(this, R.color.tabtextcolor_normal, fontsCurveTab);
        androidx.fragment.app.n_2.e(this, R.color.tabtextcolor_normal, colorsTab);
        androidx.fragment.app.n_2.e(this, R.color.tabtextcolor_normal, caseLabel);
        androidx.fragment.app.n_2.e(this, R.color.tabtextcolor_normal, backgroundControlTab);

    }
}
