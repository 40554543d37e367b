/*
 * Holds one inbox row and fills its name line from a Message. It shows the author when someone
 * else sent it, the recipient when the signed-in user did, or the subreddit when there is no
 * author. The message used for the open event is stored separately by setMessage, so it must be
 * set before the card is tapped.
 */
package com.lorvevan.buddha.holders;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvevan.buddha.R;

import net.zenvora.jraw.RedditClient;
import net.zenvora.jraw.models.Message;

import unnamed.MessageOpenEvent;
import com.squareup.otto.Bus;

/**
 * Inbox summary card showing the subject and the other party. Tapping the card posts an open event
 * on the bus.
 */
public class MailMessageSummaryHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.subject) TextView messageSubject;
    @Bind(R.id.username) TextView username;
    @Bind(R.id.card_summary) CardView messageCard;

    private Bus bus;
    private RedditClient client;
    private Message message;

    public MailMessageSummaryHolder(View itemView, RedditClient client, Bus bus) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setTag(this);
        this.client = client;
        this.bus = bus;
    }

    public void setSubject(String subject) {
        messageSubject.setText(subject);
    }

    public void bindMessage(Message message) {
        // When the signed-in user wrote the message, the dest field of its raw data is shown. With
        // neither author nor subreddit, the name line keeps whatever text it already had.
        if (message.getAuthor() != null) {
            if (!message.getAuthor().equals(client.getAuthenticatedUser())) {
                username.setText(message.getAuthor());
            } else {
                username.setText(message.getDataNode().get("dest").asText(""));
            }
        } else if (message.getSubreddit() != null) {
            username.setText("/r/" + message.getSubreddit());
        }
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    @OnClick(R.id.card_summary)
    public void onClickMessageSummary() {
        // Posts this holder and the stored message; the message is null if setMessage was never
        // called.
        bus.post(new MessageOpenEvent(this, message));
    }

    public CardView getMessageCard() {
        return messageCard;
    }
}
