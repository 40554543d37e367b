/*
 * Base holder for a message row that adds the sender, date, unread indicator and a mark-read
 * button to the contribution card. It keeps the shown Message, the list adapter and a position
 * given at construction. Tapping mark-read toggles the message's read state in the adapter's list,
 * starts a MarkMessageReadTask on the io scheduler, and removes the row from the adapter.
 */
package com.lorvevan.buddha.zlegacy.holders.base;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import com.lorvevan.buddha.R;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fasterxml.jackson.databind.node.ObjectNode;

import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.legacy.models.Message;

import rx.schedulers.Schedulers;

import rx.Subscriber;
import com.squareup.otto.Bus;
import unnamed.MarkMessageReadTask;
import unnamed.MessageListAdapter;
import rx.Observable;

public abstract class MessageHolder extends ContributionHolder {
  @BindView(R.id.sender) public TextView sender;
  @BindView(R.id.created_date) public TextView createdDate;
  @BindView(R.id.unread_indicator) public ImageView readIndicator;
  @BindView(R.id.mark_read_action) public ImageView markReadAction;
  protected Message message;
  private MessageListAdapter adapter;
  /**
   * Fixed at construction; fireMarkReadRequest finds the message with indexOfMessage instead of
   * using this value.
   */
  private int position;

  public MessageHolder(View view, Bus eventBus, Context context, RedditClient redditClient,
      MessageListAdapter messageListAdapter, int pos) {
    super(context, redditClient, eventBus, view);
    ButterKnife.bind(this, view);
    this.adapter = messageListAdapter;
    this.position = pos;
  }

  public int getMessagePosition() {
    return this.position;
  }

  public CardView getCardView() {
    return cardView;
  }

  public void setMessage(Message message) {
    this.message = message;
  }

  @OnClick public void fireMarkReadRequest() {
    boolean newState = !message.isRead();
    int pos = adapter.indexOfMessage(message);
    final Message copy = adapter.getMessages().get(pos);
    ObjectNode node = (ObjectNode) copy.getDataNode();
    // newState is the opposite of isRead, so "new" takes the old read value: a read message
    // becomes new, and an unread one stops being new.
    node.put("new", !newState);
    adapter.setMessage(pos, copy);
    Observable.create(
        new MarkMessageReadTask(client, message, newState))
        .subscribeOn(Schedulers.io())
        .subscribe(new Subscriber<Void>() {
          @Override public void onNext(Void value) {

          }

          @Override public void onCompleted() {

          }

          @Override public void onError(Throwable ex) {

          }
        });
    adapter.removeMessage(pos);
  }
}
