/*
 * Binds PostViewHolder's seven post text views on top of the views that
 * ContributionHolder_ViewBinding binds for the base class, and clears both levels in unbind.
 */
package com.lorvevan.buddha.zlegacy.holders;

import android.view.View;
import android.widget.TextView;

import com.lorvevan.buddha.R;
import com.lorvevan.buddha.zlegacy.holders.base.ContributionHolder_ViewBinding;

import butterknife.internal.Utils;

public class PostViewHolder_ViewBinding extends ContributionHolder_ViewBinding {
  private PostViewHolder target;

  public PostViewHolder_ViewBinding(PostViewHolder target, View source) {
    // The base binding runs first, so inherited fields are filled before this class's fields;
    // unbind mirrors this by clearing its own fields before calling super.unbind().
    super(target, source);

    this.target = target;

    // Each id must exist and be a TextView or binding throws, so all seven views are required in
    // every layout used for a post.
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.subreddit = Utils.findRequiredViewAsType(source, R.id.subreddit, "field 'subreddit'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.numComments = Utils.findRequiredViewAsType(source, R.id.num_comments, "field 'numComments'", TextView.class);
    target.domain = Utils.findRequiredViewAsType(source, R.id.domain, "field 'domain'", TextView.class);
    target.timeAgoPosted = Utils.findRequiredViewAsType(source, R.id.time_ago_posted, "field 'timeAgoPosted'", TextView.class);
  }

  @Override
  public void unbind() {
    PostViewHolder target = this.target;
    // A second unbind throws here, before super.unbind() can run again.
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
