/*
 * Shows one subreddit search result in a list row and lets the user open it or toggle the
 * subscription. bind stores the subreddit and fills in the name, title, subscriber count and star
 * icon. A card tap posts an OpenSubredditResultEvent on the bus, while a star tap flips the icon
 * at once and runs a SubscribeTask off the main thread. Results come back on the main thread,
 * where snackbars are posted through the bus with an UNDO action that reruns the same task and
 * reports through createUndoObserver.
 */
package com.lorvevan.buddha.zlegacy.holders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvevan.buddha.R;

import java.util.List;

import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.legacy.models.Subreddit;

import rx.schedulers.Schedulers;

import unnamed.SubredditTableManager;
import rx.android.schedulers.AndroidSchedulers;
import unnamed.BindableViewHolder;
import rx.Subscriber;
import com.squareup.otto.Bus;
import unnamed.ErrorLogger;
import rx.Observable;
import unnamed.SnackbarMessage;
import unnamed.SubscribeTask;
import unnamed.OpenSubredditResultEvent;
import unnamed.ThemeAttrs;

public class SubredditSearchResultHolder extends BindableViewHolder<Subreddit> {
  @BindView(R.id.subscribe_button) ImageView subscribeButton;
  @BindView(R.id.card_view) CardView subredditCardView;
  @BindView(R.id.subreddit_title_text_view) TextView subredditNameTextView;
  @BindView(R.id.subscriber_count_text_view) TextView subscriberCountTextView;
  @BindView(R.id.subreddit_description_text_view) TextView subredditDescriptionTextView;
  private boolean subscribed = false;
  private Bus eventBus;
  private Context context;
  private RedditClient client;
  private SubredditTableManager subscriptionStore;
  /**
   * Set by bind and read by the click handlers, updateSubscribeIcon and the observer callbacks; it
   * is null until bind runs, which is why onClick(CardView) checks it first.
   */
  private Subreddit subreddit;

  public SubredditSearchResultHolder(Context ctx, RedditClient redditClient, Bus bus, View itemView,
      SubredditTableManager subscriptionStore) {
    super(itemView);
    context = ctx;
    client = redditClient;
    eventBus = bus;
    this.subscriptionStore = subscriptionStore;
    ButterKnife.bind(this, itemView);
  }

  @Override
  public void bind(Subreddit item, int position, List backingList) {
    // Stored before updateSubscribeIcon runs at the end, because that method reads this field
    // rather than the item parameter.
    this.subreddit = item;
    subredditNameTextView.setText(item.getDisplayName());
    subredditDescriptionTextView.setText(item.getTitle());
    // A null count shows as "0"; otherwise %01d prints the number with at least one digit, so 1234
    // shows as "1234".
    if (item.getSubscriberCount() != null) {
      subscriberCountTextView.setText(String.format("%01d", item.getSubscriberCount()));
    } else {
      subscriberCountTextView.setText("0");
    }
    updateSubscribeIcon();
  }

  private void updateSubscribeIcon() {
    boolean isSubbed;
    // A NullPointerException from the flag lookup is logged and treated as not subscribed, so the
    // outline star is shown.
    try {
      isSubbed = subreddit.isUserSubscriber();
    } catch (NullPointerException e) {
      isSubbed = false;
      ErrorLogger.log(e);
    }
    if (isSubbed) {
      subscribeButton.setImageResource(
          ThemeAttrs.getAttrResourceId(subscribeButton.getContext(), R.attr.ic_star_black_24dp,
              R.drawable.ic_star_black_24dp));
    } else {
      subscribeButton.setImageResource(
          ThemeAttrs.getAttrResourceId(subscribeButton.getContext(), R.attr.ic_star_outline_black_24dp,
              R.drawable.ic_star_outline_black_24dp));
    }
  }

  @OnClick public void onClick(final CardView card) {
    if (subreddit != null) {
      eventBus.post(new OpenSubredditResultEvent(this.subreddit, true));
    }
  }

  @OnClick public void onClick(final ImageView imageView) {
    // The icon is switched to the opposite of the current flag before the request runs, so the tap
    // shows at once; onError later redraws it from the flag.
    if (subreddit.isUserSubscriber()) {
      imageView.setImageResource(
          ThemeAttrs.getAttrResourceId(imageView.getContext(), R.attr.ic_star_outline_black_24dp,
              R.drawable.ic_star_outline_black_24dp));
    } else {
      imageView.setImageResource(
          ThemeAttrs.getAttrResourceId(imageView.getContext(), R.attr.ic_star_black_24dp,
              R.drawable.ic_star_black_24dp));
    }
    // The task runs on the io scheduler and its callbacks arrive on the main thread, where the
    // views and the bus are touched.
    Observable.create(new SubscribeTask(client, subreddit, subscriptionStore))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<Void>() {
          @Override public void onNext(Void value) {
          }

          // The task has flipped the subreddit's flag: set means the user has just subscribed.
          @Override public void onCompleted() {
            if (subreddit.isUserSubscriber()) {
              eventBus.post(SnackbarMessage.create("Subscribed", "UNDO",
                  new View.OnClickListener() {
                    @Override public void onClick(View view) {
                      // Undo reruns SubscribeTask on the same subreddit to flip the subscription
                      // back, and reports through createUndoObserver instead of offering another
                      // UNDO snackbar.
                      createSubscriptionRequest().subscribeOn(Schedulers.io()).observeOn(
                          AndroidSchedulers.mainThread()).subscribe(createUndoObserver());
                    }
                  }));
            } else {
              eventBus.post(SnackbarMessage.create("Unsubscribed", "UNDO",
                  new View.OnClickListener() {
                    @Override public void onClick(View view) {
                      createSubscriptionRequest().subscribeOn(Schedulers.io()).observeOn(
                          AndroidSchedulers.mainThread()).subscribe(createUndoObserver());
                    }
                  }));
            }
          }

          // The icon is reset from the flag, and the message chooses between subscribing and
          // unsubscribing from the flag's value at this point.
          @Override public void onError(Throwable ex) {
            updateSubscribeIcon();
            if (subreddit.isUserSubscriber()) {
              eventBus.post(SnackbarMessage.create("Error unsubscribing."));
            } else {
              eventBus.post(SnackbarMessage.create("Error subscribing."));
            }
          }
        });
  }

  /**
   * Builds a fresh SubscribeTask observable for the current subreddit that has not started;
   * nothing runs until something subscribes to it.
   */
  public Observable<Void> createSubscriptionRequest() {
    return Observable.create(new SubscribeTask(client, subreddit, subscriptionStore));
  }

  /**
   * Observer for undo requests. It resets the star from the subreddit's flag and reports the
   * outcome by snackbar.
   */
  private Subscriber<Void> createUndoObserver() {
    return new Subscriber<Void>() {
      @Override public void onNext(Void value) {
      }

      @Override public void onCompleted() {
        // The star is redrawn from the flag, since the undo path did not change the icon
        // beforehand.
        updateSubscribeIcon();
        if (subreddit.isUserSubscriber()) {
          eventBus.post(SnackbarMessage.create("Subscribed"));
        } else {
          eventBus.post(SnackbarMessage.create("Unsubscribed"));
        }
      }

      @Override public void onError(Throwable ex) {
        updateSubscribeIcon();
        if (subreddit.isUserSubscriber()) {
          eventBus.post(SnackbarMessage.create("Error unsubscribing."));
        } else {
          eventBus.post(SnackbarMessage.create("Error subscribing."));
        }
      }
    };
  }
}
