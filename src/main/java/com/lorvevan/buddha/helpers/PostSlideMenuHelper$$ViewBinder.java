/*
 * Connects a PostSlideMenuHelper to its layout: bind finds the upvote, downvote and post_save
 * views by id, casts each to its field type and stores it, and unbind sets all three fields to
 * null.
 */
package com.lorvevan.buddha.helpers;

import android.view.View;

import butterknife.ButterKnife;

import com.lorvevan.buddha.R;

public class PostSlideMenuHelper$$ViewBinder<T extends PostSlideMenuHelper> implements ButterKnife.ViewBinder<T> {
  /**
   * A post row layout needs the same three ids as a comment menu, since each lookup is required.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.upvote, "field 'upVoteIcon'");
    target.upVoteIcon = finder.castView(view, R.id.upvote, "field 'upVoteIcon'");
    view = finder.findRequiredView(source, R.id.downvote, "field 'downVoteIcon'");
    target.downVoteIcon = finder.castView(view, R.id.downvote, "field 'downVoteIcon'");
    view = finder.findRequiredView(source, R.id.post_save, "field 'saveIcon'");
    target.saveIcon = finder.castView(view, R.id.post_save, "field 'saveIcon'");
  }

  @Override public void unbind(T target) {
    target.upVoteIcon = null;
    target.downVoteIcon = null;
    target.saveIcon = null;
  }
}
