/*
 * Connects UserHistoryCommentSlideMenuHelper's icon fields to views found by id in a source layout
 * and clears them on unbind.
 */
package com.lorvevan.buddha.zlegacy.features.comment.menu.helper;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.lorvevan.buddha.R;

import butterknife.internal.Utils;

public class UserHistoryCommentSlideMenuHelper_ViewBinding implements Unbinder {
  private UserHistoryCommentSlideMenuHelper target;

  public UserHistoryCommentSlideMenuHelper_ViewBinding(UserHistoryCommentSlideMenuHelper target,
      View source) {
    this.target = target;

    // The vote and reply icons are looked up by R.id.upvote_icon, R.id.downvote_icon and
    // R.id.reply_icon, which are not the ids CommentSlideMenuHelper's binding uses. A missing view
    // or a wrong view type throws.
    target.upVoteIcon = Utils.findRequiredViewAsType(source, R.id.upvote_icon, "field 'upVoteIcon'", ImageView.class);
    target.downVoteIcon = Utils.findRequiredViewAsType(source, R.id.downvote_icon, "field 'downVoteIcon'", ImageView.class);
    // The save icon is optional: when the layout has no R.id.save_icon view, saveIcon is left null
    // instead of throwing.
    target.saveIcon = Utils.findOptionalViewAsType(source, R.id.save_icon, "field 'saveIcon'", ImageView.class);
    target.replyIcon = Utils.findRequiredViewAsType(source, R.id.reply_icon, "field 'replyIcon'", ImageView.class);
  }

  public void unbind() {
    UserHistoryCommentSlideMenuHelper target = this.target;
    // target is cleared before the fields are nulled, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.upVoteIcon = null;
    target.downVoteIcon = null;
    target.saveIcon = null;
    target.replyIcon = null;
  }
}
