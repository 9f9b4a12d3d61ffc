/*
 * One callback type serves three interfaces, and the meaning of its three captured objects depends
 * on which method is called. The consent-error path records the error on the captured info object,
 * passes it to the captured requester and runs an optional follow-up. The completion path writes
 * the bundled PNG background to a cache file, loads it into the poster canvas and, on success,
 * hides the editing panels, captures the poster and a copy of the second canvas, and then asks for
 * storage permissions. The player path only passes the captured values and the event on to a
 * static method.
 */
package app.listeners;

import app.utils.ToastUtils;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.Toast;
import android.view.View;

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
    /**
     * Each field is cast to a different type in each method, so an instance must be built with the
     * argument types that match the interface it will be used through.
     */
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
        // The code and message are read from the error object only for the log line and for the
        // value stored on info.
        int errorCode = requestConfigurationError.a;
        String errorMessage = requestConfigurationError.b;
        timber.log.Timber.tag("v").e("Consent info request error: " + errorCode + " -  " + errorMessage);
        info.a = new ve.v_2.a_2(errorMessage, requestConfigurationError);
        consentRequester.f(info);
        // f is cleared and d() is called only after the error info has been passed to f(info), and
        // the optional callback runs last.
        consentRequester.f = false;
        consentRequester.d();
        if (onConsent != null) {
            onConsent.invoke();
        }
    }

    @Override
    public final void onComplete() {
        Logo_PosterMAKERActivity.PngBackgroundClickListener listener = (Logo_PosterMAKERActivity.PngBackgroundClickListener) this.first;
        DialogInterface dialog = (DialogInterface) this.second;
        Bitmap[] bitmapHolder = (Bitmap[]) this.third;
        Logo_PosterMAKERActivity activity = listener.activity;
        Bitmap background = BitmapFactory.decodeResource(activity.getResources(), R.drawable.logo_bg_png_maker);
        StringBuilder pathBuilder = new StringBuilder();
        pathBuilder.append(activity.getCacheDir().toString());
        // Always the same cache file name, so each call overwrites the previous temporary PNG.
        String path = pathBuilder.append(File.separator).append("temppngmaker.png").toString();
        boolean succeeded = false;
        try {
            File file = new File(path);
            // try-with-resources closes the stream even if compress or flush throws; that
            // IOException goes to the outer catch and leaves succeeded false.
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                background.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.flush();
            }
            activity.isCropping = true;
            Uri fromFile = Uri.fromFile(file);
            activity.backgroundLayout.setVisibility(View.GONE);
            activity.hintText.setVisibility(View.VISIBLE);
            // A fragment on the back stack is popped so the background picker closes before the
            // image is added.
            if (activity.getSupportFragmentManager().getBackStackEntryCount() >= 1) {
                activity.getSupportFragmentManager().popBackStack();
            }
            if (fromFile != null) {
                // Only counts as done when the background image was actually decoded and added
                boolean imageAdded = true;
                if (activity.isCropping) {
                    activity.imageLoaded = false;
                    activity.imagePath = "Temp_Path";
                    activity.fontName = "";
                    try {
                        if (activity.stickerPanel.getVisibility() == View.GONE) {
                            activity.stickerPanel.setVisibility(View.VISIBLE);
                            activity.stickerPanel.startAnimation(activity.slideOutAnimation);
                        }
                        // The decode target is the larger canvas side, so for a canvas of 1080 by
                        // 1920 the image is scaled against 1920.
                        Bitmap bitmap = BitmapUtils.decodeScaledBitmap(
                            fromFile,
                            activity,
                            (int) Math.max(activity.canvasWidth2, activity.canvasHeight)
                        );
                        if (bitmap != null) {
                            // The "nonCreated" tag and imagePath "Temp_Path" set above go into
                            // processAndAddImage together with the decoded bitmap.
                            activity.processAndAddImage(activity.aspectRatioText, activity.imagePath, bitmap, "nonCreated");
                        } else {
                            imageAdded = false;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        imageAdded = false;
                    }
                }
                // isCropping is reset and success is recorded only after the image was added; on
                // failure isCropping stays true.
                if (imageAdded) {
                    activity.isCropping = false;
                    succeeded = true;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // On success every panel is hidden and all layers are deselected before the poster layout
        // is captured at the capture step.
        if (succeeded) {
            Logo_PosterMAKERActivity.hideSidePanel();
            activity.centerScrollView();
            activity.effectPanel.setVisibility(View.GONE);
            activity.bottomPanelLayout.setVisibility(View.GONE);
            activity.backgroundLayout.setVisibility(View.GONE);
            activity.alignPanelLayout.setVisibility(View.GONE);
            activity.categoryPanel.setVisibility(View.GONE);
            activity.deselectAllLayers();
            if (activity.stickerPanel.getVisibility() == View.VISIBLE) {
                activity.stickerPanel.startAnimation(activity.slideInAnimation);
                activity.stickerPanel.setVisibility(View.GONE);
            }
            if (activity.alignPanelLayout.getVisibility() == View.VISIBLE) {
                activity.alignPanelLayout.startAnimation(activity.slideInAnimation);
                activity.alignPanelLayout.setVisibility(View.GONE);
            }
            if (activity.bottomPanelLayout.getVisibility() == View.VISIBLE) {
                activity.bottomPanelLayout.startAnimation(activity.slideInAnimation);
                activity.bottomPanelLayout.setVisibility(View.GONE);
            }
            activity.gridLineSeparator.setVisibility(View.GONE);
            // The poster capture is stored in a static field, so it is shared with any other code
            // that reads backgroundBitmap.
            Logo_PosterMAKERActivity.backgroundBitmap = Logo_PosterMAKERActivity.captureLayout(activity.posterLayout);
            activity.canvasLayout2.setVisibility(View.VISIBLE);
            // canvasLayout2 is made visible and its drawing cache enabled only around the copy,
            // then both are reverted, so the view is shown only for the capture.
            activity.canvasLayout2.setDrawingCacheEnabled(true);
            // The copy is returned through the caller's one-element array, because this method has
            // no return value.
            bitmapHolder[0] = Bitmap.createBitmap(activity.canvasLayout2.getDrawingCache());
            activity.canvasLayout2.setDrawingCacheEnabled(false);
            activity.canvasLayout2.setVisibility(View.INVISIBLE);
            // Only for users who are not pro, the canvasLayout2 copy is merged into the static
            // poster bitmap.
            if (Logo_PosterMAKERActivity.isNotProUser()) {
                Logo_PosterMAKERActivity.backgroundBitmap = BitmapUtils.mergeBitmaps(Logo_PosterMAKERActivity.backgroundBitmap, bitmapHolder[0]);
            }
            // The permission request comes after the bitmaps are ready, so the following save step
            // has something to write.
            activity.requestStoragePermissions();
            dialog.dismiss();
        } else {
            dialog.dismiss();
            Toast.makeText(activity, R.string.unexpected_error_try_again, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void invoke(Object obj) {
        // The three captured values and the event object are cast and passed unchanged, in a fixed
        // order, to the static method J.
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
