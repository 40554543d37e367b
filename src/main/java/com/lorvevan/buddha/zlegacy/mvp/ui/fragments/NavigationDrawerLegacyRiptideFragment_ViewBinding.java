/*
 * Links a NavigationDrawerLegacyRiptideFragment to four views of its drawer layout: the
 * constructor looks each up in source by id and type and stores it in the matching field, and
 * unbind sets those fields back to null.
 */
package com.lorvevan.buddha.zlegacy.mvp.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.lorvevan.buddha.R;

public class NavigationDrawerLegacyRiptideFragment_ViewBinding implements Unbinder {
  private NavigationDrawerLegacyRiptideFragment target;

  public NavigationDrawerLegacyRiptideFragment_ViewBinding(
      NavigationDrawerLegacyRiptideFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in the message.
    target.mainMenu = Utils.findRequiredViewAsType(source, R.id.main_menu, "field 'mainMenu'", RecyclerView.class);
    target.themeChanger = Utils.findRequiredViewAsType(source, R.id.navdrawer_cover_image, "field 'themeChanger'", ImageView.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", ImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'username'", TextView.class);
  }

  @Override
  public void unbind() {
    NavigationDrawerLegacyRiptideFragment target = this.target;
    // unbind works once; a second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainMenu = null;
    target.themeChanger = null;
    target.profileImage = null;
    target.username = null;
  }
}
