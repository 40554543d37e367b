/*
 * Connects the pager fragment's @BindView fields to its inflated views and releases them again.
 * ButterKnife.bind creates this class in onCreateView. The constructor looks up tabs, container
 * and fab, and fails with the quoted field name if an id is missing or the view has the wrong
 * type; unbind then nulls those fields.
 */
package com.lorvevan.buddha.zlegacy.mvp.ui.fragments;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.lorvevan.buddha.R;

import butterknife.internal.Utils;

public class NewPostPagerLegacyRiptideFragment_ViewBinding implements Unbinder {
  private NewPostPagerLegacyRiptideFragment target;

  public NewPostPagerLegacyRiptideFragment_ViewBinding(NewPostPagerLegacyRiptideFragment target, View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.container, "field 'mViewPager'", ViewPager.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    NewPostPagerLegacyRiptideFragment target = this.target;
    // target is cleared before the fields, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.mViewPager = null;
    target.fab = null;
  }
}
