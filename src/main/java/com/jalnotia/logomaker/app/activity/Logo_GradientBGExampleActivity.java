/*
 * Builds a three-card intro pager and requests the permissions the app needs before it opens
 * Logo_MainActivity. onCreate makes the cards, styles the finish control, starts a looping fade
 * background, and hands the card list to an adapter and a page transformer on the pager. q() asks
 * for a permission set chosen by SDK level through Dexter. It moves on only when every permission
 * is granted and the network is connected; otherwise it shows the no-network dialog or the
 * settings dialog. The prefs field is created in onCreate and read in q's callbacks, so onCreate
 * must run before q.
 */
package com.jalnotia.logomaker.app.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.jalnotia.logomaker.app.R;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.network.ConnectivityUtils;
import app.prefs.PreferenceHelper;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class Logo_GradientBGExampleActivity extends n4.a_2 {

    /**
     * Created in onCreate and used only in q's grant path to record the intro flag.
     */
    public PreferenceHelper prefs;

    /**
     * Handles only request code 2000 on Android 11 (R) and later, rechecking all-files access and
     * toasting the result. Code 101, which showSettingsDialog sends, reaches only the super call.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2000 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                Toast.makeText(this.getApplicationContext(), getString(R.string.permission_allowed), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this.getApplicationContext(), getString(R.string.please_allow_permission), Toast.LENGTH_SHORT).show();
            }
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        prefs = new PreferenceHelper(this);

        // Three cards are built in fixed order, and that list order is what reaches the adapter
        // and the page-indicator count below.
        String title = this.getString(R.string.ahoy_card_title_1);
        String description = this.getString(R.string.ahoy_card_description_1);
        n4.c_2 card1 = new n4.c_2(title, description, R.drawable.logo_intro_selection);
        title = this.getString(R.string.ahoy_card_title_2);
        description = this.getString(R.string.ahoy_card_description_2);
        n4.c_2 card2 = new n4.c_2(title, description, R.drawable.logo_intro_design);
        title = this.getString(R.string.ahoy_card_title_3);
        description = this.getString(R.string.ahoy_card_description_3);
        n4.c_2 card3 = new n4.c_2(title, description, R.drawable.logo_intro_share);
        // f is set on each card one by one, while d and e are set in the loop; all three cards end
        // up with the same values.
        card1.f = R.color.black_transparent;
        card2.f = R.color.black_transparent;
        card3.f = R.color.black_transparent;
        ArrayList<n4.c_2> list = new ArrayList<n4.c_2>();
        list.add(card1);
        list.add(card2);
        list.add(card3);
        Iterator<n4.c_2> iterator = list.iterator();

        while (iterator.hasNext()) {
            n4.c_2 card = iterator.next();
            card.d = R.color.white;
            card.e = R.color.grey_200;
        }


        // The finish text comes from resources and is set on f, and i is made visible before the
        // animation setup.
        String finishText = this.getString(R.string.finish);
        f.setText(finishText);
        i.setVisibility(View.VISIBLE);

        if (k != null)
            k.setBackgroundResource(R.drawable.translate);
        AnimationDrawable animationDrawable = null;


        // The cast requires R.drawable.translate to inflate as an AnimationDrawable; any other
        // drawable type throws ClassCastException.
        if (k != null)
            animationDrawable = (AnimationDrawable) k.getBackground();

        // 4000 ms fades on entry and exit blend each frame into the next, giving the looping
        // gradient effect.
        animationDrawable.setEnterFadeDuration(4000);
        animationDrawable.setExitFadeDuration(4000);
        animationDrawable.start();
        Drawable buttonBackground = ContextCompat.getDrawable(this, R.drawable.rounded_button);
        f.setBackground(buttonBackground);
        // Typeface.createFromAsset throws if "font/Roboto Light.ttf" is missing from assets. The
        // same typeface is stored in n and passed to the adapter.
        Typeface font = Typeface.createFromAsset(this.getAssets(), "font/Roboto Light.ttf");
        f.setTypeface(font);


        this.n = font;
        this.o = list;
        // The third argument is 0f times density, so it is 0 on every screen; at density 3.0 it is
        // still 0.
        this.e = new n4.b_2(list, this.getSupportFragmentManager(), 0f * (this.getResources().getDisplayMetrics().density), this.n);
        ViewPager pager = this.d;
        o4.a_2 transformer = new o4.a_2(pager, this.e);
        this.m = transformer;
        // Enlarge the current page when scaling is switched on
        if (!transformer.e) {
            // The scale-up runs only when e was still false, and e is set to true right after, so
            // it runs at most once per transformer. If m returns no view for the current item,
            // nothing is scaled.
            int currentItem = pager.getCurrentItem();
            View currentView = ((n4.b_2) transformer.c).m(currentItem);
            if (currentView != null) {
                currentView.animate().scaleY(1.1F);
                currentView.animate().scaleX(1.1F);
            }
        }
        transformer.e = true;

        // The adapter is set before the transformer, and the indicator count comes from
        // list.size(), which is 3 here.
        d.setAdapter(this.e);
        d.setPageTransformer(false, this.m);
        this.c.setPageIndicators(list.size());
    }


    /**
     * Reached only from the inherited code, since nothing in this class calls it. It requests
     * permissions and, on success, leaves the intro for the main screen.
     */
    public void q() {
        Log.e("Taylor", "onClick: 3");

        // API 33 split storage access into READ_MEDIA_IMAGES and READ_MEDIA_VIDEO, so this branch
        // asks for those plus CAMERA.
        if (Build.VERSION.SDK_INT >= 33) {
            Dexter.withActivity(Logo_GradientBGExampleActivity.this)
                    .withPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_VIDEO,
                            Manifest.permission.CAMERA)
                    .withListener(new MultiplePermissionsListener() {
                        // If some permission is denied but none permanently, neither branch runs
                        // and nothing happens until q is called again.
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            // check if all permissions are granted
                            if (report.areAllPermissionsGranted()) {
                                // Opening the main screen needs both a full grant and a
                                // connection; finish() closes the intro so Back does not return to
                                // it.
                                if (ConnectivityUtils.isConnected()) {

                                    startActivity(new Intent(getApplicationContext(), Logo_MainActivity.class));
                                    // The flag is stored only on this success path, so a denied or
                                    // offline attempt leaves it unset.
                                    prefs.setFlag("isFirstTimeINTRO");
                                    finish();


                                } else {


                                    // The permissions stay granted here, so a later call to q
                                    // passes the check and only needs the connection.
                                    showNoNetworkDialog();
                                }
                            }
                            // check for permanent denial of any permission
                            else if (report.isAnyPermissionPermanentlyDenied()) {
                                // permission is denied permanently, navigate user to app settings
                                showSettingsDialog();
                            }

                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                            // Continuing the request shows the system dialog again without any
                            // custom rationale.
                            token.continuePermissionRequest();
                        }


                    })
                    .withErrorListener(new PermissionRequestErrorListener() {
                        @Override
                        public void onError(DexterError error) {
                            // A Dexter error only shows a toast; no retry is scheduled.
                            Toast.makeText(getApplicationContext(), getString(R.string.error_occurred), Toast.LENGTH_SHORT).show();
                        }
                    })
                    .onSameThread()
                    .check();
        } else if (Build.VERSION.SDK_INT >= 33) {

        } else {
            // Below API 33 the legacy storage pair plus CAMERA is requested. The listener logic
            // copies the branch above, so a change to one must be made in both.
            Dexter.withActivity(Logo_GradientBGExampleActivity.this)
                    .withPermissions(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA)
                    .withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            // check if all permissions are granted
                            if (report.areAllPermissionsGranted()) {
                                if (ConnectivityUtils.isConnected()) {

                                    startActivity(new Intent(getApplicationContext(), Logo_MainActivity.class));
                                    prefs.setFlag("isFirstTimeINTRO");
                                    finish();

                                } else {


                                    showNoNetworkDialog();
                                }
                            }
                            // check for permanent denial of any permission
                            else if (report.isAnyPermissionPermanentlyDenied()) {
                                // permission is denied permanently, navigate user to app settings
                                showSettingsDialog();
                            }

                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                            token.continuePermissionRequest();
                        }


                    })
                    .withErrorListener(new PermissionRequestErrorListener() {
                        @Override
                        public void onError(DexterError error) {
                            Toast.makeText(getApplicationContext(), getString(R.string.error_occurred), Toast.LENGTH_SHORT).show();
                        }
                    })
                    .onSameThread()
                    .check();
        }
    }


    /**
     * Shows a warning whose confirm button only dismisses it; nothing retries the navigation.
     */
    public final void showNoNetworkDialog() {


        final SweetAlertDialog task = new SweetAlertDialog(Logo_GradientBGExampleActivity.this, SweetAlertDialog.WARNING_TYPE);
        task.setTitleText(getString(R.string.no_network_connected));
        task.setContentText(getString(R.string.make_sure_network_working));

        task.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

            @Override
            public void onClick(SweetAlertDialog task) {

                task.dismissWithAnimation();
            }
        });
        task.show();

    }

    /**
     * Showing Alert Dialog with Settings option
     * Navigates user to app settings
     */
    public final void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(Logo_GradientBGExampleActivity.this);
        builder.setTitle(getString(R.string.needs_permissions));
        builder.setMessage(getString(R.string.grant_permissions_in_settings));
        builder.setPositiveButton(getString(R.string.go_to_settings), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                // Called before the settings screen is launched, ahead of startActivityForResult.
                app.utils.ToastUtils.beforeExternalActivity();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                // Request code 101 is not handled in onActivityResult, so coming back from
                // settings rechecks nothing until q runs again.
                startActivityForResult(intent, 101);
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }
}
