/*
 * Connects CommentSlideMenuHelper's four icon fields to views in a source layout and clears them
 * again on unbind.
 */
package com.lorvevan.buddha.zlegacy.features.comment.menu.helper;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.lorvevan.buddha.R;

public class CommentSlideMenuHelper_ViewBinding implements Unbinder {
  private CommentSlideMenuHelper target;

  public CommentSlideMenuHelper_ViewBinding(CommentSlideMenuHelper target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not an ImageView, so all
    // four icons must exist in the layout.
    target.upVoteIcon = Utils.findRequiredViewAsType(source, R.id.upvote, "field 'upVoteIcon'", ImageView.class);
    target.downVoteIcon = Utils.findRequiredViewAsType(source, R.id.downvote, "field 'downVoteIcon'", ImageView.class);
    target.saveIcon = Utils.findRequiredViewAsType(source, R.id.comment_save, "field 'saveIcon'", ImageView.class);
    target.replyIcon = Utils.findRequiredViewAsType(source, R.id.comment_reply, "field 'replyIcon'", ImageView.class);
  }

  public void unbind() {
    CommentSlideMenuHelper target = this.target;
    // target is cleared before the fields, so a second unbind call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.upVoteIcon = null;
    target.downVoteIcon = null;
    target.saveIcon = null;
    target.replyIcon = null;
  }
}
