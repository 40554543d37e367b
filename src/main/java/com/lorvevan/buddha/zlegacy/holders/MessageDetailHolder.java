/*
 * Message-detail row holder declaring a card, a username view and a body view.
 */
package com.lorvevan.buddha.zlegacy.holders;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorvevan.buddha.R;

public class MessageDetailHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.message_card) CardView messageCard;
  @BindView(R.id.username) TextView username;
  @BindView(R.id.message_body) TextView messageBody;

  /**
   * The constructor does not bind, so the three fields stay null until a
   * MessageDetailHolder_ViewBinding is built for this holder; being protected, it is reachable
   * only from this package or a subclass.
   */
  protected MessageDetailHolder(View itemView) {
    super(itemView);
  }
}
