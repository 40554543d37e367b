/*
 * Holds the username, body and card views for one message detail row, filled by
 * MessageDetailHolder$$ViewBinder when bound. The protected constructor limits creation to this
 * package and subclasses.
 */
package com.lorvevan.buddha.holders;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.lorvevan.buddha.R;

public class MessageDetailHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.username)
    TextView username;

    @Bind(R.id.message_body) TextView messageBody;

    @Bind(R.id.card_summary) CardView messageCard;

    protected MessageDetailHolder(View itemView) {
        super(itemView);
    }
}
