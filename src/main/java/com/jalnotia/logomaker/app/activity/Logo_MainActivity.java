/*
 * Hosts the main screen: a navigation drawer, a bottom tab bar and one fragment container. Drawer
 * rows and tabs both fill the container through replaceFragment. onCreate styles the window, wires
 * the drawer listener, hides the crown icon for pro users, and shows CategoryFragment first. It
 * then builds each tab view by hand into the TabBarView fields before attaching click listeners.
 * onBackPressed reads rating settings from the i_2 helper and either calls o.c or asks helper.j.k
 * whether to leave. onStart subscribes to ToastUtils.getEvents() and onStop disposes that
 * subscription, so the two must stay paired.
 */
package com.jalnotia.logomaker.app.activity;

import Hub.ModEntry;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import cf.g_2;
import cf.h_2;
import cf.i_2;
import cf.t_2;

import com.jalnotia.logomaker.app.R;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.material.navigation.NavigationView;
import com.kongzue.tabbar.TabBarView;
import com.mancj.materialsearchbar.MaterialSearchBar;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

import app.listeners.CallbackHolder;
import app.listeners.DrawerScaleListener;

import pf.o;

import app.ui.CategoryFragment;
import app.ui.GalleryFragment;
import app.ui.ScratchFragment;
import app.ui.HomeFragment;
import app.ui.ImportFragment;

public class Logo_MainActivity extends AppCompatActivity {
    public DrawerLayout drawerLayout;
    public LinearLayout contentView;
    /**
     * Static, so each new activity instance overwrites it in onCreate; handleClick's settings
     * branch uses it to hide the search bar.
     */
    public static MaterialSearchBar searchBar;

    /**
     * Static like searchBar; set in onCreate and shown with the settings title by handleClick.
     */
    public static TextView title;
    public ImageView proAdsIcon;
    public ImageView howToStartIcon;

    public TabBarView tabBar;
    /**
     * Raw list of nb.a_2 tab items; onCreate assigns it to tabBar.s, so its order is the tab
     * order.
     */
    public ArrayList tabItems;
    /**
     * Assigned in onStart and disposed in onStop.
     */
    public Disposable subscription;


    /**
     * Each drawer row toggles the drawer, closing it if open and opening it if closed, then shows
     * its screen. ll_nav_home shows CategoryFragment and ll_nav_categories shows HomeFragment,
     * matching tab indexes 0 and 1 below. An id not listed here leaves fragment null, so nothing
     * is replaced.
     */
    public void handleClick(View v) {
        int id = v.getId();
        Fragment fragment = null;
        if (id == R.id.ll_nav_home) {
            if (this.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                this.drawerLayout.closeDrawer(GravityCompat.START);
            } else {
                this.drawerLayout.openDrawer(GravityCompat.START);
            }
            fragment = new CategoryFragment();
        } else if (id == R.id.ll_nav_categories) {
            if (this.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                this.drawerLayout.closeDrawer(GravityCompat.START);
            } else {
                this.drawerLayout.openDrawer(GravityCompat.START);
            }
            fragment = new HomeFragment();
        } else if (id == R.id.ll_nav_scratch) {
            if (this.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                this.drawerLayout.closeDrawer(GravityCompat.START);
            } else {
                this.drawerLayout.openDrawer(GravityCompat.START);
            }
            fragment = new ScratchFragment();
        } else if (id == R.id.ll_nav_myedit) {
            if (this.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                this.drawerLayout.closeDrawer(GravityCompat.START);
            } else {
                this.drawerLayout.openDrawer(GravityCompat.START);
            }
            // These two entries replace the fragment directly and leave fragment null, so the check
            // at the end does not replace a second time.
            Fragment importFragment = new ImportFragment();
            replaceFragment(importFragment);

        } else if (id == R.id.ll_nav_mywork) {
            if (this.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                this.drawerLayout.closeDrawer(GravityCompat.START);
            } else {
                this.drawerLayout.openDrawer(GravityCompat.START);
            }
            Fragment galleryFragment = new GalleryFragment();
            replaceFragment(galleryFragment);

        } else if (id == R.id.ll_settings_app_nav) {
            if (this.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                this.drawerLayout.closeDrawer(GravityCompat.START);
            } else {
                this.drawerLayout.openDrawer(GravityCompat.START);
            }

            // The settings row builds an rf.a_2 from the two email strings, many nulls and true,
            // and passes its a() result as the arguments of a new rf.d.
            String supportEmail = this.getString(R.string.ph_support_email);
            String supportEmailVip = this.getString(R.string.ph_support_email_vip);
            Intrinsics.checkNotNullExpressionValue(supportEmail, "supportEmail");
            Intrinsics.checkNotNullExpressionValue(supportEmailVip, "supportEmailVip");
            rf.a_2 settingsConfig = new rf.a_2(supportEmail, supportEmailVip, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, true, null);
            h_2 configCache = h_2.b();
            // getClass() is called only so that a null from h_2.b() throws NullPointerException
            // here.
            configCache.getClass();
            Fragment settingsFragment = new rf.d();
            settingsFragment.setArguments(settingsConfig.a());
            replaceFragment(settingsFragment);
            // Only this branch hides the search bar and forces the title visible; the other rows
            // do not restore either here.
            searchBar.setVisibility(View.GONE);
            title.setText(getString(R.string.settings));
            if (title.getVisibility() == View.GONE) {
                title.setVisibility(View.VISIBLE);
            }
        }
        // Only the home, categories and scratch entries reach this point with a fragment; the
        // other entries have already replaced it or left fragment null.
        if (fragment != null) {
            replaceFragment(fragment);

        }
    }

    /**
     * Puts fragment into the container. A back-stack entry named by fragment.toString() is added
     * only when the size check is nonzero, so the fragment shown from onCreate has no entry of its
     * own.
     */
    public final void replaceFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // getClass() here only forces a NullPointerException if the manager is null.
        fragmentManager.getClass();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, fragment, null);
        // The count covers fragments already attached, before this transaction commits. On a fresh
        // launch the first call sees 0 and adds no entry, and the next call sees 1 and adds one.
        // After a restore, super.onCreate has already reattached fragments, so the onCreate call
        // does add an entry.
        if (fragmentManager.getFragments().size() != 0) {
            transaction.addToBackStack(fragment.toString());
        }
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // commit() runs asynchronously; calling it after the state is saved throws
        // IllegalStateException.
        transaction.commit();
    }

    /**
     * Decides whether Back leaves the activity. super.onBackPressed runs only when
     * helper.j.k(this) returns true, and that call is skipped whenever o.c is called instead.
     */
    public void onBackPressed() {
        i_2.y.getClass();
        i_2 helper = i_2.a_2.a();
        o rateHelper = helper.m;
        rateHelper.getClass();
        ef.b_2.c_2.a_2 rateDialogKey = ef.b_2.C;
        ef.b_2 configuration = rateHelper.a;
        // If the boolean at key C is false, showRate is false and the mode is never read.
        boolean rateEnabled = configuration.g(rateDialogKey).booleanValue();
        boolean validate = false;
        boolean showRate;
        if (rateEnabled) {
            o.b_2 rateMode = configuration.f(ef.b_2.w);
            showRate = true;
            switch (rateMode) {
                case VALIDATE_INTENT: {
                    g_2 preferences = rateHelper.b;
                    preferences.getClass();
                    // Under VALIDATE_INTENT, a missing "rate_intent" value reads as "", so
                    // showRate is true only for a stored "positive".
                    showRate = Intrinsics.areEqual(ef.a_2.a_3.a(preferences, "rate_intent", ""), "positive");
                    break;
                }
                case ALL:
                    break;
                case NONE:
                    showRate = false;
                    break;
                default:
                    // Any mode other than the three listed throws instead of defaulting.
                    throw new NoWhenBranchMatchedException();
            }
        } else {
            showRate = false;
        }
        if (showRate) {
            o.c(this, new t_2(this, helper));
        } else {
            validate = helper.j.k(this);
        }
        if (validate) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ModEntry.Mod(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logo_new_activity_main);
        Window window = getWindow();
        Drawable toolbarBackground = this.getResources().getDrawable(R.drawable.logo_gradient_toolbar);
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for setStatusBarColor to apply; the
        // transparent status bar lets the gradient window background show through.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
        window.setBackgroundDrawable(toolbarBackground);
        contentView = (LinearLayout) findViewById(R.id.contentView);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout_home);
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        // A transparent scrim keeps the content from dimming while the drawer opens.
        drawerLayout.setScrimColor(getResources().getColor(R.color.transparent));
        DrawerScaleListener drawerListener = new DrawerScaleListener(this);
        drawerLayout.addDrawerListener(drawerListener);
        howToStartIcon = (ImageView) findViewById(R.id.iv_howtostart);
        proAdsIcon = (ImageView) findViewById(R.id.iv_proads);
        // A 1000 ms shake repeated 500 times runs for roughly 500 seconds. It starts before the
        // pro check, which may then hide the icon.
        YoYo.with(Techniques.Shake)
                .duration(1000)
                .repeat(500)
                .playOn(proAdsIcon);
        searchBar = (MaterialSearchBar) findViewById(R.id.searchBar);
        title = (TextView) findViewById(R.id.tvTitle);
        boolean isAdsRemove = app.utils.ToastUtils.isProUser();

        if (isAdsRemove) {
            proAdsIcon.setVisibility(View.GONE);
        } else {
            proAdsIcon.setVisibility(View.VISIBLE);
        }
        tabBar = (TabBarView) findViewById(R.id.tabbar);
        tabItems = new ArrayList();

        // Five items with fixed English labels; the index of each must match the tabFragments
        // array in onTabChanged.
        tabItems.add(new nb.a_2(this, "Home", R.drawable.logo_ic_bottom_home));
        tabItems.add(new nb.a_2(this, "Category", R.drawable.logo_ic_template_list));
        tabItems.add(new nb.a_2(this, "Scratch", R.drawable.logo_ic_create_scratch));
        tabItems.add(new nb.a_2(this, "My Edit", R.drawable.logo_ic_my_work));
        tabItems.add(new nb.a_2(this, "My Work", R.drawable.logo_ic_bottom_my_design));

        tabBar.setTabClickBackground(TabBarView.a_2.RIPPLE);
        // Shown before the tab bar exists; with no attached fragments, replaceFragment adds no
        // back-stack entry.
        Fragment fragment = new CategoryFragment();
        replaceFragment(fragment);

        // Build one tab view per item, with optional separators between them
        tabBar.s = tabItems;
        // Clearing the views and r first keeps a second build from duplicating tabs.
        tabBar.removeAllViews();
        tabBar.r = new ArrayList<>();
        for (int index = 0; index < tabBar.s.size(); index++) {
            nb.a_2 tab = tabBar.s.get(index);
            Context context = tabBar.q;
            // Inflating with a null parent drops the layout's root params, so params are set by
            // hand below.
            View tabView = LayoutInflater.from(context).inflate(R.layout.item_tab, null, false);
            int verticalPadding = tabBar.f;
            tabView.setPadding(0, verticalPadding, 0, verticalPadding);
            tabBar.b(tabView);
            tabBar.addView(tabView);
            ImageView iconView = (ImageView) tabView.findViewById(R.id.img_icon);
            View noReadBox = (RelativeLayout) tabView.findViewById(R.id.box_noread);
            TextView noReadText = (TextView) tabView.findViewById(R.id.txt_noread);
            TextView nameText = (TextView) tabView.findViewById(R.id.txt_name);
            iconView.setImageBitmap(tab.b);
            nameText.setText(tab.a);
            noReadBox.setVisibility(View.GONE);
            int iconPadding = tabBar.g;
            iconView.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so h is taken as raw pixels.
            nameText.setTextSize(0, tabBar.h);
            // -1 is MATCH_PARENT, weight 1 gives each tab an equal width, and gravity 17 is
            // CENTER.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
            params.weight = 1.0F;
            params.gravity = 17;
            tabView.setLayoutParams(params);
            // A 1-pixel separator follows every tab but the last, so five tabs get four
            // separators. It is added only when o names a drawable or a color resource.
            if (tabBar.o != 0 && index != tabBar.s.size() - 1) {
                ImageView separator = new ImageView(context);
                separator.setLayoutParams(new FrameLayout.LayoutParams(1, -1));
                String resourceTypeName = context.getResources().getResourceTypeName(tabBar.o);
                if (resourceTypeName.equals("drawable")) {
                    separator.setImageDrawable(context.getResources().getDrawable(tabBar.o));
                    tabBar.addView(separator);
                }
                if (resourceTypeName.equals("color")) {
                    separator.setBackgroundColor(context.getResources().getColor(tabBar.o));
                    tabBar.addView(separator);
                }
            }
            int noReadBackground = tabBar.p;
            if (noReadBackground != 0) {
                noReadBox.setBackgroundResource(noReadBackground);
            }
            // r holds only tab views, not separators, so a position in r equals the tab index the
            // click listeners receive.
            tabBar.r.add(tabView);
        }
        tabBar.c();
        // Each tab view gets an nb.b_2 listener built with its own index.
        for (int index = 0; index < tabBar.r.size(); index++) {
            ((View) tabBar.r.get(index)).setOnClickListener(new nb.b_2(tabBar, index));
        }
        // Each tab shows the same fragment as its drawer row.
        tabBar.c = new ob.a_2() {
            @Override
            public void onTabChanged(View v, int index) {
                // All five fragments are created on every change, although only the one at index
                // is used; the index must stay within 0 to 4.
                Fragment[] tabFragments = {new CategoryFragment(), new HomeFragment(), new ScratchFragment(),
                        new ImportFragment(), new GalleryFragment()};
                replaceFragment(tabFragments[index]);
            }
        };

        proAdsIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The crown icon click only shows a toast.
                app.utils.ToastUtils.showToast(Logo_MainActivity.this, "Main screen crown click");
            }
        });
        // The how-to-start icon uses the same toggle as the drawer rows, without changing the
        // fragment.
        howToStartIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                boolean drawerOpen = drawerLayout.isDrawerOpen(GravityCompat.START);
                if (drawerOpen) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    drawerLayout.openDrawer(GravityCompat.START);
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Observable<Boolean> purchaseEvents = app.utils.ToastUtils.getEvents();
        // CallbackHolder receives each Boolean this activity gets from the observable while
        // started.
        CallbackHolder callback = new CallbackHolder(this);
        Disposable observer = purchaseEvents.subscribe(callback);

        subscription = observer;
    }

    protected void onStop() {
        super.onStop();
        Disposable current = this.subscription;
        // getClass() throws if subscription is null; onStart always runs before onStop and sets
        // it.
        current.getClass();
        // Disposing here ends each subscription before the next onStart makes a new one, so
        // callbacks are never doubled.
        current.dispose();
    }

}
