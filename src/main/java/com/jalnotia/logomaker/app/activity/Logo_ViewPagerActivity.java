/*
 * Builds a tabbed pager over a snapshot of the home categories and opens it at the intent's
 * position. Each page is a TemplatePagerFragment given its index, numeric category id and name.
 * Between onStart and onStop a ViewPagerCallback is subscribed to the ToastUtils event stream, so
 * events reach this activity only while it is visible.
 */
package com.jalnotia.logomaker.app.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalnotia.logomaker.app.R;
import com.jalnotia.logomaker.app.poster_builder.Logo_Poster_Data_List;

import java.util.ArrayList;

import app.listeners.ViewPagerCallback;
import app.ui.CategoryFragment;
import app.ui.TemplatePagerFragment;
import app.utils.ToastUtils;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * "See all" of a home category: one page of templates (TemplatePagerFragment) per category, a tab
 * each, opened at the tapped category (extra "position").
 */
public class Logo_ViewPagerActivity extends AppCompatActivity {
    public static int startPosition;
    /**
     * Read once, when the activity is created; a later change in pro status doesn't update it.
     */
    public boolean isPremium = ToastUtils.isProUser();
    public View adLayout;
    public FragmentPagerAdapter pagerAdapter;
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logo_activity_view_pager);
        startPosition = getIntent().getIntExtra("position", 0);
        adLayout = findViewById(R.id.adLayout);
        // The pages follow the list as it is now, even if the home list reloads meanwhile.
        ArrayList<Logo_Poster_Data_List> categories = new ArrayList<>(CategoryFragment.posterCategories);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches RESUMED and
        // the others stop at STARTED.
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                TemplatePagerFragment fragment = new TemplatePagerFragment();
                fragment.selectedIndex = position;
                // getCategoryId is a string, so a non-numeric id throws NumberFormatException when
                // the page is built.
                fragment.category = Integer.parseInt(categories.get(position).getCategoryId());
                fragment.tag = categories.get(position).getCategoryName();
                return fragment;
            }

            @Override
            public int getCount() {
                return categories.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return categories.get(position).getCategoryName();
            }
        };
        ViewPager viewPager = findViewById(R.id.viewPagerTemplates);
        viewPager.setAdapter(pagerAdapter);
        ((TabLayout) findViewById(R.id.tabsTemplates)).setupWithViewPager(viewPager);
        // Set after the adapter and tabs so the tab row follows it. ViewPager clamps an
        // out-of-range position into the page range.
        viewPager.setCurrentItem(startPosition);
    }

    @Override
    protected void onStart() {
        super.onStart();
        disposable = ToastUtils.getEvents().subscribe(new ViewPagerCallback(this));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // This pairs with the subscribe in onStart, so each start holds exactly one subscription.
        disposable.dispose();
    }
}
