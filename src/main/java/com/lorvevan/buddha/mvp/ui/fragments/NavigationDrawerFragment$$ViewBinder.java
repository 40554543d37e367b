/*
 * Binds the view with id main_menu to NavigationDrawerFragment.mainMenu, casting it to the field's
 * type; unbind sets the field back to null.
 */
package com.lorvevan.buddha.mvp.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.lorvevan.buddha.R;

public class NavigationDrawerFragment$$ViewBinder<T extends com.lorvevan.buddha.mvp.ui.fragments.NavigationDrawerFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_menu, "field 'mainMenu'");
    target.mainMenu = finder.castView(view, R.id.main_menu, "field 'mainMenu'");
  }

  @Override public void unbind(T target) {
    target.mainMenu = null;
  }
}
