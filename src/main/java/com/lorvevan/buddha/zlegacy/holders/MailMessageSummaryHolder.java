/*
 * RecyclerView row holder for a mail message summary. It binds the card, username and subject
 * views from the row layout and keeps the context, Reddit client and event bus it was built with.
 */
package com.lorvevan.buddha.zlegacy.holders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvevan.buddha.R;

import net.zenvora.jraw.legacy.RedditClient;

import com.squareup.otto.Bus;

public class MailMessageSummaryHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.message_card) CardView messageCard;
  @BindView(R.id.username) TextView username;
  @BindView(R.id.message_subject) TextView messageSubject;

  private RedditClient redditClient;
  private Bus bus;
  private Context context;

  public MailMessageSummaryHolder(Context context, View layout, RedditClient redditClient, Bus bus) {
    super(layout);
    // Binding comes before setTag, so the view tagged with this holder already has its fields
    // filled; the tag lets code holding only the row view get the holder back.
    ButterKnife.bind(this, layout);
    layout.setTag(this);
    this.context = context;
    this.redditClient = redditClient;
    this.bus = bus;
  }
}
