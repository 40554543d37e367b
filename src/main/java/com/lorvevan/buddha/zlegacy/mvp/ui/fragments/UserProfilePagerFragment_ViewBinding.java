/*
 * Wires the views of a user profile layout into fields of a UserProfilePagerFragment and later
 * clears them. The constructor looks up each view in the given source by resource id and assigns
 * it to the matching field on the target. unbind nulls those same fields so the fragment no longer
 * holds its view references. The constructor runs once after the layout exists, and unbind may run
 * at most once after that.
 */
package com.lorvevan.buddha.zlegacy.mvp.ui.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lorvevan.buddha.R;

import butterknife.internal.Utils;

public class UserProfilePagerFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fragment's fields; unbind sets it to null, which is how a
   * second unbind call is detected.
   */
  private UserProfilePagerFragment target;

  public UserProfilePagerFragment_ViewBinding(UserProfilePagerFragment target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException that names the quoted field if the id is missing
    // from source or the view has another type, so all fourteen views bound here must exist in the
    // layout with these types.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_post_navigation, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.mProfileImage = Utils.findRequiredViewAsType(source, R.id.iv_profile_image, "field 'mProfileImage'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.usernameView = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'usernameView'", TextView.class);
    target.karmaContainer = Utils.findRequiredViewAsType(source, R.id.ll_karma_container, "field 'karmaContainer'", ViewGroup.class);
    target.karmaIcon = Utils.findRequiredViewAsType(source, R.id.iv_karma_icon, "field 'karmaIcon'", ImageView.class);
    target.karmaPostsTextView = Utils.findRequiredViewAsType(source, R.id.tv_karma_posts, "field 'karmaPostsTextView'", TextView.class);
    target.karmaCommentsTextView = Utils.findRequiredViewAsType(source, R.id.tv_karma_comments, "field 'karmaCommentsTextView'", TextView.class);
    target.userInfoContainer = Utils.findRequiredViewAsType(source, R.id.ll_user_info_container, "field 'userInfoContainer'", ViewGroup.class);
    target.userIsGoldIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_is_gold, "field 'userIsGoldIcon'", ImageView.class);
    target.userIsFriendIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_is_friend, "field 'userIsFriendIcon'", ImageView.class);
    target.userIsModIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_is_mod, "field 'userIsModIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserProfilePagerFragment target = this.target;
    // A second call finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields nulled here must match the set bound in the constructor; a field bound there but
    // not cleared here would keep its view reachable from the fragment after unbind.
    target.tabLayout = null;
    target.viewPager = null;
    target.appbarLayout = null;
    target.mProfileImage = null;
    target.toolbar = null;
    target.usernameView = null;
    target.karmaContainer = null;
    target.karmaIcon = null;
    target.karmaPostsTextView = null;
    target.karmaCommentsTextView = null;
    target.userInfoContainer = null;
    target.userIsGoldIcon = null;
    target.userIsFriendIcon = null;
    target.userIsModIcon = null;
  }
}
