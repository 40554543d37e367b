/*
 * Abstract base for comment row view holders that keeps the context, the SubmissionState callback,
 * the root item view and the row's child views. The constructor stores the first three but binds
 * no views: BaseCommentHolder_ViewBinding assigns the annotated fields. commentNode is never set
 * here, so getCommentNode returns null until a subclass assigns it.
 */
package com.lorvevan.buddha.zlegacy.holders.comment;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvevan.buddha.R;
import com.lorvevan.buddha.zlegacy.views.CommentRecyclerPager;

import net.zenvora.jraw.legacy.models.CommentNode;

import unnamed.SubmissionState;
import unnamed.VotableViewHolder;

public abstract class BaseCommentHolder<T> extends VotableViewHolder<T> {

    protected Context context;
    protected CommentNode commentNode;
    protected SubmissionState callback;

    protected @BindView(R.id.author_textview)
    TextView authorTextView;
    protected @BindView(R.id.comment_body) LinearLayout commentBody;
    protected @BindView(R.id.swipe_view) LinearLayout swipeView;
    protected @BindView(R.id.color_band)
    View colorBand;
    protected @BindView(R.id.timeAgoPosted)
    TextView timeAgoPosted;

    @BindView(R.id.pager)
    CommentRecyclerPager commentRecyclerPager;
    @BindView(R.id.hidden_comments_count_textview) protected TextView hiddenCommentsCountTextView;
    protected View view;

    /**
     * itemView is passed to the superclass and also kept in view so subclasses can reach the root
     * without going through the superclass.
     */
    public BaseCommentHolder(View itemView, Context context, SubmissionState callback) {
        super(itemView);
        this.context = context;
        view = itemView;
        this.callback = callback;
    }

    /**
     * Six colour strings in #RRGGBB form, all opaque; nothing in this class reads them, so their
     * meaning comes from the subclasses that index into them.
     */
    protected final String[] colorPalette = {"#000000", "#3366FF", "#E65CE6", "#E68A5C", "#00E68A", "#CCCC33"};

    public CommentNode getCommentNode() {
        return commentNode;
    }
}
