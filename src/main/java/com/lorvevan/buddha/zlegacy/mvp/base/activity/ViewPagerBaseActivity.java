/*
 * Activity with tabs and a view pager that fixes its layout to activity_main before BaseActivity
 * inflates it, then binds the tab layout, pager, app bar, profile image and toolbar with
 * ButterKnife. The bound fields are null until ButterKnife.bind runs in onCreate. The toolbar's
 * navigation button acts as back, and the activity registers itself for app bar offset changes.
 */
package com.lorvevan.buddha.zlegacy.mvp.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lorvevan.buddha.R;
import com.lorvevan.buddha.zlegacy.mvp.ui.activities.SubmissionsActivity;

public abstract class ViewPagerBaseActivity extends SubmissionsActivity implements AppBarLayout.OnOffsetChangedListener {

    @BindView(R.id.tab_layout)
    protected TabLayout tabLayout;
    @BindView(R.id.viewpager)
    protected ViewPager viewPager;
    @BindView(R.id.profile_appbar)
    protected AppBarLayout appbarLayout;
    @BindView(R.id.profile_image)
    protected ImageView mProfileImage;
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    private boolean expanded = true;
    private int scrollRange;



    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // This must come before super.onCreate, because BaseActivity passes layoutResId to
        // setContentView.
        layoutResId = R.layout.activity_main;

        super.onCreate(savedInstanceState);
        // Binding only works after the content view exists. It fills the @BindView fields through
        // ViewPagerBaseActivity_ViewBinding.
        ButterKnife.bind(this);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // From here on, app bar collapse and expand offsets are delivered to this activity's
        // OnOffsetChangedListener callback.
        appbarLayout.addOnOffsetChangedListener(this);
        scrollRange = appbarLayout.getTotalScrollRange();

    }
}
