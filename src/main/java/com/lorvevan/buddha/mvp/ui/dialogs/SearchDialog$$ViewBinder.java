/*
 * Binds SearchDialog's tab strip and pager by resource id. Each lookup is required, so a layout
 * without the id fails with the quoted field name, and castView gives the view the field's type.
 * unbind clears both fields so the dialog keeps no views after its view is destroyed.
 */
package com.lorvevan.buddha.mvp.ui.dialogs;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.lorvevan.buddha.R;

public class SearchDialog$$ViewBinder<T extends SearchDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabs, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.search_pager, "field 'searchPager'");
    target.searchPager = finder.castView(view, R.id.search_pager, "field 'searchPager'");
  }

  @Override public void unbind(T target) {
    target.tabLayout = null;
    target.searchPager = null;
  }
}
