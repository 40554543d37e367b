/*
 * Binder that fills ViewPagerBaseActivity's five view fields from the given root view. It first
 * lets the SubmissionsActivity binder fill the inherited fields. Each lookup is required: a
 * missing id or a view of the wrong type throws, and the error message names the quoted field.
 */
package com.lorvevan.buddha.zlegacy.mvp.base.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lorvevan.buddha.R;
import com.lorvevan.buddha.zlegacy.mvp.ui.activities.SubmissionsActivity_ViewBinding;

import butterknife.internal.Utils;

public class ViewPagerBaseActivity_ViewBinding extends SubmissionsActivity_ViewBinding {

    private ViewPagerBaseActivity target;

    public ViewPagerBaseActivity_ViewBinding(ViewPagerBaseActivity target, View source) {
        // The superclass binder runs first so that fields declared in SubmissionsActivity are
        // populated before the subclass fields.
        super(target, source);

        // A reference to the activity is kept alongside the one the superclass binder holds.
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.profile_appbar, "field 'appbarLayout'", AppBarLayout.class);
        target.mProfileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'mProfileImage'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }
}
