package com.lorvevan.buddha.zlegacy.features.comment.menu.helper;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class CommentSlideMenuHelper_ViewBinding implements Unbinder {
  private CommentSlideMenuHelper target;

  public CommentSlideMenuHelper_ViewBinding(CommentSlideMenuHelper target, View source) {
    this.target = target;

    target.upVoteIcon = Utils.findRequiredViewAsType(source, 2131296889, "field 'upVoteIcon'", ImageView.class);
    target.downVoteIcon = Utils.findRequiredViewAsType(source, 2131296444, "field 'downVoteIcon'", ImageView.class);
    target.saveIcon = Utils.findRequiredViewAsType(source, 2131296409, "field 'saveIcon'", ImageView.class);
    target.replyIcon = Utils.findRequiredViewAsType(source, 2131296408, "field 'replyIcon'", ImageView.class);
  }

  public void unbind() {
    CommentSlideMenuHelper target = this.target;
    // A second unbind throws, because target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.upVoteIcon = null;
    target.downVoteIcon = null;
    target.saveIcon = null;
    target.replyIcon = null;
  }
}
