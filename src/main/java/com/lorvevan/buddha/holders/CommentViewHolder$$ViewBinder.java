/*
 * Fills the eight view fields of a CommentViewHolder from its item layout and clears them again on
 * unbind. bind finds each view by its resource id and fails if the layout lacks it, then casts the
 * view to the field's declared type. The quoted string names the field for any error message.
 */
package com.lorvevan.buddha.holders;

import android.view.View;

import butterknife.ButterKnife;

import com.lorvevan.buddha.R;

public class CommentViewHolder$$ViewBinder<T extends CommentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager, "field 'commentRecyclerPager'");
    target.commentRecyclerPager = finder.castView(view, R.id.pager, "field 'commentRecyclerPager'");
    // colorBand is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.color_band, "field 'colorBand'");
    target.colorBand = view;
    view = finder.findRequiredView(source, R.id.author_textview, "field 'authorTextView'");
    target.authorTextView = finder.castView(view, R.id.author_textview, "field 'authorTextView'");
    view = finder.findRequiredView(source, R.id.hidden_comments_count_textview, "field 'hiddenCommentsCountTextView'");
    target.hiddenCommentsCountTextView = finder.castView(view, R.id.hidden_comments_count_textview, "field 'hiddenCommentsCountTextView'");
    view = finder.findRequiredView(source, R.id.comment_replies_wrapper, "field 'repliesCounter'");
    target.repliesCounter = finder.castView(view, R.id.comment_replies_wrapper, "field 'repliesCounter'");
    view = finder.findRequiredView(source, R.id.image_grid, "field 'thumbnailGrid'");
    target.thumbnailGrid = finder.castView(view, R.id.image_grid, "field 'thumbnailGrid'");
    view = finder.findRequiredView(source, R.id.swipe_view, "field 'swipeView'");
    target.swipeView = finder.castView(view, R.id.swipe_view, "field 'swipeView'");
    // The commentBody field is bound to the id comment_body_test, so the item layout must use
    // exactly that id.
    view = finder.findRequiredView(source, R.id.comment_body_test, "field 'commentBody'");
    target.commentBody = finder.castView(view, R.id.comment_body_test, "field 'commentBody'");
  }

  /**
   * Once these fields are null, any holder method that touches a view would dereference null.
   * Unbind therefore belongs only where the holder is done with its layout.
   */
  @Override public void unbind(T target) {
    target.commentRecyclerPager = null;
    target.colorBand = null;
    target.authorTextView = null;
    target.hiddenCommentsCountTextView = null;
    target.repliesCounter = null;
    target.thumbnailGrid = null;
    target.swipeView = null;
    target.commentBody = null;
  }
}
