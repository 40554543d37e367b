/*
 * Connects QuickCommentDialog's tab bar and pager fields to views in a source layout and clears
 * them on unbind.
 */
package com.lorvevan.buddha.zlegacy.features.comment.reply.dialog;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;
import com.lorvevan.buddha.R;

public class QuickCommentDialog_ViewBinding implements Unbinder {
  private QuickCommentDialog target;

  public QuickCommentDialog_ViewBinding(QuickCommentDialog target, View source) {
    this.target = target;

    // Both views are required, so a missing id or a wrong view type throws before onCreateView can
    // use them.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.quickCommentPager = Utils.findRequiredViewAsType(source, R.id.quick_comment_pager, "field 'quickCommentPager'", ViewPager.class);
  }

  public void unbind() {
    QuickCommentDialog target = this.target;
    // target is set to null before the fields are cleared, which makes a repeated unbind fail
    // fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.quickCommentPager = null;
  }
}
