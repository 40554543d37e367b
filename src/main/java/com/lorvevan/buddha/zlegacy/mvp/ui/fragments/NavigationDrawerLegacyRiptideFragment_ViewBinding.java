package com.lorvevan.buddha.zlegacy.mvp.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

/**
 * Copies the four views found by id into the fragment's fields. unbind clears them once; a second
 * call throws.
 */
public class NavigationDrawerLegacyRiptideFragment_ViewBinding implements Unbinder {
  private NavigationDrawerLegacyRiptideFragment target;

  public NavigationDrawerLegacyRiptideFragment_ViewBinding(
      NavigationDrawerLegacyRiptideFragment target, View source) {
    this.target = target;

    target.mainMenu = Utils.findRequiredViewAsType(source, 2131296608, "field 'mainMenu'", RecyclerView.class);
    target.themeChanger = Utils.findRequiredViewAsType(source, 2131296633, "field 'themeChanger'", ImageView.class);
    target.profileImage = Utils.findRequiredViewAsType(source, 2131296688, "field 'profileImage'", ImageView.class);
    target.username = Utils.findRequiredViewAsType(source, 2131296896, "field 'username'", TextView.class);
  }

  @Override
  public void unbind() {
    NavigationDrawerLegacyRiptideFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainMenu = null;
    target.themeChanger = null;
    target.profileImage = null;
    target.username = null;
  }
}
