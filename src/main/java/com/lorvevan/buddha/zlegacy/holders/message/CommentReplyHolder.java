/*
 * Inbox row for a reply to a comment, built on MessageHolder, which supplies context,
 * readIndicator and markReadAction. applyUnreadStyle and applyReadStyle swap both icons, each
 * picked through ThemeAttrs from a theme attribute together with a drawable. The mark-read action
 * always shows the opposite state to the indicator: an open envelope while unread and a closed one
 * once read. The vote, save, thing and bind members are stubs, so this row carries no Thing, vote
 * or saved flag.
 */
package com.lorvevan.buddha.zlegacy.holders.message;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvevan.buddha.R;
import com.lorvevan.buddha.zlegacy.holders.base.MessageHolder;

import java.util.List;

import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.legacy.models.Thing;
import net.zenvora.jraw.legacy.models.VoteDirection;

import com.squareup.otto.Bus;
import unnamed.MessageListAdapter;
import unnamed.ThemeAttrs;

public class CommentReplyHolder extends MessageHolder {

    @BindView(R.id.comment_wrapper) public LinearLayout commentWrapper;

    public CommentReplyHolder(View itemView, Bus eventBus, Context context, RedditClient redditClient, MessageListAdapter adapter, int position) {
        super(itemView, eventBus, context, redditClient, adapter, position);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Returning false leaves the touch unconsumed, so the view's normal handling of the event
     * continues.
     */
    @Override
    public boolean onTouch(final View view, MotionEvent motionEvent) { return false; }

    /**
     * Unread uses the reply-unread indicator, paired with an open-mail action to mark it read.
     */
    public void applyUnreadStyle() {
        readIndicator.setImageResource(ThemeAttrs.getAttrResourceId(context, R.attr.reply_unread_icon, R.drawable.ic_reply_unread));
        markReadAction.setImageResource(ThemeAttrs.getAttrResourceId(context, R.attr.mail_open_icon, R.drawable.ic_mail_open));
    }

    /**
     * Read uses the reply-read indicator, paired with a closed-mail action to mark it unread
     * again.
     */
    public void applyReadStyle() {
        readIndicator.setImageResource(ThemeAttrs.getAttrResourceId(context, R.attr.reply_read_icon, R.drawable.ic_reply_read));
        markReadAction.setImageResource(ThemeAttrs.getAttrResourceId(context, R.attr.mail_closed_icon, R.drawable.ic_mail_closed));
    }

    @Override
    public boolean isSaved() { return false; }

    @Override
    public Thing getThing() { return null; }

    @Override
    public void bind(Object data, int position, List payloads) {
        // no-op
    }

    @Override
    public void setVoteDirection(VoteDirection voteDirection) { }

    @Override
    public VoteDirection getVoteDirection() { return null; }

    @Override
    public void setSaved(boolean saved) {

    }
}
