/*
 * Looks up each of the seven annotated views of a BaseCommentHolder inside the source view and
 * writes it into the matching field of the holder. ButterKnife's Utils.findRequired* calls throw
 * IllegalStateException with the given field description when an id is absent, and
 * findRequiredViewAsType also fails that way when the view has the wrong class. The holder must
 * therefore inflate a layout that contains every one of these ids.
 */
package com.lorvevan.buddha.zlegacy.holders.comment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorvevan.buddha.R;
import com.lorvevan.buddha.zlegacy.views.CommentRecyclerPager;

import butterknife.internal.Utils;

public class BaseCommentHolder_ViewBinding implements Unbinder {

    private BaseCommentHolder target;

    public BaseCommentHolder_ViewBinding(BaseCommentHolder target, View source) {
        this.target = target;

        target.commentRecyclerPager = Utils.findRequiredViewAsType(
                source, R.id.pager, "field 'commentRecyclerPager'", CommentRecyclerPager.class);
        // colorBand is declared as a plain View, so no cast is needed and the untyped lookup is
        // enough.
        target.colorBand = Utils.findRequiredView(source, R.id.color_band, "field 'colorBand'");
        target.authorTextView = Utils.findRequiredViewAsType(source, R.id.author_textview, "field 'authorTextView'", TextView.class);
        target.hiddenCommentsCountTextView = Utils.findRequiredViewAsType(source, R.id.hidden_comments_count_textview, "field 'hiddenCommentsCountTextView'", TextView.class);
        target.swipeView = Utils.findRequiredViewAsType(source, R.id.swipe_view, "field 'swipeView'", LinearLayout.class);
        target.commentBody = Utils.findRequiredViewAsType(source, R.id.comment_body, "field 'commentBody'", LinearLayout.class);
        target.timeAgoPosted = Utils.findRequiredViewAsType(source, R.id.timeAgoPosted, "field 'timeAgoPosted'", TextView.class);
    }

    /**
     * Clearing only drops this binding's reference to the holder; the holder's view fields keep
     * their values.
     */
    @Override
    public void unbind() {
        // A second unbind on the same binding throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}
