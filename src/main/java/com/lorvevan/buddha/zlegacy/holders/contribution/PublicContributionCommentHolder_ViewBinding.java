package com.lorvevan.buddha.zlegacy.holders.contribution;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvevan.buddha.zlegacy.holders.base.ContributionHolder_ViewBinding;
import com.lorvevan.buddha.zlegacy.views.CommentRecyclerPager;

import butterknife.internal.Utils;

public class PublicContributionCommentHolder_ViewBinding extends ContributionHolder_ViewBinding {

  private PublicContributionCommentHolder target;

  /**
   * super binds the shared contribution views first. These ids match those in
   * BaseCommentHolder_ViewBinding, so changing a view id means updating both.
   */
  public PublicContributionCommentHolder_ViewBinding(PublicContributionCommentHolder target, View source) {
    super(target, source);
    this.target = target;

    target.authorTextView = Utils.findRequiredViewAsType(source, 2131296350, "field 'authorTextView'", TextView.class);
    target.hiddenCommentsCountTextView = Utils.findRequiredViewAsType(source, 2131296531, "field 'hiddenCommentsCountTextView'", TextView.class);
    target.swipeView = Utils.findRequiredViewAsType(source, 2131296803, "field 'swipeView'", LinearLayout.class);
    target.commentBody = Utils.findRequiredViewAsType(source, 2131296405, "field 'commentBody'", LinearLayout.class);
    target.timeAgoPosted = Utils.findRequiredViewAsType(source, 2131296849, "field 'timeAgoPosted'", TextView.class);
    target.commentRecyclerPager = Utils.findRequiredViewAsType(source, 2131296663, "field 'commentRecyclerPager'", CommentRecyclerPager.class);
  }
}
