/*
 * Fills and clears PostSlideMenuHelper's four icon fields. ButterKnife.bind in the helper's
 * constructor finds this class by the helper's class name plus _ViewBinding and constructs it with
 * the layout.
 */
package com.lorvevan.buddha.zlegacy.helpers;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.lorvevan.buddha.R;

import butterknife.internal.Utils;

public class PostSlideMenuHelper_ViewBinding implements Unbinder {
  private PostSlideMenuHelper target;

  public PostSlideMenuHelper_ViewBinding(PostSlideMenuHelper target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not an ImageView, so a
    // layout missing any of the four icons fails at bind time.
    target.upVoteIcon = Utils.findRequiredViewAsType(source, R.id.upvote_icon, "field 'upVoteIcon'", ImageView.class);
    target.downVoteIcon = Utils.findRequiredViewAsType(source, R.id.downvote_icon, "field 'downVoteIcon'", ImageView.class);
    target.saveIcon = Utils.findRequiredViewAsType(source, R.id.save_icon, "field 'saveIcon'", ImageView.class);
    target.optionsIcon = Utils.findRequiredViewAsType(source, R.id.options_icon, "field 'optionsIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    PostSlideMenuHelper target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.upVoteIcon = null;
    target.downVoteIcon = null;
    target.saveIcon = null;
    target.optionsIcon = null;
  }
}
