package com.jalnotia.logomaker.app.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.jalnotia.logomaker.app.R;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import adapter.CategoryAdapter;
import app.utils.ToastUtils;
import fragment.BackgroundListFragment;
import fragment.StickerListFragment;
import listener.OnStickerSelectListener;
import app.sticker.TextStickerView;
import util.BitmapUtils;

/**
 * Hosts the poster editor and receives its clicks, seek bar changes, sticker picks, text sticker
 * callbacks and category picks.
 */
public class Logo_PosterMAKERActivity extends Logo_ShapeActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, OnStickerSelectListener, TextStickerView.StickerCallback, CategoryAdapter.OnCategoryClickListener {
    public static ImageView backgroundImage;
    public TextView labelText;
    public LinearLayout textOptionsLayout;
    public LinearLayout categoryListFrame;
    public LinearLayout stickerOptionsLayout;
    public Animation slideDownAnimation;
    public TextView stickerHintText;
    public ImageView previewImage;
    public String colorType;
    public String category;
    public Handler handler;
    public ImageButton optionsButton;
    public float maxOffset;
    public int scrollOffset;
    public int selectedPosition;
    public File cameraFile;
    public SharedPreferences preferences;
    public RelativeLayout bottomPanel;
    public String aspectRatio;
    public float scrollViewTop;
    public RelativeLayout rl_FrameLayout;
    public ScrollView scrollview;
    public final ArrayList fragmentRefs = new ArrayList<>();
    public int selectedTab = 0;
    public boolean isCropping;

    @Override
    public final void showCategoryList(int type, String color, ArrayList list) {
        androidx.fragment.app.BackStackRecord aVar;
        if (type == 0) {
            androidx.fragment.app.FragmentManager supportFragmentManager = getSupportFragmentManager();
            supportFragmentManager.getClass();
            aVar = new androidx.fragment.app.BackStackRecord(supportFragmentManager);
            // A fragment already under this tag is passed to the transaction before the new one is
            // added. The back stack entry is named after the same tag.
            StickerListFragment stickerListFragment = (StickerListFragment) supportFragmentManager.findFragmentByTag("sticker_list");
            if (stickerListFragment != null) {
                aVar.l(stickerListFragment);
            }
            Fragment stickerListFragment2 = new StickerListFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("data", list);
            bundle.putString("color", color);
            stickerListFragment2.V(bundle);
            // Only weak references are kept, so this list never keeps a closed fragment alive.
            this.fragmentRefs.add(new WeakReference(stickerListFragment2));
            aVar.doAddOp(R.id.frameContainerSticker, stickerListFragment2, "sticker_list", 1);
            aVar.addToBackStack("sticker_list");
            // An exception from the final transaction call is printed and swallowed, so the list
            // simply does not appear.
            try {
                aVar.h();
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        androidx.fragment.app.FragmentManager supportFragmentManager2 = getSupportFragmentManager();
        supportFragmentManager2.getClass();
        aVar = new androidx.fragment.app.BackStackRecord(supportFragmentManager2);
        BackgroundListFragment backgroundListFragment = (BackgroundListFragment) supportFragmentManager2.findFragmentByTag("back_category_frgm_2");
        if (backgroundListFragment != null) {
            aVar.l(backgroundListFragment);
        }
        Fragment backgroundListFragment2 = new BackgroundListFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putParcelableArrayList("data", list);
        backgroundListFragment2.V(bundle2);
        this.fragmentRefs.add(new WeakReference(backgroundListFragment2));
        aVar.doAddOp(R.id.frameContainerBackground, backgroundListFragment2, "back_category_frgm_2", 1);
        aVar.addToBackStack("back_category_frgm_2");
        try {
            aVar.h();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public final void onStickerSelected(int type, String path, String colorType) {
        // 8 is View.GONE and 0 is View.VISIBLE.
        this.categoryListFrame.setVisibility(8);
        backgroundImage.setVisibility(0);
        if (this.bottomPanel.getVisibility() == 0) {
            this.bottomPanel.startAnimation(this.slideDownAnimation);
            this.bottomPanel.setVisibility(8);
        }
        // Type 104 sends the picked image to uCrop. A null path does nothing beyond the panel
        // changes above.
        if (type == 104) {
            if (path != null) {
                this.isCropping = true;
                Uri fromFile = Uri.fromFile(new File(path));
                long currentTimeMillis = System.currentTimeMillis();
                // The timestamp gives every crop its own output file in the cache directory.
                Uri fromFile2 = Uri.fromFile(new File(getCacheDir(), "SampleCropImage" + currentTimeMillis + ".png"));
                // aspect ratio is stored as "width:height"
                String[] split = this.aspectRatio.split(":");
                // With "16:9", X is 16 and Y is 9. A value without a colon or with non-integer
                // parts throws here.
                int parseInt = Integer.parseInt(split[0]);
                int parseInt2 = Integer.parseInt(split[1]);
                Bundle bundle = new Bundle();
                bundle.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.PNG.name());
                bundle.putInt("com.yalantis.ucrop.ToolbarColor", getResources().getColor(R.color.colorPrimary));
                bundle.putInt("com.yalantis.ucrop.UcropColorWidgetActive", getResources().getColor(R.color.colorPrimary));
                // Free-style crop is off, so the crop box stays locked to the aspect ratio.
                bundle.putBoolean("com.yalantis.ucrop.FreeStyleCrop", false);
                Intent intent = new Intent();
                Bundle bundle2 = new Bundle();
                bundle2.putParcelable("com.yalantis.ucrop.InputUri", fromFile);
                bundle2.putParcelable("com.yalantis.ucrop.OutputUri", fromFile2);
                bundle2.putAll(bundle);
                bundle2.putFloat("com.yalantis.ucrop.AspectRatioX", parseInt);
                bundle2.putFloat("com.yalantis.ucrop.AspectRatioY", parseInt2);
                intent.setClass(this, UCropActivity.class);
                intent.putExtras(bundle2);
                // uCrop returns its result under request code 69.
                startActivityForResult(intent, 69);
                return;
            }
            return;
        }
        // For every type other than 104, path must not be null.
        if (!path.equals("")) {
            this.stickerHintText.setVisibility(0);
            // The back stack is touched only when it holds at least one entry.
            if (getSupportFragmentManager().getBackStackEntryCount() >= 1) {
                getSupportFragmentManager().R();
            }
            this.colorType = colorType;
            addStickerFromBitmap(null, "", path);
            return;
        }
        // An empty path selects a built-in set by type; the prefix plus 1 names its first item.
        // For example, type 34 gives "sticker_sale_1".
        String str3;
        if (type == 33) {
            str3 = "sticker_offer_";
        } else if (type == 34) {
            str3 = "sticker_sale_";
        } else if (type == 35) {
            str3 = "sticker_banner_";
        } else if (type == 36) {
            str3 = "sticker_ribbon_";
        } else if (type == 37) {
            str3 = "sticker_sport_";
        } else if (type == 38) {
            str3 = "sticker_birthday_";
        } else if (type == 39) {
            str3 = "sticker_decoration_";
        } else if (type == 40) {
            str3 = "sticker_party_";
        } else if (type == 41) {
            str3 = "sticker_love_";
        } else if (type == 42) {
            str3 = "sticker_music_";
        } else if (type == 43) {
            str3 = "sticker_festival_";
        } else if (type == 44) {
            str3 = "sticker_nature_";
        } else if (type == 45) {
            str3 = "sticker_car_";
        } else if (type == 46) {
            str3 = "sticker_emoji_";
        } else if (type == 47) {
            str3 = "sticker_college_";
        } else if (type == 48) {
            str3 = "sticker_coffe_";
        } else if (type == 49) {
            str3 = "sticker_halloween_";
        } else if (type == 50) {
            // Type 50 uses the "shap" set in white instead of a colored sticker set.
            selectThemeColor("white", "shap" + 1);
            return;
        } else if (type == 51) {
            str3 = "sticker_animal_";
        } else if (type == 52) {
            str3 = "sticker_cartoon_";
        } else {
            // An unknown type only resets the color type and selects nothing.
            this.colorType = "colored";
            return;
        }
        selectThemeColor("colored", str3 + 1);
    }

    public final void opencamera() {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // Every capture writes the same hidden file, so a new photo overwrites the previous one.
        this.cameraFile = new File(Environment.getExternalStorageDirectory(), ".temp.jpg");
        // The authority is the package name plus ".provider"; it must match the FileProvider
        // declared for this app.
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
            boolean z = view instanceof TextStickerView;
            float rotation = view.getRotation();
            int[] iArr2 = new int[2];
            this.scrollview.getLocationOnScreen(iArr2);
            this.scrollViewTop = (float) iArr2[1];
            float x = view.getX();
            // The view's Y is moved into screen coordinates by adding the scroll view's top.
            float y = view.getY() + this.scrollViewTop;
            // The scroll view may shift up by at most its top minus 50 dp.
            this.maxOffset = this.scrollViewTop - BitmapUtils.dpToPx(this, 50.0f);
            Matrix matrix = new Matrix();
            RectF rectF = new RectF(x, y, x + width, y + height);
            // Rotating the rectangle about its center gives the screen bounds of the rotated view.
            // For example, a 100×40 view rotated 90° covers 40×100.
            matrix.postRotate(rotation, (width / 2.0f) + x, (height / 2.0f) + y);
            matrix.mapRect(rectF);
            float max = Math.max(rectF.top, rectF.bottom);
            float scrollY = (float) this.scrollview.getScrollY();
            if (scrollY > 0.0f) {
                max -= scrollY;
            }
            int[] iArr = new int[2];
            (z ? this.textOptionsLayout : this.stickerOptionsLayout).getLocationOnScreen(iArr);
            float f2 = (float) iArr[1];
            // The sticker's bottom is clamped to the bottom of the scroll view.
            if (this.scrollViewTop + ((float) this.scrollview.getHeight()) < max) {
                max = this.scrollViewTop + ((float) this.scrollview.getHeight());
            }
            // Nothing moves unless the sticker's bottom lies below the top of the panel. For
            // example, a bottom of 900 and a panel top of 700 give an offset of 200.
            if (max > f2) {
                this.scrollOffset = (int) (max - f2);
                // A small overlap is handled by moving the scroll view up. A larger one shrinks
                // its height instead.
                if (((float) this.scrollOffset) < this.maxOffset) {
                    this.scrollview.setY((this.scrollViewTop - BitmapUtils.dpToPx(this, 50.0f)) - ((float) this.scrollOffset));
                } else {
                    int currentScrollY = this.scrollview.getScrollY();
                    this.scrollview.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
                    this.scrollview.postInvalidate();
                    this.scrollview.requestLayout();
                    int overlap = (int) ((max - this.maxOffset) - f2);
                    int height2 = this.scrollview.getHeight() - overlap;
                    this.scrollOffset = currentScrollY + overlap;
                    this.scrollview.getLayoutParams().height = height2;
                    this.scrollview.postInvalidate();
                    this.scrollview.requestLayout();
                }
                // This runs after layout: it keeps the scroll view from sitting above the screen
                // top, then opens the options.
                this.scrollview.post(new Runnable() {
                    @Override
                    public final void run() {
                        if (Logo_PosterMAKERActivity.this.scrollview.getY() < 0.0f) {
                            Logo_PosterMAKERActivity.this.scrollview.setY(0.0f);
                        }
                        Logo_PosterMAKERActivity.this.optionsButton.performClick();
                    }
                });
            }
        }
    }
}
