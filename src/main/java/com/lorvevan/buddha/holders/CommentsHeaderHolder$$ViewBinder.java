/*
 * Fills the eight TextView fields of a CommentsHeaderHolder from its layout and clears them on
 * unbind. Each view is looked up as required, so a missing id fails at bind time, and is then cast
 * to TextView. The quoted string names the field in any error.
 */
package com.lorvevan.buddha.holders;

import android.view.View;

import butterknife.ButterKnife;

import com.lorvevan.buddha.R;

public class CommentsHeaderHolder$$ViewBinder<T extends CommentsHeaderHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The lookups run in a different order from the fields in the holder, which has no effect
   * because each assignment stands alone.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.votes, "field 'votes'");
    target.votes = finder.castView(view, R.id.votes, "field 'votes'");
    view = finder.findRequiredView(source, R.id.author, "field 'author'");
    target.author = finder.castView(view, R.id.author, "field 'author'");
    view = finder.findRequiredView(source, R.id.subreddit, "field 'subreddit'");
    target.subreddit = finder.castView(view, R.id.subreddit, "field 'subreddit'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.num_comments, "field 'numComments'");
    target.numComments = finder.castView(view, R.id.num_comments, "field 'numComments'");
    view = finder.findRequiredView(source, R.id.domain, "field 'domain'");
    target.domain = finder.castView(view, R.id.domain, "field 'domain'");
    view = finder.findRequiredView(source, R.id.time_posted, "field 'timePosted'");
    target.timePosted = finder.castView(view, R.id.time_posted, "field 'timePosted'");
    view = finder.findRequiredView(source, R.id.subtitle, "field 'subtitle'");
    target.subtitle = finder.castView(view, R.id.subtitle, "field 'subtitle'");
  }

  /**
   * After unbind, every setter in the holder would dereference null, so unbind belongs only where
   * the holder is no longer used.
   */
  @Override public void unbind(T target) {
    target.votes = null;
    target.author = null;
    target.subreddit = null;
    target.title = null;
    target.numComments = null;
    target.domain = null;
    target.timePosted = null;
    target.subtitle = null;
  }
}
