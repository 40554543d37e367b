/*
 * Holds one message row: the constructor binds the sender and message TextViews and tags the view
 * with this holder, then setSender and setBody write plain text into them.
 */
package com.lorvevan.buddha.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorvevan.buddha.R;

import net.zenvora.jraw.RedditClient;

public class MessageHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.txtSender)
    TextView username;

    @Bind(R.id.txtMessage)
    TextView messageBody;

    public MessageHolder(View view, RedditClient client) {
        super(view);
        ButterKnife.bind(this, view);
        view.setTag(this);
    }

    public void setBody(String body) {
        messageBody.setText(body);
    }

    public void setSender(String sender) {
        username.setText(sender);
    }
}
