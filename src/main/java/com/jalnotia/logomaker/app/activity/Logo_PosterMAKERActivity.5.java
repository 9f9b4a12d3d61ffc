package com.jalnotia.logomaker.app.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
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
import android.widget.Toast;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.jalnotia.logomaker.app.R;
import com.jalnotia.logomaker.app.custom_view.Logo_Grid_Line_Saparator;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.model.AspectRatio;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import app.designs.BackgroundAdapter;
import app.logo.poster.LogoUtils;
import common.ViewIds;
import app.ui.EditingFragment;
import graphics.BitmapUtils;
import listeners.ColorChangeListener;
import stickers.StickerView;
import texts.TextInfo;
import app.sticker.TextStickerView;

import uz.shift.colorpicker.LineColorPicker;

/**
 * Editing screen for the logo canvas. It handles clicks, seek bars and colour changes, and touch
 * callbacks from both image stickers and text stickers.
 */
public class Logo_PosterMAKERActivity extends Logo_ShapeActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, ColorChangeListener, StickerView.TouchCallback, TextStickerView.TouchCallback {
    public static ImageView previewImage;
    public static FrameLayout containerLayout;
    public static RelativeLayout canvasLayout;
    public LinearLayout backgroundLayout;
    public LinearLayout bottomMenuLayout;
    public LinearLayout alignPanelLayout;
    public LinearLayout categoryPanel;
    public LinearLayout dragHintPanel;
    public Animation slideInAnimation;
    public Animation slideOutAnimation;
    public TextView headerText;
    public SeekBar hueSeekBar;
    public TextView hintText;
    public ImageView backgroundImage;
    public BackgroundAdapter backgroundSelector;
    public String selectedCategory;
    public String selectedItemName;
    public LinearLayout layersLayout;
    public int selectedIndex;
    public SeekBar alphaSeekBar;
    public SeekBar textOpacitySeekBar;
    public RelativeLayout canvasContainer;
    public File outputFile;
    public String imageCategory;
    public RelativeLayout canvasFrameLayout;
    public RelativeLayout toolbarLayout;
    public SeekBar textSizeSeekBar;
    public RelativeLayout imageOptionsLayout;
    public RelativeLayout footerLayout;
    public Logo_Grid_Line_Saparator gridLineSeparator;
    public SharedPreferences preferences;
    public SeekBar shadowSeekBar;
    public RelativeLayout stickerPanel;
    public LineColorPicker colorPicker;
    public String imagePath;
    public SeekBar bgAlphaSeekBar;
    public RelativeLayout effectPanel;
    public LineColorPicker stickerColorPicker;
    public String imageSource;
    public RelativeLayout overlayLayout;
    public RelativeLayout addStickerLayout;
    public float canvasWidth;
    public LinearLayout toolsLayout;
    public float canvasHeight;
    public RelativeLayout mainLayout;
    public ScrollView toolScrollView;
    public View controller;
    public ImageButton closeButton;
    /**
     * Weak references, so this list does not keep the editing fragments alive.
     */
    public final ArrayList fragmentRefs = new ArrayList<>();
    public int lastSelection = 0;
    public int actionState = 0;
    public int defaultOpacity = 100;
    public int defaultColor = Color.parseColor("#ffffff");
    public int bgAlphaValue = 0;
    /**
     * "0" means the text has no background drawable.
     */
    public String bgDrawableName = "0";
    public boolean isEditingMode = false;
    public View selectedView = null;
    public String defaultFontPath = "";
    public boolean isCropping;
    public int selectedAction;
    public boolean isImage;
    public int stickerColor;
    /**
     * Request code used when returning from the all-files-access settings screen.
     */
    private final int REQUEST_EXTERNAL_STORAGE_PERMISSION = 2000;

    // Hides the sticker and text panels and brings the bottom menu back.
    public final void closeEditingPanels() {
        centerScrollView();
        // Visibility 0 is View.VISIBLE and 8 is View.GONE throughout this class.
        if (stickerPanel.getVisibility() == 0) {
            stickerPanel.startAnimation(slideInAnimation);
            stickerPanel.setVisibility(8);
        }
        if (effectPanel.getVisibility() == 0) {
            effectPanel.startAnimation(slideInAnimation);
            effectPanel.setVisibility(8);
        }
        // Image options come back only when the selection was an image.
        if (isImage) {
            imageOptionsLayout.setVisibility(0);
        }
        // The bottom menu slides in only when it was hidden, so the animation is not replayed on a
        // visible menu.
        if (bottomMenuLayout.getVisibility() == 8) {
            bottomMenuLayout.clearAnimation();
            effectPanel.clearAnimation();
            bottomMenuLayout.setVisibility(0);
            bottomMenuLayout.startAnimation(slideOutAnimation);
        }
        // Cancels the slide animations started above, so each panel ends in its final state.
        stickerPanel.clearAnimation();
        effectPanel.clearAnimation();
        deselectAllLayers();
        refreshLayerState();
    }

    /**
     * Syncs the panels and controls with the layer just touched. Text values are also copied into
     * the default fields, so later edits start from this layer.
     */
    public final void updateSelectionControls(View view, String action) {
        controller = view;
        // Only the "hideboder" action clears the borders of the other layers first.
        if (action.equals("hideboder")) {
            deselectAllLayers();
        }
        selectedAction = 0;
        actionState = 0;
        controller = view;
        refreshLayerState();
        // Both sticker branches hide the align, effect and sticker panels before loading values.
        if (view instanceof StickerView) {
            alignPanelLayout.setVisibility(8);
            effectPanel.setVisibility(8);
            stickerPanel.setVisibility(8);
            StickerView selectedSticker = (StickerView) view;
            int color = stickerColor = selectedSticker.getSTColor();
            stickerColorPicker.setSelectedColor(color);
            alphaSeekBar.setProgress(selectedSticker.getSTAlphaProg());
            hueSeekBar.setProgress(selectedSticker.get_sticker_HueProg());
        }
        if (view instanceof TextStickerView) {
            alignPanelLayout.setVisibility(8);
            stickerPanel.setVisibility(8);
            effectPanel.setVisibility(8);
            TextStickerView textStickerSelected = (TextStickerView) view;
            int color = defaultColor = textStickerSelected.getTVTextColor();
            colorPicker.setSelectedColor(color);
            defaultFontPath = textStickerSelected.getTextFontName();
            textStickerSelected.getTVTextColor();
            lastSelection = textStickerSelected.getTVTextShadowProg();
            defaultOpacity = textStickerSelected.getTVTextAlpha();
            bgDrawableName = textStickerSelected.getTVBgDrawable();
            bgAlphaValue = textStickerSelected.getTVBgAlpha();
            view.getRotation();
            textStickerSelected.getTVBgColor();
            // 500 marks that no text background is selected
            if (bgDrawableName.equals("0") || bgAlphaValue == 0) {
                backgroundSelector.setSelectedPosition(500);
            } else {
                // Background drawable names carry their list position after the "btxt" prefix, so
                // "btxt7" selects position 7. A name whose remainder is not an integer makes
                // parseInt throw NumberFormatException.
                int position = Integer.parseInt(bgDrawableName.replace("btxt", ""));
                backgroundSelector.setSelectedPosition(position);
            }
            // Seek bars are set after the fields, so they show the selected text's values.
            textOpacitySeekBar.setProgress(defaultOpacity);
            shadowSeekBar.setProgress(lastSelection);
            bgAlphaSeekBar.setProgress(bgAlphaValue);
        }
        // The grid separator is shown once any layer is selected.
        if (gridLineSeparator.getVisibility() == 8) {
            gridLineSeparator.setVisibility(0);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Integer selectedByDefault = 0;
        // This check comes before the result-code check, so the toast shows whatever result code
        // the settings screen returns. isExternalStorageManager exists only from API 30.
        if (requestCode == REQUEST_EXTERNAL_STORAGE_PERMISSION && Build.VERSION.SDK_INT >= 30) {
            Toast.makeText(getApplicationContext(), Environment.isExternalStorageManager() ? getString(R.string.permission_allowed) : getString(R.string.please_allow_permission), 0).show();
        }
        // -1 is Activity.RESULT_OK. If the text editor is cancelled, isEditingMode is cleared so
        // the next text result adds a new view instead of replacing the last one.
        if (resultCode != -1) {
            if (requestCode == 808) {
                isEditingMode = false;
            }
            return;
        }
        stickerPanel.setVisibility(8);
        // Requests 805, 4 and 808 skip this check. Every other successful request without an
        // intent shows the picUpImg message and stops here.
        if (data == null && requestCode != 805 && requestCode != 4 && requestCode != 808) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Dialog);
            builder.setMessage(LogoUtils.getLocalizedString(this, R.string.picUpImg))
                    .setPositiveButton(LogoUtils.getLocalizedString(this, R.string.ok), new DismissDialogListener())
                    .create().show();
            return;
        }
        // Builds the text layer from the editor's extras. A missing width or height defaults to
        // 200 dp.
        if (requestCode == 808) {
            Bundle bundle = data.getExtras();
            TextInfo textInfo = new TextInfo();
            textInfo.x = bundle.getFloat("X", 0.0f);
            textInfo.y = bundle.getFloat("Y", 0.0f);
            textInfo.width = bundle.getInt("wi", BitmapUtils.dpToPx(this, 200.0f));
            textInfo.height = bundle.getInt("he", BitmapUtils.dpToPx(this, 200.0f));
            textInfo.text = bundle.getString("text", "");
            textInfo.fontName = bundle.getString("font_Name", "");
            textInfo.textColor = bundle.getInt("textColor", Color.parseColor("#4149b6"));
            textInfo.textAlpha = bundle.getInt("textAlpha", 100);
            textInfo.shadowColor = bundle.getInt("textShadowColor", Color.parseColor("#7641b6"));
            textInfo.shadowProg = bundle.getInt("textShadowProg", 5);
            textInfo.bgColor = bundle.getInt("backgroundColor", 0);
            textInfo.bgDrawable = bundle.getString("backgroundDrawable", "0");
            textInfo.bgAlpha = bundle.getInt("backgroundAlpha", 255);
            textInfo.rotation = bundle.getFloat("anim_rotation", 0.0f);
            textInfo.fieldTwo = bundle.getString("field_two", "");
            Log.e("double tab 22", bundle.getFloat("X", 0.0f) + " ," + bundle.getFloat("Y", 0.0f));
            defaultFontPath = bundle.getString("font_Name", "");
            bundle.getInt("textColor", Color.parseColor("#4149b6"));
            bundle.getInt("textShadowColor", Color.parseColor("#7641b6"));
            lastSelection = bundle.getInt("textShadowProg", 0);
            defaultOpacity = bundle.getInt("textAlpha", 100);
            bgDrawableName = bundle.getString("backgroundDrawable", "0");
            bgAlphaValue = bundle.getInt("backgroundAlpha", 255);
            bundle.getFloat("anim_rotation", 0.0f);
            bundle.getInt("backgroundColor", 0);
            // The edited text must still be the last child of canvasLayout when this result
            // arrives. Any view added to the canvas while the editor is open breaks the cast below
            // with a ClassCastException.
            if (isEditingMode) {
                // The text being edited is the last child of the canvas
                RelativeLayout relativeLayout = canvasLayout;
                ((TextStickerView) relativeLayout.getChildAt(relativeLayout.getChildCount() - 1)).setTextInfo(textInfo);
                RelativeLayout relativeLayout2 = canvasLayout;
                ((TextStickerView) relativeLayout2.getChildAt(relativeLayout2.getChildCount() - 1)).setBorderVisibility(true);
                isEditingMode = false;
            } else {
                // A new text starts at full opacity, no shadow and a fully opaque background. The
                // seek bars are reset to match.
                textOpacitySeekBar.setProgress(100);
                shadowSeekBar.setProgress(0);
                bgAlphaSeekBar.setProgress(255);
                TextStickerView tv = new TextStickerView(this);
                canvasLayout.addView(tv);
                tv.setTVFromAddText(true);
                tv.setTextInfo(textInfo);
                float width = canvasContainer.getWidth();
                float height = canvasContainer.getHeight();
                // The canvas container size is passed in as the text's parent bounds.
                tv.parentWidth = width;
                tv.parentHeight = height;
                int lastId = ViewIds.lastId;
                // generateViewId gives each added text an id not used by other generated views.
                tv.setId(View.generateViewId());
                tv.setOnTV_TouchCallbackListener(this);
                tv.setBorderVisibility(true);
            }
            // The text controls slide in after a text is added or edited.
            if (effectPanel.getVisibility() == 8) {
                effectPanel.setVisibility(0);
                effectPanel.startAnimation(slideOutAnimation);
            }
        }
        if (requestCode == 807) {
            try {
                hintText.setVisibility(0);
                long timeCurrent = System.currentTimeMillis();
                // The timestamp gives each crop its own file in the cache directory, so an earlier
                // crop is never overwritten.
                Uri destinationUri = Uri.fromFile(new File(getCacheDir(), "SampleCropImage" + timeCurrent + ".png"));
                Log.e("downaload", "====" + data.getData().getPath());
                Log.e("downaload", "====" + destinationUri.getPath());
                Bundle options = new Bundle();
                options.putInt("com.yalantis.ucrop.ToolbarColor", getResources().getColor(R.color.colorPrimary));
                // Eight ratio presets, with free-style cropping also allowed below.
                AspectRatio[] ratio = new AspectRatio[]{new AspectRatio("1:1", 1.0f, 1.0f), new AspectRatio("3:2", 3.0f, 2.0f), new AspectRatio("2:3", 2.0f, 3.0f), new AspectRatio("4:3", 4.0f, 3.0f), new AspectRatio("3:4", 3.0f, 4.0f), new AspectRatio("16:9", 16.0f, 9.0f), new AspectRatio("5:4", 5.0f, 4.0f), new AspectRatio("4:5", 4.0f, 5.0f)};
                if (ratio.length < 0) {
                    throw new IllegalArgumentException(String.format(Locale.US, "Index [selectedByDefault = %d] cannot be higher than aspect ratio options count [count = %d].", selectedByDefault, Integer.valueOf(ratio.length)));
                }
                // Index 0 in the list below, so 1:1 is preselected.
                options.putInt("com.yalantis.ucrop.AspectRatioSelectedByDefault", 0);
                options.putParcelableArrayList("com.yalantis.ucrop.AspectRatioOptions", new ArrayList<>(Arrays.asList(ratio)));
                options.putBoolean("com.yalantis.ucrop.FreeStyleCrop", true);
                // Cropped output is written as PNG.
                options.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.PNG.name());
                Uri selectedUri = data.getData();
                Intent intent = new Intent();
                Bundle bundle2 = new Bundle();
                bundle2.putParcelable("com.yalantis.ucrop.InputUri", selectedUri);
                bundle2.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri);
                bundle2.putAll(options);
                intent.setClass(this, UCropActivity.class);
                intent.putExtras(bundle2);
                // The crop result comes back to this method as request 69.
                startActivityForResult(intent, 69);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        if (requestCode == 805) {
            try {
                hintText.setVisibility(0);
                long timeCurrent2 = System.currentTimeMillis();
                Uri destinationUri = Uri.fromFile(new File(getCacheDir(), "SampleCropImage" + timeCurrent2 + ".png"));
                Log.e("downaload", "====" + destinationUri.getPath());
                Bundle options2 = new Bundle();
                options2.putInt("com.yalantis.ucrop.ToolbarColor", getResources().getColor(R.color.colorPrimary));
                AspectRatio[] ratio2 = new AspectRatio[]{new AspectRatio("1:1", 1.0f, 1.0f), new AspectRatio("3:2", 3.0f, 2.0f), new AspectRatio("2:3", 2.0f, 3.0f), new AspectRatio("4:3", 4.0f, 3.0f), new AspectRatio("3:4", 3.0f, 4.0f), new AspectRatio("16:9", 16.0f, 9.0f), new AspectRatio("5:4", 5.0f, 4.0f), new AspectRatio("4:5", 4.0f, 5.0f)};
                if (ratio2.length < 0) {
                    throw new IllegalArgumentException(String.format(Locale.US, "Index [selectedByDefault = %d] cannot be higher than aspect ratio options count [count = %d].", selectedByDefault, Integer.valueOf(ratio2.length)));
                }
                options2.putInt("com.yalantis.ucrop.AspectRatioSelectedByDefault", 0);
                options2.putParcelableArrayList("com.yalantis.ucrop.AspectRatioOptions", new ArrayList<>(Arrays.asList(ratio2)));
                options2.putBoolean("com.yalantis.ucrop.FreeStyleCrop", true);
                options2.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.PNG.name());
                // The authority must match the FileProvider declared for this package. Request 805
                // reads outputFile instead of the returned intent, so it works without data.
                Uri selectedUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", outputFile);
                Intent intent = new Intent();
                Bundle bundle2 = new Bundle();
                bundle2.putParcelable("com.yalantis.ucrop.InputUri", selectedUri);
                bundle2.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri);
                bundle2.putAll(options2);
                intent.setClass(this, UCropActivity.class);
                intent.putExtras(bundle2);
                startActivityForResult(intent, 69);
            } catch (Exception e12) {
                e12.printStackTrace();
            }
        }
        // Background image: hide the background panel, then scale the picked image to the current
        // background size. canvasWidth and canvasHeight are updated here first.
        if (requestCode == 809) {
            try {
                if (backgroundLayout.getVisibility() == 0) {
                    backgroundLayout.startAnimation(slideInAnimation);
                    backgroundLayout.setVisibility(8);
                }
                hintText.setVisibility(0);
                canvasWidth = (float) backgroundImage.getWidth();
                canvasHeight = (float) backgroundImage.getHeight();
                Bitmap cachedBitmap = LogoUtils.selectedBitmap = BitmapUtils.fitBitmap(LogoUtils.loadScaledBitmap(this, data.getData(), canvasWidth, canvasHeight), (int) canvasHeight, (int) canvasWidth);
                isImage = false;
                imagePath = "Temp_Path";
                imageCategory = "";
                // setCanvasBitmap runs last, so a failed load leaves the canvas background
                // unchanged.
                setCanvasBitmap("nonCreated", cachedBitmap);
            } catch (Exception e4) {
                e4.printStackTrace();
            }
        }
        if (resultCode == -1 && requestCode == 69) {
            backgroundLayout.setVisibility(8);
            hintText.setVisibility(0);
            if (getSupportFragmentManager().getBackStackEntryCount() >= 1) {
                getSupportFragmentManager().R();
            }
            Uri croppedUri = (Uri) data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
            if (croppedUri != null) {
                // isCropping decides the target. When true, the crop goes straight onto the
                // canvas. Otherwise it opens in EditingFragment.
                if (isCropping) {
                    isImage = false;
                    imagePath = "Temp_Path";
                    imageCategory = "";
                    try {
                        if (bottomMenuLayout.getVisibility() == 8) {
                            bottomMenuLayout.setVisibility(0);
                            bottomMenuLayout.startAnimation(slideOutAnimation);
                        }
                        // Decode at the larger of the canvas sides
                        int maxSide = (int) (canvasWidth > canvasHeight ? canvasWidth : canvasHeight);
                        processAndAddImage(imageSource, imagePath, BitmapUtils.decodeUriBitmap(croppedUri, this, maxSide), "nonCreated");
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                } else {
                    // Replaces any fragment tagged "editing_frgm". The new one receives the
                    // cropped Uri as a string under "uri".
                    FragmentManager fragManager = getSupportFragmentManager();
                    androidx.fragment.app.a_2 ft = new androidx.fragment.app.a_2(fragManager);
                    EditingFragment editingFragment1 = (EditingFragment) fragManager.findFragmentByTag("editing_frgm");
                    if (editingFragment1 != null) {
                        ft.l(editingFragment1);
                    }
                    Fragment editingFragment = new EditingFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("uri", croppedUri.toString());
                    editingFragment.setArguments(bundle2);
                    fragmentRefs.add(new WeakReference(editingFragment));
                    ft.d(R.id.frameContainerEditing, editingFragment, "editing_frgm", 1);
                    ft.c("editing_frgm");
                    try {
                        ft.h();
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }
                // Reset only when uCrop returned an output Uri.
                isCropping = false;
            }
        } else if (resultCode == 96) {
            Throwable cropError = (Throwable) data.getSerializableExtra("com.yalantis.ucrop.Error");
        }
        // Uses LogoUtils.selectedBitmap resized to the last stored canvasWidth and canvasHeight.
        if (requestCode == 4) {
            if (data != null) {
                data.getExtras();
            }
            isImage = false;
            imageSource = "";
            imagePath = "Temp_Path";
            imageCategory = "";
            setCanvasBitmap("nonCreated", BitmapUtils.resizeBitmap(LogoUtils.selectedBitmap, (int) canvasWidth, (int) canvasHeight));
        }
    }

    /**
     * Back closes one thing per press, in this priority: the fragment back stack, the drag hint,
     * the category panel, the bottom menu, the align panel, the background panel, then the
     * container. Only when none applies is the exit dialog shown.
     */
    @Override
    public final void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() >= 1) {
            getSupportFragmentManager().R();
        } else {
            // With the effect panel open, only a visible drag hint is handled. Otherwise back
            // falls through to the exit dialog.
            if (effectPanel.getVisibility() == 0) {
                if (dragHintPanel.getVisibility() == 0) {
                    startDragHintAnimation();
                    centerScrollView();
                    return;
                }
            } else if (stickerPanel.getVisibility() != 0) {
                if (categoryPanel.getVisibility() == 0) {
                    categoryPanel.setVisibility(8);
                    hintText.setVisibility(0);
                    addStickerLayout.setBackgroundResource(R.drawable.logo_bg_trans);
                    previewImage.setVisibility(0);
                    return;
                }
                View view;
                if (bottomMenuLayout.getVisibility() == 0) {
                    Log.e("onBackPressed", "==1==");
                    bottomMenuLayout.startAnimation(slideInAnimation);
                    view = bottomMenuLayout;
                    view.setVisibility(8);
                    return;
                }
                if (alignPanelLayout.getVisibility() == 0) {
                    Log.e("onBackPressed", "==2==");
                    alignPanelLayout.startAnimation(slideInAnimation);
                    view = alignPanelLayout;
                    view.setVisibility(8);
                    return;
                }
                if (backgroundLayout.getVisibility() == 0) {
                    Log.e("onBackPressed", "==3==");
                    hintText.setVisibility(0);
                    backgroundLayout.startAnimation(slideInAnimation);
                    view = backgroundLayout;
                    view.setVisibility(8);
                    return;
                }
                if (containerLayout.getVisibility() == 0) {
                    hintText.setVisibility(0);
                    // Slides the container left by its full right edge over 200 ms. The hide runs
                    // after the same 200 ms, so it happens once the slide ends.
                    containerLayout.animate().translationX(-containerLayout.getRight()).setDuration(200L).setInterpolator(new AccelerateInterpolator()).start();
                    new Handler().postDelayed(new HideContainerRunnable(), 200L);
                    return;
                }
            } else if (bottomMenuLayout.getVisibility() == 0) {
                hideStickerPanel();
                centerScrollView();
                return;
            }
            showExitDialog();
        }
    }
}
