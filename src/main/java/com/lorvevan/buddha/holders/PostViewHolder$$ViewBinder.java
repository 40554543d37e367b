/*
 * Wires the seven TextView fields of a PostViewHolder to views in its layout and clears them
 * again. bind looks up each view by resource id through the ButterKnife Finder, which throws with
 * the quoted field description if a required view is missing, then casts it to the field's type.
 * unbind sets every field back to null.
 */
package com.lorvevan.buddha.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvevan.buddha.R;

public class PostViewHolder$$ViewBinder<T extends PostViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.username, "field 'username'");
    target.username = finder.castView(view, R.id.username, "field 'username'");
    view = finder.findRequiredView(source, R.id.subreddit, "field 'subreddit'");
    target.subreddit = finder.castView(view, R.id.subreddit, "field 'subreddit'");
    view = finder.findRequiredView(source, R.id.score, "field 'score'");
    target.score = finder.castView(view, R.id.score, "field 'score'");
    view = finder.findRequiredView(source, R.id.post_title, "field 'title'");
    target.title = finder.castView(view, R.id.post_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.numComments, "field 'numComments'");
    target.numComments = finder.castView(view, R.id.numComments, "field 'numComments'");
    view = finder.findRequiredView(source, R.id.domain, "field 'domain'");
    target.domain = finder.castView(view, R.id.domain, "field 'domain'");
    // The layout id hoursAgoPosted feeds the field timeAgoPosted; the description string names the
    // field rather than the id, so an error here mentions timeAgoPosted.
    view = finder.findRequiredView(source, R.id.hoursAgoPosted, "field 'timeAgoPosted'");
    target.timeAgoPosted = finder.castView(view, R.id.hoursAgoPosted, "field 'timeAgoPosted'");
  }

  @Override public void unbind(T target) {
    target.username = null;
    target.subreddit = null;
    target.score = null;
    target.title = null;
    target.numComments = null;
    target.domain = null;
    target.timeAgoPosted = null;
  }
}
