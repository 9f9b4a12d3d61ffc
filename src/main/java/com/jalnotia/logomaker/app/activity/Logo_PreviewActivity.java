/*
 * Shows a saved logo image passed in through the "uri" extra and offers share, home, print and
 * back actions. onCreate loads the image, first by decoding the file path and then by handing the
 * URI to the view, and closes the screen if no URI was given or the fallback runs out of memory.
 * It then shows a blocking wait dialog that a background task receives, and starts a sound and an
 * in-app rating flow when "isRated" is 0. onClick chooses a callback per button and passes it to
 * ToastUtils.showAd. The MediaPlayer created in onCreate is released in onDestroy.
 */
package com.jalnotia.logomaker.app.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.lifecycle.LifecycleOwnerKt;

import rating.RatingManager;
import rating.RatingRequest;

import com.jalnotia.logomaker.app.R;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.io.File;
import java.util.Objects;

import listeners.BackListener;
import app.listeners.CallbackHolder;
import listeners.DismissListener;
import listeners.DismissWaitDialogTask;
import listeners.FacebookShareListener;
import listeners.HikeShareListener;
import listeners.HomeListener;
import listeners.MoreShareListener;
import app.listeners.PrintPreviewListener;
import app.listeners.RoutedListener;
import app.listeners.ShareActionListener;
import listeners.TwitterShareListener;
import listeners.WhatsappShareListener;

import ads.PosterLayoutAdapter;

import display.ImageViewSetup;
import app.prefs.PreferenceHelper;
import app.utils.ToastUtils;

/**
 * Preview screen for a saved logo image named by the "uri" extra. Share, home and print taps are
 * routed through ToastUtils.showAd, except unmatched ids, which open the chooser directly.
 */
public class Logo_PreviewActivity extends AppCompatActivity implements View.OnClickListener, PosterLayoutAdapter {
    /**
     * Passed as the first argument of the RatingRequest launched in onCreate.
     */
    public static final int DEFAULT_FLAG = 0;
    public PreferenceHelper prefs;
    public RelativeLayout btn_back;
    /**
     * Stays null when the intent has no usable "uri" extra, and onCreate then finishes before any
     * later step reads it.
     */
    public Uri imageUri = null;
    public ImageView iVHome;
    public ImageView iVPrint;
    public ImageView btnShareFacebook;
    public ImageView btnShareHike;
    public ImageView btnShareIntagram;
    public ImageView btnShareMoreImage;
    public ImageView btnShareTwitter;
    public ImageView btnSharewMessanger;
    public ImageView btnShareWhatsapp;
    public ImageView imageView;
    public Typeface tf;
    public TextView txt_toolbar;
    public ViewGroup main;
    public MediaPlayer player;

    public String imageUriString;
    /**
     * Built from the URI path in onCreate and reused by the fallback branch of onClick as the file
     * behind the shared content URI.
     */
    public File file;

    @SuppressLint({"NewApi"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Full screen is set on the window before super.onCreate and before the content view is
        // attached.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Full screen is set on the window before this call, and the content view is set right
        // after it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logo_new_activity_share_image);
        this.main = (ViewGroup) findViewById(R.id.main);
        PreferenceHelper loader = new PreferenceHelper(this);
        this.prefs = loader;
        getSharedPreferences("mysession", MODE_PRIVATE);
        this.tf = Typeface.createFromAsset(getAssets(), "font/Montserrat-SemiBold.ttf");
        AssetManager assets = getAssets();
        Typeface.createFromAsset(assets,
                "font/Montserrat-Medium.ttf");
        this.btn_back = (RelativeLayout) findViewById(R.id.btn_back);
        this.txt_toolbar = (TextView) findViewById(R.id.txt_toolbar);
        // This cabin face is later replaced, because the toolbar text gets tf again after the
        // listeners are wired.
        Typeface cabinTypeface = Typeface.createFromAsset(getAssets(), "font/cabin.ttf");
        this.txt_toolbar.setTypeface(cabinTypeface);
        this.iVHome = (ImageView) findViewById(R.id.iVHome);
        this.iVPrint = (ImageView) findViewById(R.id.iVPrint);
        this.btnShareFacebook = (ImageView) findViewById(R.id.btnShareFacebook);
        this.btnShareIntagram = (ImageView) findViewById(R.id.btnShareIntagram);
        this.btnShareWhatsapp = (ImageView) findViewById(R.id.btnShareWhatsapp);
        this.btnSharewMessanger = (ImageView) findViewById(R.id.btnSharewMessanger);
        this.btnShareTwitter = (ImageView) findViewById(R.id.btnShareTwitter);
        this.btnShareHike = (ImageView) findViewById(R.id.btnShareHike);
        this.btnShareMoreImage = (ImageView) findViewById(R.id.btnShareMoreImage);
        // Each share button gets its own Shake animation of 1200 ms per cycle, started as soon as
        // the views are found.
        YoYo.with(Techniques.Shake).duration(1200).repeat(2).playOn(this.btnShareFacebook);
        YoYo.with(Techniques.Shake).duration(1200).repeat(2).playOn(this.btnShareIntagram);
        YoYo.with(Techniques.Shake).duration(1200).repeat(2).playOn(this.btnShareWhatsapp);
        YoYo.with(Techniques.Shake).duration(1200).repeat(2).playOn(this.btnSharewMessanger);
        YoYo.with(Techniques.Shake).duration(1200).repeat(2).playOn(this.btnShareTwitter);
        YoYo.with(Techniques.Shake).duration(1200).repeat(2).playOn(this.btnShareHike);
        YoYo.with(Techniques.Shake).duration(1200).repeat(2).playOn(this.btnShareMoreImage);
        // The back button has its own listener and does not go through onClick, unlike the
        // hardware back key, which goes through showAd.
        this.btn_back.setOnClickListener(new BackListener(this));
        this.iVPrint.setOnClickListener(this);
        this.iVHome.setOnClickListener(this);
        this.btnShareFacebook.setOnClickListener(this);
        this.btnShareIntagram.setOnClickListener(this);
        this.btnShareWhatsapp.setOnClickListener(this);
        this.btnSharewMessanger.setOnClickListener(this);
        this.btnShareTwitter.setOnClickListener(this);
        this.btnShareHike.setOnClickListener(this);
        this.btnShareMoreImage.setOnClickListener(this);
        this.txt_toolbar.setTypeface(this.tf);

        this.imageView = (ImageView) findViewById(R.id.image);
        ImageViewSetup.apply(this.imageView);

        Bundle bundle = getIntent().getExtras();
        // Assignment inside the condition stores the extra. A null bundle or an empty "uri" string
        // shows the picUpImg toast and finishes, and the return skips all setup below.
        if (bundle != null && !(this.imageUriString = bundle.getString("uri")).equals("")) {
            this.imageUri = Uri.parse(this.imageUriString);
        } else {
            Toast.makeText(this, getResources().getString(R.string.picUpImg), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        try {
            // The URI path is taken as a file path. If building or decoding it throws, the catch
            // falls back to letting the ImageView load the URI itself.
            this.file = new File(this.imageUri.getPath());
            this.imageView.setImageBitmap(BitmapFactory.decodeFile(this.file.getAbsolutePath(), new BitmapFactory.Options()));
        } catch (Exception e) {
            e.printStackTrace();
            try {
                this.imageView.setImageURI(this.imageUri);
            } catch (OutOfMemoryError e2) {
                e2.printStackTrace();
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                finish();
            }
        }

        if (PreferenceHelper.sharedPreferences.getBoolean("removeWatermark", false)) {
            // fails with a NullPointerException
            throw null;
        }

        // The dialog is not cancellable, so the user can't dismiss it. It stays up until dismissed
        // in code, and DismissWaitDialogTask receives it on a background thread.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.plzwait));
        progressDialog.setCancelable(false);
        progressDialog.show();
        new Thread(new DismissWaitDialogTask(this, progressDialog)).start();
        progressDialog.setOnDismissListener(new DismissListener(this));
        try {
            // The player is created on every open, but it is started, and the rating flow
            // launched, only when "isRated" reads 0, which is also its default when unset. Any
            // exception is logged and the preview stays open.
            this.player = MediaPlayer.create(this, R.raw.logo_rating);
            if (PreferenceHelper.sharedPreferences.getInt("isRated", 0) == 0) {
                this.player.start();
                RatingManager ratingManager = RatingManager.Factory.get();
                // The coroutine runs on this activity's lifecycle scope, so it is cancelled when
                // the activity is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RatingRequest(DEFAULT_FLAG, ratingManager, this, -1, null, null));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onBackPressed() {
        // The hardware back key goes through showAd with a CallbackHolder instead of calling the
        // superclass, so the screen closes only if that callback does it.
        ToastUtils.showAd(this, new CallbackHolder(this));
    }

    @Override
    public void onClick(View view) {
        // Final and set exactly once in each branch, except the fallback branch, which returns
        // before it is used.
        final ToastUtils.AdCallback adCallBack;
        // Each button only chooses a callback here; the action itself runs at the end via
        // ToastUtils.showAd.
        switch (view.getId()) {
            case R.id.btnShareFacebook:
                adCallBack = new FacebookShareListener(this);
                break;
            case R.id.btnShareHike:
                adCallBack = new HikeShareListener(this);
                break;
            case R.id.btnShareIntagram:
                adCallBack = new ShareActionListener(this, 1);
                break;
            case R.id.btnShareMoreImage:
                adCallBack = new MoreShareListener(this, 1);
                break;
            case R.id.btnShareTwitter:
                adCallBack = new TwitterShareListener(this, 1);
                break;
            case R.id.btnShareWhatsapp:
                adCallBack = new WhatsappShareListener(this, 1);
                break;
            case R.id.btnSharewMessanger:
                adCallBack = new RoutedListener(this, 1);
                break;
            default:
                // A second switch handles the home and print icons, and its default covers every
                // other view id.
                switch (view.getId()) {
                    case R.id.iVHome:
                        adCallBack = new HomeListener(this, 1);
                        break;
                    case R.id.iVPrint:
                        adCallBack = new PrintPreviewListener(this);
                        break;
                    default:
                        try {
                            Objects.toString(Logo_PreviewActivity.this.getCacheDir());
                            // The authority is the app's package name plus ".provider" and has to
                            // match the FileProvider declared for the app. Otherwise getUriForFile
                            // throws, and the catch below rethrows it.
                            Uri contentUri = FileProvider.getUriForFile(Logo_PreviewActivity.this,
                                    getApplicationContext().getPackageName() + ".provider",
                                    file);

                            Intent intent = new Intent(Intent.ACTION_SEND);
                            // A wildcard MIME type lets the chooser list any app that accepts a
                            // stream.
                            intent.setType("*/*");
                            intent.putExtra(Intent.EXTRA_STREAM, contentUri);
                            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text) + "\nhttps://play.google.com/store/apps/details?id=" + getPackageName());

                            // Called right before the chooser starts so ToastUtils knows an
                            // outside activity is about to take the foreground.
                            ToastUtils.beforeExternalActivity();
                            startActivity(Intent.createChooser(intent, getString(R.string.share_via)));

                        } catch (Exception e) {
                            // Any failure while building or starting the share intent is rethrown
                            // unchecked, so it is not silently dropped.
                            throw new RuntimeException(e);
                        }
                        // Returns so the fallback share does not also reach showAd with an unset
                        // callback.
                        return;
                }
        }
        // The chosen button action runs only through this call, with showAd deciding when the
        // callback fires.
        ToastUtils.showAd(this, adCallBack);
    }


    @Override
    public final void onDestroy() {
        // The player is still null when onCreate finished before creating it, and
        // MediaPlayer.create returns null when it fails, so it is checked before release.
        MediaPlayer mediaPlayer = this.player;
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        super.onDestroy();
    }



    @Override
    public final void onResume() {
        // Only defers to the superclass. No state is refreshed when the screen returns to the
        // front.
        super.onResume();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Results are passed to the superclass only, and no request code is handled here.
        super.onActivityResult(requestCode, resultCode, data);

    }

}
