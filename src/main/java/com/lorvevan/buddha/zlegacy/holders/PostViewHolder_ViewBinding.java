package com.lorvevan.buddha.zlegacy.holders;

import android.view.View;
import android.widget.TextView;

import com.lorvevan.buddha.R;
import com.lorvevan.buddha.zlegacy.holders.base.ContributionHolder_ViewBinding;

import unnamed.ViewBindingUtils;

/**
 * Adds this holder's seven text fields on top of the base contribution binding.
 */
public class PostViewHolder_ViewBinding extends ContributionHolder_ViewBinding {
  private PostViewHolder target;

  public PostViewHolder_ViewBinding(PostViewHolder target, View source) {
    // The base binding runs first, so the inherited fields are bound before these.
    super(target, source);

    this.target = target;

    target.username = ViewBindingUtils.findRequiredViewAs(source, R.id.username, "field 'username'", TextView.class);
    target.subreddit = ViewBindingUtils.findRequiredViewAs(source, R.id.subreddit, "field 'subreddit'", TextView.class);
    target.score = ViewBindingUtils.findRequiredViewAs(source, R.id.score, "field 'score'", TextView.class);
    target.title = ViewBindingUtils.findRequiredViewAs(source, R.id.title, "field 'title'", TextView.class);
    target.numComments = ViewBindingUtils.findRequiredViewAs(source, R.id.num_comments, "field 'numComments'", TextView.class);
    target.domain = ViewBindingUtils.findRequiredViewAs(source, R.id.domain, "field 'domain'", TextView.class);
    target.timeAgoPosted = ViewBindingUtils.findRequiredViewAs(source, R.id.time_ago_posted, "field 'timeAgoPosted'", TextView.class);
  }

  /**
   * Clears this class's fields first and then hands off to the base unbind. A second call throws
   * before reaching the base.
   */
  @Override
  public void unbind() {
    PostViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.username = null;
    target.subreddit = null;
    target.score = null;
    target.title = null;
    target.numComments = null;
    target.domain = null;
    target.timeAgoPosted = null;

    super.unbind();
  }
}
