package com.lorvevan.buddha.zlegacy.features.comment.reply.dialog;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

public class QuickCommentDialog_ViewBinding implements Unbinder {
  private QuickCommentDialog target;

  public QuickCommentDialog_ViewBinding(QuickCommentDialog target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, 2131296807, "field 'tabLayout'", TabLayout.class);
    target.quickCommentPager = Utils.findRequiredViewAsType(source, 2131296695, "field 'quickCommentPager'", ViewPager.class);
  }

  public void unbind() {
    QuickCommentDialog target = this.target;
    // A second unbind throws, because target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.quickCommentPager = null;
  }
}
