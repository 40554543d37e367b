/*
 * Holds one message row's date, username and body views, bound from the row layout.
 */
package com.lorvevan.buddha.zlegacy.holders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvevan.buddha.R;

import net.zenvora.jraw.legacy.RedditClient;

public class MessageHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.createdDate) public TextView createdDate;
  @BindView(R.id.message_username) public TextView username;
  @BindView(R.id.messageBody) public TextView messageBody;

  public MessageHolder(View layout, RedditClient session) {
    super(layout);
    // Fields are bound before the layout is tagged with this holder, so an adapter recovering the
    // holder from the view gets filled fields.
    ButterKnife.bind(this, layout);
    layout.setTag(this);
  }
}
