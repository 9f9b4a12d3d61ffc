package com.jalnotia.logomaker.app.activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import com.jalnotia.logomaker.app.poster_builder.Logo_Text_Info;

import cz.msebera.android.httpclient.annotation.Obsolete;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import data.SavedImageItem;
import app.designs.BackgroundAdapter;
import editor.EditorController;
import listeners.ColorChangeListener;
import model.StickerComponentInfo;
import app.sticker.TextStickerView;
import app.logo.poster.LogoUtils;
import utils.ViewIdHolder;

import uz.shift.colorpicker.LineColorPicker;

public class Logo_PosterMAKERActivity extends Logo_ShapeActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, ColorChangeListener, TextStickerView.TouchCallback, BackgroundAdapter.Callback {
    public static RelativeLayout canvasLayout;
    public HashMap<Integer, Object> itemMap;
    public TextView alignCenterLabel;
    public TextView fontsCurveTab;
    public TextView colorText;
    public TextView colorHint;
    public int categoryId;
    public EditorController editorController;
    public ImageView previewImage2;
    public boolean isBusy;
    public String selectedValue;
    public ProgressDialog progressDialog;
    public Handler uiHandler;
    public SeekBar alphaSeekBar;
    public SeekBar blurSeekBar;
    public RelativeLayout canvasLayout3;
    public int loadMode;
    public SeekBar rotationSeekBar;
    public String fontName;
    public SeekBar rotationSeekBar2;
    public SharedPreferences preferences;
    public LineColorPicker colorPicker;
    public String imagePath;
    public String aspectRatioText;
    public float canvasWidth2;
    public float canvasHeight;
    public RelativeLayout rootLayout;
    public ScrollView scrollContainer;
    public ArrayList stickerList2 = new ArrayList<>();
    public final ArrayList stickerList = new ArrayList<>();
    public ArrayList<Logo_Text_Info> textInfoList = new ArrayList<>();
    public int loadedCount = 0;
    public int defaultAngle = 90;
    public boolean allImagesLoaded = true;
    public String currentText = "";
    public final float defaultX;
    public String currentPath;
    public String cachedImagePath;
    public final float defaultY;

    /**
     * Decodes the drawable named by the first argument, writes it to the sticker's filePath, then
     * adds a sticker view on the UI thread. Without a sticker, a path, a decodable drawable, or on
     * any exception, the result is Boolean.FALSE.
     */
    public final class AddStickerTask extends AsyncTask<String, Void, Object> {
        public String img_path;
        public final Object sticker_;

        public AddStickerTask(Object sticker) {
            this.sticker_ = sticker;
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final Object doInBackground(String... strings) {
            String file_name = strings[0];
            Object sticker = sticker_;
            if (sticker != null) {
                img_path = ((StickerComponentInfo) sticker).filePath;
            }
            try {
                if (img_path != null) {
                    // Save the drawable named file_name to the sticker's file path
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                            getResources().getIdentifier(file_name, "drawable", getPackageName()));
                    if (bitmap != null) {
                        return LogoUtils.saveBitmapToPath(Logo_PosterMAKERActivity.this, bitmap, img_path);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return Boolean.FALSE;
        }

        @Override
        public final void onPostExecute(Object object) {
            // The result is cast to Boolean, so LogoUtils.saveBitmapToPath must return a Boolean
            // here.
            Boolean isBitmap = (Boolean) object;
            super.onPostExecute(isBitmap);

            // Every finished task counts, failed or not, so the count can reach the size of
            // itemMap even when some stickers were never added.
            loadedCount++;
            if (itemMap.size() == loadedCount) {
                allImagesLoaded = true;
            }

            if (isBitmap) {
                TextStickerView stickerView = new TextStickerView(Logo_PosterMAKERActivity.this);
                canvasLayout.addView(stickerView);
                // The view is attached to canvasLayout before it is sized and positioned, but its
                // parent size is read from canvasLayout3.
                stickerView.setCanvasSize(canvasWidth2, canvasHeight);
                float width = canvasLayout3.getWidth();
                float height = canvasLayout3.getHeight();
                stickerView.parentWidth = width;
                stickerView.parentHeight = height;
                stickerView.set_STView_ComponentInfo((StickerComponentInfo) sticker_);
                int lastId = ViewIdHolder.lastId;
                stickerView.setId(View.generateViewId());
                stickerView.setPosition(defaultY, defaultX);
                stickerView.touchCallback = Logo_PosterMAKERActivity.this;
                stickerView.enableIcons(false);
            }

            // The dialog closes whenever allImagesLoaded is true. The field starts true, and this
            // method only ever sets it true.
            if (allImagesLoaded) {
                dismissProgressDialog();
            }
        }
    }

    public final class LoadPosterInfoTask extends AsyncTask<String, Void, Boolean> {
        public int ii = 0;
        public final String tag;

        public LoadPosterInfoTask() {
            tag = "1";
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // The dialog cannot be cancelled and is not dismissed in this task, so whatever
            // loading follows has to close it.
            progressDialog = new ProgressDialog(Logo_PosterMAKERActivity.this);
            progressDialog.setMessage(getResources().getString(com.jalnotia.logomaker.app.R.string.plzwait));
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public final Boolean doInBackground(String... temp) {
            // In mode 0 the first argument must be a decimal index into stickerList2; any other
            // mode always loads the first item.
            if (loadMode == 0) {
                ii = Integer.parseInt(temp[0]);
            } else {
                ii = 0;
            }
            // stickerList2 must hold SavedImageItem entries, and the index must be in range.
            SavedImageItem item = (SavedImageItem) stickerList2.get(ii);
            categoryId = item.categoryId;
            currentText = item.text;
            cachedImagePath = item.cachedPath;
            aspectRatioText = item.ratio;
            imagePath = item.imagePath;
            String rotVal = item.angle;
            fontName = item.fontName;
            currentPath = item.path;
            // The item's angle must be an integer string, or parseInt throws.
            defaultAngle = Integer.parseInt(rotVal);
            return Boolean.TRUE;
        }

        @Override
        @Obsolete
        public final void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            String.valueOf(Integer.parseInt(tag));

            String val = ((SavedImageItem) stickerList2.get(ii)).type;

            // Only items of type "USER" are loaded. Any other type leaves the dialog showing.
            if (val.equals("USER")) {
                // A non-zero mode builds the poster from its text, and mode 0 rebuilds it from the
                // cached image path.
                if (loadMode != 0)
                    loadUserPoster(aspectRatioText, currentText, "created");
                else {
                    loadCachedImage(aspectRatioText, cachedImagePath, "created");
                }
            }
        }
    }

    /**
     * The background step only returns a marker. The real work runs in onPostExecute, which clears
     * the canvas and starts LoadPosterTask for categoryId.
     */
    public final class PrepareStickersTask extends AsyncTask<String, Void, Object> {
        @Override
        public final void onPreExecute() {
        }

        @Override
        public final void onPostExecute(Object result) {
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
            return "yes";
        }
    }
}
