/*
 * Row holder in the subreddit management list whose unsubscribe button removes the row at once and
 * then unsubscribes on an RxJava 1 io thread. On success, a snackbar with an UNDO action is posted
 * to the bus, and UNDO subscribes again and puts the subreddit back at its old position. On
 * failure, an error snackbar is posted and the row is reinserted. bindSubreddit must be called
 * before a click, since the click handler reads the stored subreddit.
 */
package com.lorvevan.buddha.zlegacy.holders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvevan.buddha.R;

import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.legacy.managers.AccountManager;
import net.zenvora.jraw.legacy.models.Subreddit;

import rx.schedulers.Schedulers;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import unnamed.ErrorLogger;
import com.squareup.otto.Bus;
import rx.Observable;
import unnamed.SnackbarMessage;
import unnamed.SubredditListAdapter;

public class ManageSubredditHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.subreddit_name) public TextView subredditName;
  @BindView(R.id.subscribers) public TextView subscribers;

  private Context context;
  private Bus bus;
  private AccountManager accountManager;
  private RedditClient redditClient;
  private SubredditListAdapter subredditAdapter;
  /**
   * Set only by bindSubreddit; the click handler copies it into a local before starting any async
   * work.
   */
  private Subreddit subreddit;

  public ManageSubredditHolder(Context context, Bus bus, RedditClient redditClient, SubredditListAdapter subredditListAdapter, View layout) {
    super(layout);

    this.context = context;
    this.bus = bus;
    this.redditClient = redditClient;
    this.subredditAdapter = subredditListAdapter;

    // Fills subredditName and subscribers and hooks the unsubscribe button to onClickDeleteButton
    // through ManageSubredditHolder_ViewBinding.
    ButterKnife.bind(this, layout);
  }

  public void bindSubreddit(Subreddit subreddit) {
    this.subreddit = subreddit;
  }

  @OnClick(R.id.unsubscribe_button) public void onClickDeleteButton() {
    // Kept here, since the holder may be rebound to another subreddit before the callbacks run.
    final Subreddit subreddit = this.subreddit;
    // The position is taken before removal and captured by every callback below. For example, a
    // subreddit at index 3 is removed now and, on error or after UNDO, inserted again at index 3
    // even if the list changed in between.
    int position = subredditAdapter.indexOfSubreddit(subreddit);
    subredditAdapter.removeSubredditAt(position);

    Observable.create(new Observable.OnSubscribe<Void>() {
      @Override public void call(Subscriber<? super Void> subscriber) {
        try {
          // The manager is created inside the io-thread call and kept in the field, because
          // subscribeObservable reuses it for UNDO.
          accountManager = new AccountManager(redditClient);
          accountManager.unsubscribe(subreddit);
          // onNext(null) carries no data; only completion or error matters to the subscriber.
          subscriber.onNext(null);
          subscriber.onCompleted();
        }
        catch (Exception exception) {
          // The exception is logged and then sent to onError, which reinserts the row on the main
          // thread.
          ErrorLogger.log(exception);
          subscriber.onError(exception);
        }
      }
    })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<Void>() {
          @Override public void onNext(Void aVoid) { }

          @Override public void onCompleted() {
            // The UNDO action is offered only after a successful unsubscribe, which also
            // guarantees that accountManager has been set by the time subscribeObservable uses it.
            bus.post(SnackbarMessage.create(subreddit.getTitle() + " - Successfully unsubscribed", "UNDO", new View.OnClickListener() {
              @Override public void onClick(View v) {
                subscribeObservable(subreddit)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscribeObserver(position, subreddit));
              }
            }));
          }

          @Override public void onError(Throwable e) {
            bus.post(SnackbarMessage.create("Error unsubscribing."));
            subredditAdapter.insertSubreddit(position, subreddit);
          }
        });
  }

  /**
   * Builds an Observable that subscribes to the subreddit each time it is subscribed, using the
   * AccountManager left by the earlier unsubscribe; errors are logged and passed on.
   */
  private Observable<Void> subscribeObservable(final Subreddit subreddit) {
    return Observable.create(new Observable.OnSubscribe<Void>() {
      @Override public void call(Subscriber<? super Void> subscriber) {
        try {
          accountManager.subscribe(subreddit);
          subscriber.onNext(null);
          subscriber.onCompleted();
        }
        catch (Exception exception) {
          ErrorLogger.log(exception);
          subscriber.onError(exception);
        }
      }
    });
  }

  /**
   * The row is reinserted only after the subscribe succeeds; on failure only a snackbar is shown,
   * and the list stays without the subreddit.
   */
  private Subscriber<Void> subscribeObserver(int position, final Subreddit subreddit) {
    return new Subscriber<Void>() {
      @Override public void onNext(Void aVoid) { }

      @Override public void onCompleted() {
        subredditAdapter.insertSubreddit(position, subreddit);
      }

      @Override public void onError(Throwable e) {
        bus.post(SnackbarMessage.create("Error subscribing."));
      }
    };
  }
}
