package app.listeners;

import app.utils.ToastUtils;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.Toast;

import com.jalnotia.logomaker.app.R;
import com.jalnotia.logomaker.app.activity.Logo_PosterMAKERActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.imaging.BitmapUtils;

/**
 * Shared callback holding three captured values. Depending on the interface it is used
 * through, it reports a consent request error, loads the built-in PNG background and
 * prepares the poster for saving, or forwards an event to the player's listener.
 */
public final class PosterSaveTask implements ToastUtils.AdCallback, com.applovin.exoplayer2.l.p_2.a_2, p9.c_2.a_2 {
    public final Object first;
    public final Object second;
    public final Object third;

    public PosterSaveTask(Object arg1, Object arg2, Object arg3) {
        this.first = arg1;
        this.second = arg2;
        this.third = arg3;
    }

    @Override
    public final void a(p9.e_2 requestConfigurationError) {
        ve.v_2.d info = (ve.v_2.d) this.first;
        ve.v_2 consentRequester = (ve.v_2) this.second;
        kotlin.jvm.functions.Function0 onConsent = (kotlin.jvm.functions.Function0) this.third;
        int unused = ve.v_2.h;
        int errorCode = requestConfigurationError.a;
        String errorMessage = requestConfigurationError.b;
        timber.log.Timber.tag("v").e("Consent info request error: " + errorCode + " -  " + errorMessage);
        info.a = new ve.v_2.a_2(errorMessage, requestConfigurationError);
        consentRequester.f(info);
        consentRequester.f = false;
        consentRequester.d();
        if (onConsent != null) {
            onConsent.invoke();
        }
    }

    @Override
    public final void onComplete() {
        Logo_PosterMAKERActivity.PngBackgroundClickListener task = (Logo_PosterMAKERActivity.PngBackgroundClickListener) this.first;
        DialogInterface progressDialog = (DialogInterface) this.second;
        Bitmap[] backgroundLayoutArr = (Bitmap[]) this.third;
        task.getClass();
        Logo_PosterMAKERActivity logoPosterMAKERActivity = Logo_PosterMAKERActivity.instance;
        Logo_PosterMAKERActivity logoPosterMAKERActivity2 = task.activity;
        Bitmap decodeResource = BitmapFactory.decodeResource(logoPosterMAKERActivity2.getResources(), R.drawable.logo_bg_png_maker);
        StringBuilder pathBuilder = new StringBuilder();
        pathBuilder.append(logoPosterMAKERActivity2.getCacheDir().toString());
        String path = pathBuilder.append(File.separator).append("temppngmaker.png").toString();
        boolean succeeded = false;
        try {
            File file = new File(path);
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                decodeResource.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.flush();
            }
            logoPosterMAKERActivity2.isCropping = true;
            Uri fromFile = Uri.fromFile(file);
            logoPosterMAKERActivity2.backgroundLayout.setVisibility(8);
            logoPosterMAKERActivity2.hintText.setVisibility(0);
            if (logoPosterMAKERActivity2.getSupportFragmentManager().getBackStackEntryCount() >= 1) {
                logoPosterMAKERActivity2.getSupportFragmentManager().popBackStack();
            }
            if (fromFile != null) {
                // Only counts as done when the background image was actually decoded and added
                boolean imageAdded = true;
                if (logoPosterMAKERActivity2.isCropping) {
                    logoPosterMAKERActivity2.imageLoaded = false;
                    logoPosterMAKERActivity2.getClass();
                    logoPosterMAKERActivity2.imagePath = "Temp_Path";
                    logoPosterMAKERActivity2.fontName = "";
                    try {
                        if (logoPosterMAKERActivity2.stickerPanel.getVisibility() == 8) {
                            logoPosterMAKERActivity2.stickerPanel.setVisibility(0);
                            logoPosterMAKERActivity2.stickerPanel.startAnimation(logoPosterMAKERActivity2.slideOutAnimation);
                        }
                        Bitmap bitmap = BitmapUtils.decodeScaledBitmap(
                            fromFile,
                            logoPosterMAKERActivity2,
                            (int) Math.max(logoPosterMAKERActivity2.canvasWidth2, logoPosterMAKERActivity2.canvasHeight)
                        );
                        if (bitmap != null) {
                            logoPosterMAKERActivity2.processAndAddImage(logoPosterMAKERActivity2.aspectRatioText, logoPosterMAKERActivity2.imagePath, bitmap, "nonCreated");
                        } else {
                            imageAdded = false;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        imageAdded = false;
                    }
                }
                if (imageAdded) {
                    logoPosterMAKERActivity2.isCropping = false;
                    succeeded = true;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (succeeded) {
            Logo_PosterMAKERActivity.hideSidePanel();
            logoPosterMAKERActivity2.centerScrollView();
            logoPosterMAKERActivity2.effectPanel.setVisibility(8);
            logoPosterMAKERActivity2.bottomPanelLayout.setVisibility(8);
            logoPosterMAKERActivity2.backgroundLayout.setVisibility(8);
            logoPosterMAKERActivity2.alignPanelLayout.setVisibility(8);
            logoPosterMAKERActivity2.categoryPanel.setVisibility(8);
            logoPosterMAKERActivity2.deselectAllLayers();
            if (logoPosterMAKERActivity2.stickerPanel.getVisibility() == 0) {
                logoPosterMAKERActivity2.stickerPanel.startAnimation(logoPosterMAKERActivity2.slideInAnimation);
                logoPosterMAKERActivity2.stickerPanel.setVisibility(8);
            }
            if (logoPosterMAKERActivity2.alignPanelLayout.getVisibility() == 0) {
                logoPosterMAKERActivity2.alignPanelLayout.startAnimation(logoPosterMAKERActivity2.slideInAnimation);
                logoPosterMAKERActivity2.alignPanelLayout.setVisibility(8);
            }
            if (logoPosterMAKERActivity2.bottomPanelLayout.getVisibility() == 0) {
                logoPosterMAKERActivity2.bottomPanelLayout.startAnimation(logoPosterMAKERActivity2.slideInAnimation);
                logoPosterMAKERActivity2.bottomPanelLayout.setVisibility(8);
            }
            logoPosterMAKERActivity2.gridLineSeparator.setVisibility(8);
            Logo_PosterMAKERActivity.backgroundBitmap = Logo_PosterMAKERActivity.captureLayout(logoPosterMAKERActivity2.canvasLayout3);
            logoPosterMAKERActivity2.canvasLayout2.setVisibility(0);
            logoPosterMAKERActivity2.canvasLayout2.setDrawingCacheEnabled(true);
            backgroundLayoutArr[0] = Bitmap.createBitmap(logoPosterMAKERActivity2.canvasLayout2.getDrawingCache());
            logoPosterMAKERActivity2.canvasLayout2.setDrawingCacheEnabled(false);
            logoPosterMAKERActivity2.canvasLayout2.setVisibility(4);
            if (Logo_PosterMAKERActivity.isNotProUser()) {
                Logo_PosterMAKERActivity.backgroundBitmap = BitmapUtils.mergeBitmaps(Logo_PosterMAKERActivity.backgroundBitmap, backgroundLayoutArr[0]);
            }
            logoPosterMAKERActivity2.requestStoragePermissions();
            progressDialog.dismiss();
        } else {
            progressDialog.dismiss();
            Toast.makeText(logoPosterMAKERActivity2, com.jalnotia.logomaker.app.R.string.unexpected_error_try_again, 0).show();
        }
    }

    @Override
    public final void invoke(Object obj) {
        com.applovin.exoplayer2.h.m_2 thirdValue = (com.applovin.exoplayer2.h.m_2) this.third;
        Object firstValue = this.first;
        Object secondValue = this.second;
        com.applovin.exoplayer2.a.a_2.J(
            (com.applovin.exoplayer2.a.b_2.a_2) firstValue,
            (com.applovin.exoplayer2.h.j_2) secondValue,
            thirdValue,
            (com.applovin.exoplayer2.a.b_2) obj
        );
    }
}
