package com.jalnotia.logomaker.app.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.preference.p_2;
import com.jalnotia.logomaker.app.R;
import com.jalnotia.logomaker.app.custom_view.Logo_Grid_Line_Saparator;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import app.listeners.BitmapRequestListener;
import app.listeners.SaveOnDismissListener;
import actions.SaveProgressTask;
import app.listeners.StickerDragRunnable;
import app.listeners.StickerDragRunnableAlt;
import app.utils.ToastUtils;
import h4.e_2;
import home.HomeFragment;
import listeners.ColorChangeListener;
import model.StickerComponentInfo;
import sticker.CropTransformation;
import sticker.StickerView;
import app.logo.poster.LogoUtils;
import app.sticker.TextStickerView;
import utils.BitmapUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import l3.i_2;

public class Logo_PosterMAKERActivity extends Logo_ShapeActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, ColorChangeListener, StickerView.TouchCallback, TextStickerView.TouchCallback {
    public static Logo_PosterMAKERActivity instance;
    public static RelativeLayout canvasLayout;
    public TextView effectTab;
    public TextView fontsStyleTab;
    public LinearLayout stickerPanel;
    public TextView fontLabelH;
    public TextView fontLabelI;
    public TextView backgroundControlTab;
    public LinearLayout effectPanel;
    public LinearLayout categoryPanel;
    public TextView fontsCurveTab;
    public TextView caption1;
    public LinearLayout dragHintPanel;
    public TextView caption2;
    public TextView caption3;
    public TextView caption4;
    public TextView caption5;
    public TextView fontLabelR;
    public Animation slideInAnimation;
    public TextView caption6;
    public Animation slideOutAnimation;
    public TextView caption7;
    public SeekBar hueSeekBar;
    public String backgroundType;
    public String backgroundTag;
    public LinearLayout canvasLayout2;
    public ProgressDialog progressDialog;
    public Handler uiHandler;
    public ImageButton upDownButton;
    public int savedRotation;
    public int canvasWidth;
    public int adjustedScrollHeight;
    public SeekBar alphaSeekBar;
    public SeekBar rotationSeekBar;
    public RelativeLayout editorLayout;
    public RelativeLayout colorLayout;
    public SeekBar spacingSeekBar;
    public SeekBar opacitySeekBar;
    public SeekBar sizeSeekBar;
    public String ratioIndex;
    public RelativeLayout blendLayout;
    public SeekBar blurSeekBar;
    public Logo_Grid_Line_Saparator gridLineSeparator;
    public SharedPreferences preferences;
    public RelativeLayout bottomPanelLayout;
    public String imagePath;
    public RelativeLayout alignPanelLayout;
    public RelativeLayout backgroundLayout;
    public RelativeLayout addStickerLayout;
    public float canvasWidth2;
    public float canvasHeight;
    public RelativeLayout containerLayout;
    public LinearLayout optionsLayout;
    public ScrollView scrollContainer;
    public View divider;
    public ArrayList stickerList = new ArrayList<>();
    public int selectedPosition = 0;
    public int previousPosition = 0;
    public View selectedView = null;
    public String currentText = "";
    public float canvasScale;
    public final BitmapFactory.Options bitmapOptions;
    public String[] assetNames;
    public String cachedImagePath;
    public float scrollBaseY;

    public final void addStickerFromBitmap(Bitmap bitmap, String resName, String stickerPath) {
        if (this.bottomPanelLayout.getVisibility() == View.GONE) {
            this.bottomPanelLayout.setVisibility(View.VISIBLE);
            this.bottomPanelLayout.startAnimation(this.slideOutAnimation);
        }
        // backgroundType must be non-null here because equals is called on it. Only "white" gets
        // the colour layout; every other value, including "colored", gets the blend layout.
        if (this.backgroundType.equals("white")) {
            this.colorLayout.setVisibility(View.VISIBLE);
            this.blendLayout.setVisibility(View.GONE);
        } else {
            this.colorLayout.setVisibility(View.GONE);
            this.blendLayout.setVisibility(View.VISIBLE);
        }
        // hueProgress is read back from this bar further down, so this reset sets the stored hue
        // of a new sticker, unless prepareStickerControls moves the bar first.
        this.hueSeekBar.setProgress(1);
        prepareStickerControls();
        StickerComponentInfo componentInfo = new StickerComponentInfo();
        // Centres a 140dp square in the editor. With a 1080px-wide editor and 70dp converting to
        // 210px, posX is 540 - 210 = 330.
        componentInfo.posX = this.editorLayout.getWidth() / 2 - BitmapUtils.dpToPx(this, 70.0F);
        componentInfo.posY = this.editorLayout.getHeight() / 2 - BitmapUtils.dpToPx(this, 70.0F);
        componentInfo.width = BitmapUtils.dpToPx(this, 140.0F);
        componentInfo.height = BitmapUtils.dpToPx(this, 140.0F);
        componentInfo.rotation = 0.0F;
        componentInfo.resName = resName;
        componentInfo.bitmap = bitmap;
        String colorType = this.backgroundType;
        if (colorType != null) {
            // When backgroundType is null, the component keeps whatever default colorType it was
            // constructed with.
            componentInfo.colorType = colorType;
        }
        componentInfo.componentType = "STICKER";
        componentInfo.opacity = 255;
        componentInfo.color = 0;
        componentInfo.stickerPath = stickerPath;
        componentInfo.hueProgress = this.hueSeekBar.getProgress();
        componentInfo.xyRotation = "0,0";
        StickerView stickerView = new StickerView(this);
        stickerView.setCanvasSize(this.canvasWidth2, this.canvasHeight);
        float parentWidth = this.editorLayout.getWidth();
        float parentHeight = this.editorLayout.getHeight();
        stickerView.parentWidth = parentWidth;
        stickerView.parentHeight = parentHeight;
        stickerView.setFromAddText(true);
        stickerView.set_STView_ComponentInfo(componentInfo);
        stickerView.setId(View.generateViewId());
        // Bounds are computed after the component info is set, so they use the size and position
        // assigned above.
        stickerView.touchBounds = stickerView.computeBounds(true);
        canvasLayout.addView(stickerView);
        stickerView.touchCallback = this;
        stickerView.setBorderVisibility(true);
    }

    public final void openGalleryPicker() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction("android.intent.action.GET_CONTENT");
        ToastUtils.beforeExternalActivity();
        // Request code 809 is what identifies this chooser's result when it comes back to the
        // activity.
        startActivityForResult(Intent.createChooser(intent, getString(R.string.select_picture)), 809);
    }

    public final void requestGalleryPermissions() {
        Log.e("Akash", "onClick: 20");
        if (Build.VERSION.SDK_INT >= 33) {
            // From API 33 the media read permissions are requested. Older versions ask for
            // WRITE_EXTERNAL_STORAGE instead.
            Dexter.withActivity(this).withPermissions("android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO").withListener(new MultiplePermissionsListener() {
                @Override
                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                    // Continues straight to the system prompt without showing any rationale first.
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

    public final void requestCameraPermissions() {
        Log.e("Akash", "onClick: 18");
        if (Build.VERSION.SDK_INT >= 33) {
            // Same permission flow as the gallery request, but a full grant leads to pickImage.
            Dexter.withActivity(this).withPermissions("android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO").withListener(new MultiplePermissionsListener() {
                @Override
                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                    permissionToken.continuePermissionRequest();
                }

                @Override
                public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                        pickImage();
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
                        pickImage();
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

    public final void dismissProgressDialog() {
        ProgressDialog progressDialog = this.progressDialog;
        // The field is cleared only when the dialog was showing. A dialog that was never shown
        // stays referenced.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            this.progressDialog = null;
        }
    }

    public final void showPermissionSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.needs_permissions));
        builder.setMessage(getString(R.string.grant_permissions_in_settings));
        builder.setPositiveButton(getString(R.string.go_to_settings), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
                dialogInterface.cancel();
                ToastUtils.beforeExternalActivity();
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // A "package" URI with this app's name makes the settings screen open on this
                // app's details page.
                Uri fromParts = Uri.fromParts("package", getPackageName(), null);
                intent.setData(fromParts);

                // Request code 101 marks the return from the settings screen.
                startActivityForResult(intent, 101);
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new CancelClickListener());
        builder.show();
    }

    /**
     * Stickers copy their alpha and hue into the seek bars. Every path ends with the bottom panel
     * hidden.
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
                // Posted so the runnable runs after the visibility change and animation start have
                // been queued.
                this.alignPanelLayout.post(new StickerDragRunnable(this, view));
            }
            // A saved rotation of 0 leaves the rotation bar where it already was.
            int savedRotation = this.savedRotation;
            if (savedRotation != 0) {
                this.rotationSeekBar.setProgress(savedRotation);
            }
        }
        if (view instanceof StickerView && this.bottomPanelLayout.getVisibility() == View.GONE) {
            // Prefixing with "" turns a null colour type into the text "null", so a sticker
            // without one falls through to the blend layout instead of throwing.
            if (("" + ((StickerView) view).getSTColorType()).equals("white")) {
                this.colorLayout.setVisibility(View.VISIBLE);
                this.blendLayout.setVisibility(View.GONE);
            } else {
                this.colorLayout.setVisibility(View.GONE);
                this.blendLayout.setVisibility(View.VISIBLE);
            }
            this.bottomPanelLayout.setVisibility(View.VISIBLE);
            this.bottomPanelLayout.startAnimation(this.slideOutAnimation);
            // Posted for the same reason as the align panel runnable, after the bottom panel is
            // made visible.
            this.bottomPanelLayout.post(new StickerDragRunnableAlt(this, view));
        }
        if (this.gridLineSeparator.getVisibility() == View.VISIBLE) {
            this.gridLineSeparator.setVisibility(View.GONE);
        }
        if (this.stickerPanel.getVisibility() == View.GONE) {
            this.stickerPanel.startAnimation(this.slideInAnimation);
            this.stickerPanel.setVisibility(View.GONE);
        }
    }

    public final void loadCachedImage(String orientationOld, String backgroundTypeOld, String orientationNew) {
        this.categoryPanel.setVisibility(View.GONE);
        String cachedPath = this.cachedImagePath;
        // When the cached file is missing, the category panel is still hidden but nothing is
        // loaded. A null cachedImagePath throws in the File constructor.
        if (new File(cachedPath).exists()) {
            l3.j_2 requestManager = l3.c_2.f(getApplicationContext());
            i_2 requestBuilder = new i_2<>(requestManager.c, requestManager, Bitmap.class, requestManager.d);
            requestBuilder.a(l3.j_2.m);
            requestBuilder.j = this.cachedImagePath;
            requestBuilder.m = true;
            e_2 requestOptions = new e_2();
            float width = this.canvasWidth2;
            float height = this.canvasHeight;
            // Load at the larger of the two canvas sides
            int size = (int) (width <= height ? height : width);
            requestBuilder.a(requestOptions.l(size, size).t(true));
            // The three arguments are handed on so the listener can run the same crop and resize
            // path once the bitmap arrives.
            requestBuilder.d(new BitmapRequestListener(this, orientationOld, backgroundTypeOld, orientationNew));
            requestBuilder.g();
        }
    }

    public final void loadImageOrCreate(String orientationOld, String backgroundTypeOld, String orientationNew) {
        this.categoryPanel.setVisibility(View.GONE);
        if (new File(this.imagePath).exists()) {
            try {
                Uri fromFile = Uri.parse(this.imagePath);
                float f = this.canvasWidth2;
                float f2 = this.canvasHeight;
                // Same rule as the cached load: decode against the longer canvas side, e.g. 1920
                // for 1080 x 1920.
                if (!(f > f2)) {
                    f = f2;
                }
                processAndAddImage(orientationOld, backgroundTypeOld, BitmapUtils.decodeSampledBitmap(fromFile, this, (int) f), orientationNew);
                return;
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
        }
        try {
            Bitmap createBitmap;
            // Index 0 means the custom width and height from HomeFragment. Any other index reads a
            // "w:h" entry, so "1080:1920" gives a 1080 x 1920 bitmap.
            if (Integer.parseInt(this.ratioIndex) != 0) {
                String[] split = HomeFragment.ratioSizes[Integer.parseInt(this.ratioIndex)].split(":");
                createBitmap = Bitmap.createBitmap(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Bitmap.Config.ARGB_8888);
            } else {
                createBitmap = Bitmap.createBitmap(Integer.parseInt(HomeFragment.customWidth), Integer.parseInt(HomeFragment.customHeight), Bitmap.Config.ARGB_8888);
            }
            createBitmap.eraseColor(-7650690);
            setCanvasBitmap("nonCreated", createBitmap);
        } catch (NullPointerException e2) {
            e2.printStackTrace();
        }
    }

    public final void showSavingProgress() {
        m2.e_2 progressDialog = new m2.e_2(this, 5);
        int barColor = Color.parseColor("#D81B60");
        m2.c_2 progressHelper = progressDialog.H;
        progressHelper.c = barColor;
        progressHelper.a();
        progressDialog.e(getResources().getString(R.string.plzwait));
        // Not cancelable, so the dialog can only close through the save task dismissing it.
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Saving runs off the UI thread. Any UI work has to return through the dismiss listener.
        new Thread(new SaveProgressTask(this, progressDialog)).start();

        progressDialog.setOnDismissListener(new SaveOnDismissListener(this));
    }

    public final void processAndAddImage(String orientationOld, String backgroundTypeOld, Bitmap bitmap, String orientationNew) {
        Bitmap cropBitmapToAspect;
        String saveType;
        if (!orientationOld.equals("")) {
            if (orientationOld.equals("1:1")) {
                cropBitmapToAspect = cropBitmapToAspect(bitmap, 1, 1);
            } else if (orientationOld.equals("16:9")) {
                cropBitmapToAspect = cropBitmapToAspect(bitmap, 16, 9);
            } else if (orientationOld.equals("9:16")) {
                cropBitmapToAspect = cropBitmapToAspect(bitmap, 9, 16);
            } else if (orientationOld.equals("4:3")) {
                cropBitmapToAspect = cropBitmapToAspect(bitmap, 4, 3);
            } else if (orientationOld.equals("3:4")) {
                cropBitmapToAspect = cropBitmapToAspect(bitmap, 3, 4);
            } else {
                // Any other ratio must be in "w:h" form with integer parts. Text without a colon
                // fails on split[1], and non-numeric parts fail in parseInt.
                String[] split = orientationOld.split(":");
                Log.e("ratioArray", "===" + split.length);
                cropBitmapToAspect = cropBitmapToAspect(bitmap, Integer.parseInt(split[0]), Integer.parseInt(split[1]));
            }
        } else {
            // An empty ratio means the bitmap is only resized, not cropped.
            cropBitmapToAspect = bitmap;
        }
        Bitmap scaledBitmap = BitmapUtils.resizeBitmap(cropBitmapToAspect, (int) canvasWidth2, (int) canvasHeight);
        // A failed resize leaves the current canvas bitmap unchanged.
        if (scaledBitmap == null) {
            return;
        }
        // orientationNew only decides the save type. Texture tiling is applied the same way in
        // both branches.
        if (orientationNew.equals("created")) {
            saveType = "created";
            if (backgroundTypeOld.equals("Texture")) {
                scaledBitmap = LogoUtils.createTiledBitmap(this, scaledBitmap, blurSeekBar);
            }
        } else {
            saveType = "nonCreated";
            if (backgroundTypeOld.equals("Texture")) {
                scaledBitmap = LogoUtils.createTiledBitmap(this, scaledBitmap, blurSeekBar);
            }
        }
        setCanvasBitmap(saveType, scaledBitmap);
    }

    public final void hideStickerPanel() {
        this.upDownButton.animate().setDuration(500L).start();
        this.upDownButton.setBackgroundResource(R.drawable.logo_text_drag_up);
        this.stickerPanel.setVisibility(View.GONE);
        this.bottomPanelLayout.startAnimation(this.slideInAnimation);
        this.bottomPanelLayout.requestLayout();
        this.bottomPanelLayout.postInvalidate();
        // Posted so dragStickerView runs after the layout requested above.
        this.bottomPanelLayout.post(new Runnable() {
            @Override
            public final void run() {
                dragStickerView(Logo_PosterMAKERActivity.this.divider);
            }
        });
    }

    public final void resetScrollPosition() {
        final ScrollView scrollView = this.scrollContainer;
        if (scrollView != null && !p_2.o(instance)) {
            int[] location = new int[2];
            scrollView.getLocationOnScreen(location);
            final float currentY = location[1];
            final float topOffset = BitmapUtils.dpToPx(this, 50.0F);
            // currentY is a screen position in pixels and is compared with 50dp converted to
            // pixels.
            if (currentY != topOffset) {
                scrollView.setY(this.scrollBaseY - BitmapUtils.dpToPx(this, 50.0F));
            }
            // MATCH_PARENT width and WRAP_CONTENT height, centred in the parent with rule 13,
            // CENTER_IN_PARENT.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -2);
            params.addRule(13);
            scrollView.setLayoutParams(params);
            scrollView.postInvalidate();
            scrollView.requestLayout();
            // Re-apply the offset once the new layout has been laid out
            scrollView.post(new Runnable() {
                @Override
                public final void run() {
                    // Uses the currentY captured before the relayout, not a fresh reading.
                    if (currentY != topOffset) {
                        Logo_PosterMAKERActivity activity = Logo_PosterMAKERActivity.this;
                        float targetY = activity.scrollBaseY - BitmapUtils.dpToPx(activity, 50.0F);
                        scrollView.setY(targetY);
                    }
                }
            });
        }
    }

    @Override
    public final void onImageSelected(Uri uri, int left, int top, int right, int bottom, boolean usePath) {
        if (getSupportFragmentManager().getBackStackEntryCount() >= 1) {
            getSupportFragmentManager().R();
        }
        // The path branch sets the background type even when uri is null, although no sticker is
        // added then.
        if (usePath) {
            // Must be set before addStickerFromBitmap, which picks the blend layout and the
            // sticker's colorType from it.
            this.backgroundType = "colored";
            if (uri != null) {
                // A null bitmap is passed, so the sticker is built from the file path alone.
                addStickerFromBitmap(null, "", uri.getPath());
            }
            return;
        }
        l3.j_2 requestManager = l3.c_2.d(this).c(this);
        i_2 load = new i_2<>(requestManager.c, requestManager, Bitmap.class, requestManager.d);
        load.a(l3.j_2.m);
        load.j = uri;
        load.m = true;
        // The crop box is applied as a transformation on the load, so the sticker receives the
        // already-cropped bitmap.
        CropTransformation cropTransform = new CropTransformation(this, left, top, right, bottom);
        load.a(new e_2().v(cropTransform, true));
        load.d(new h4.d<Bitmap>() {
            @Override
            public final boolean b(r3.p_2 loadException) {
                // Guarded so that showErrorDialog still runs if dismissing the dialog throws.
                try {
                    dismissProgressDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                showErrorDialog();
                return false;
            }

            @Override
            public final boolean e(Bitmap bitmap) {
                // Same ordering rule as the path branch: the type is set before the sticker is
                // created.
                backgroundType = "colored";
                addStickerFromBitmap(bitmap, "", "");
                return false;
            }
        });
        load.g();
    }
}
