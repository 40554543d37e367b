/*
 * Inbox row for a private message. Tapping the card posts an OpenMessageDetailEvent to the bus
 * carrying this holder and the message, and getContainerView returns that same card. The read and
 * unread styles mirror each other: the indicator shows a closed envelope while unread and an open
 * one once read, and markReadAction shows the reverse. The vote, save, thing and bind members are
 * stubs returning false or null or doing nothing.
 */
package com.lorvevan.buddha.zlegacy.holders.message;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvevan.buddha.R;
import com.lorvevan.buddha.zlegacy.holders.base.MessageHolder;

import java.util.List;

import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.legacy.models.PrivateMessage;
import net.zenvora.jraw.legacy.models.Thing;
import net.zenvora.jraw.legacy.models.VoteDirection;

import com.squareup.otto.Bus;
import unnamed.MessageListAdapter;
import unnamed.OpenMessageDetailEvent;
import unnamed.ThemeAttrs;

public class PrivateMessageHolder extends MessageHolder {

    @BindView(R.id.subject) public TextView messageSubject;

    public PrivateMessageHolder(View itemView, Bus eventBus, Context context, RedditClient redditClient, MessageListAdapter adapter, int position) {
        super(itemView, eventBus, context, redditClient, adapter, position);
        ButterKnife.bind(this, itemView);
    }

    /**
     * The card, the view the detail screen's transition starts from.
     */
    public View getContainerView() {
        return cardView;
    }

    /**
     * Returning false leaves touches unconsumed, so the card's click still reaches
     * onClickMessageSummary.
     */
    @Override
    public boolean onTouch(final View view, MotionEvent motionEvent) { return false; }

    public void applyUnreadStyle() {
        readIndicator.setImageResource(ThemeAttrs.getAttrResourceId(context, R.attr.mail_closed_icon, R.drawable.ic_mail_closed));
        markReadAction.setImageResource(ThemeAttrs.getAttrResourceId(context, R.attr.mail_open_icon, R.drawable.ic_mail_open));
    }

    public void applyReadStyle() {
        readIndicator.setImageResource(ThemeAttrs.getAttrResourceId(context, R.attr.mail_open_icon, R.drawable.ic_mail_open));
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

    /**
     * The annotation carries no id; the binding class attaches this to R.id.card_view. message,
     * from MessageHolder, must be a PrivateMessage or the cast throws ClassCastException.
     */
    @OnClick public void onClickMessageSummary() {
        PrivateMessage privateMessage = (PrivateMessage)message;
        // Passing this holder lets a subscriber reach getContainerView for the transition.
        bus.post(new OpenMessageDetailEvent(this, privateMessage));
    }
}
