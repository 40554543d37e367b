/*
 * Builds on ContributionHolder_ViewBinding. Its constructor runs first with the same target and
 * source, then this class adds the six comment-row views: author, hidden-count text, swipe view,
 * body, posted time and pager. Every lookup is required, so a layout without one of these ids
 * throws IllegalStateException naming the field.
 */
package com.lorvevan.buddha.zlegacy.holders.contribution;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvevan.buddha.R;
import com.lorvevan.buddha.zlegacy.holders.base.ContributionHolder_ViewBinding;
import com.lorvevan.buddha.zlegacy.views.CommentRecyclerPager;

import butterknife.internal.Utils;

public class PublicContributionCommentHolder_ViewBinding extends ContributionHolder_ViewBinding {

  private PublicContributionCommentHolder target;

  public PublicContributionCommentHolder_ViewBinding(PublicContributionCommentHolder target, View source) {
    super(target, source);
    this.target = target;

    target.authorTextView = Utils.findRequiredViewAsType(source, R.id.author_textview, "field 'authorTextView'", TextView.class);
    target.hiddenCommentsCountTextView = Utils.findRequiredViewAsType(source, R.id.hidden_comments_count_textview, "field 'hiddenCommentsCountTextView'", TextView.class);
    target.swipeView = Utils.findRequiredViewAsType(source, R.id.swipe_view, "field 'swipeView'", LinearLayout.class);
    target.commentBody = Utils.findRequiredViewAsType(source, R.id.comment_body, "field 'commentBody'", LinearLayout.class);
    target.timeAgoPosted = Utils.findRequiredViewAsType(source, R.id.timeAgoPosted, "field 'timeAgoPosted'", TextView.class);
    // The pager field is package-private in the holder, which is why this binding must live in the
    // same package.
    target.commentRecyclerPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'commentRecyclerPager'", CommentRecyclerPager.class);
  }
}
