/*
 * Connects the six view fields of SubmissionPreviewFragment to the views of its inflated layout,
 * and later releases them. bind looks up each id with findRequiredView, which throws when the id
 * is missing, and then casts the view to the field's declared type. unbind sets every field back
 * to null.
 */
package com.lorvevan.buddha.mvp.ui.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.lorvevan.buddha.R;

public class SubmissionPreviewFragment$$ViewBinder<T extends SubmissionPreviewFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string passed with each lookup names the field in the error raised when the
   * view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.subreddit, "field 'subreddit'");
    target.subreddit = finder.castView(view, R.id.subreddit, "field 'subreddit'");
    view = finder.findRequiredView(source, R.id.submission_title, "field 'title'");
    target.title = finder.castView(view, R.id.submission_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.link, "field 'link'");
    target.link = finder.castView(view, R.id.link, "field 'link'");
    view = finder.findRequiredView(source, R.id.subtitle_wrapper, "field 'subtitleWrapper'");
    target.subtitleWrapper = finder.castView(view, R.id.subtitle_wrapper, "field 'subtitleWrapper'");
    view = finder.findRequiredView(source, R.id.subtitle_card, "field 'subtitleCard'");
    target.subtitleCard = finder.castView(view, R.id.subtitle_card, "field 'subtitleCard'");
    view = finder.findRequiredView(source, R.id.link_card, "field 'linkCard'");
    target.linkCard = finder.castView(view, R.id.link_card, "field 'linkCard'");
  }

  /**
   * Clears exactly the six fields that bind set, so any of them read after this call is null.
   */
  @Override public void unbind(T target) {
    target.subreddit = null;
    target.title = null;
    target.link = null;
    target.subtitleWrapper = null;
    target.subtitleCard = null;
    target.linkCard = null;
  }
}
