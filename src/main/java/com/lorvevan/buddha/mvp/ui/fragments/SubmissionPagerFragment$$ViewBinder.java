/*
 * Copies the tab strip, pager and button of the submission pager layout into
 * SubmissionPagerFragment's fields, casting each found view to its field type. unbind sets the
 * same three fields to null.
 */
package com.lorvevan.buddha.mvp.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.lorvevan.buddha.R;

public class SubmissionPagerFragment$$ViewBinder<T extends SubmissionPagerFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.fab, "field 'fab'");
    target.fab = finder.castView(view, R.id.fab, "field 'fab'");
  }

  @Override public void unbind(T target) {
    target.tabs = null;
    target.mViewPager = null;
    target.fab = null;
  }
}
