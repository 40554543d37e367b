/*
 * Drives the vote, save and options icons of a post's slide menu, binding them from the given
 * layout and swapping their drawables for the vote and save states. Clicks on the two vote icons
 * become shared RxJava streams. Each click sets the direction on one PostVoter at once, while a
 * merged, debounced stream calls vote() only after clicking has paused for 500 ms. Save and
 * options clicks go to listener objects that receive this helper and the owning PostViewHolder.
 * The icon fields are filled in the constructor, so every other method depends on construction
 * having finished.
 */
package com.lorvevan.buddha.zlegacy.helpers;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvevan.buddha.R;
import com.lorvevan.buddha.zlegacy.holders.PostViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.legacy.models.Submission;
import net.zenvora.jraw.legacy.models.VoteDirection;

import io.reactivex.observables.ConnectableObservable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import com.squareup.otto.Bus;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import unnamed.PostLinkClickListener;
import unnamed.PostSaveClickListener;
import unnamed.PostVoter;
import io.reactivex.schedulers.Schedulers;
import unnamed.ThemeAttrs;
import com.jakewharton.rxbinding2.view.RxView;
import unnamed.VoteIcons;

public class PostSlideMenuHelper implements VoteIcons {

  @BindView(R.id.upvote_icon) ImageView upVoteIcon;
  @BindView(R.id.downvote_icon) ImageView downVoteIcon;
  @BindView(R.id.save_icon) ImageView saveIcon;
  @BindView(R.id.options_icon) ImageView optionsIcon;

  private Bus bus;
  private PostViewHolder postHolder;
  /**
   * Holds the Disposable of each of the three vote subscriptions made in bindVoting.
   */
  private List<Disposable> subscriptions = new ArrayList<>();

  public PostSlideMenuHelper(Bus bus, PostViewHolder postHolder, View layout) {
    this.bus = bus;
    this.postHolder = postHolder;
    // Fills the four @BindView icon fields from layout; every other method reads them, so this
    // must succeed before any of them runs.
    ButterKnife.bind(this, layout);
  }

  @Override
  public void showNeutral() {
    // In the neutral state the up icon gets its plain solid drawable and the down icon is resolved
    // through ThemeAttrs from the down_vote_open_icon theme attribute, with
    // ic_arrow_downward_dark_24dp passed alongside.
    upVoteIcon.setImageResource(R.drawable.ic_arrow_upward_light_24dp_solid);
    downVoteIcon.setImageResource(ThemeAttrs.getAttrResourceId(downVoteIcon.getContext(), R.attr.down_vote_open_icon, R.drawable.ic_arrow_downward_dark_24dp));
  }

  @Override
  public void showUpvoted() {
    downVoteIcon.setImageResource(R.drawable.ic_arrow_downward_light_24dp);
    upVoteIcon.setImageResource(R.drawable.ic_upvote);
  }

  @Override
  public void showDownvoted() {
    downVoteIcon.setImageResource(R.drawable.ic_downvote);
    upVoteIcon.setImageResource(R.drawable.ic_arrow_upward_light_24dp_solid);
  }

  public void bindVoting(final RedditClient redditClient) {
    // One voter per call, shared by all three observers below, so the direction set on a click is
    // the one that vote() later sends.
    final PostVoter voter = new PostVoter(upVoteIcon.getContext(), this, redditClient, bus, postHolder);

    // publish() lets the per-icon observer and the merged stream share one RxView click
    // subscription, so the icon gets a single click listener instead of one per subscriber.
    ConnectableObservable<VoteDirection> upVotes = RxView.clicks(upVoteIcon)
        .map(o -> VoteDirection.UPVOTE)
        .publish();

    ConnectableObservable<VoteDirection> downVotes = RxView.clicks(downVoteIcon)
        .map(o -> VoteDirection.DOWNVOTE)
        .publish();

    subscriptions.add(upVotes.subscribeWith(new DisposableObserver<VoteDirection>() {
      @Override public void onNext(VoteDirection voteDirection) {
        // Runs on every up-vote click, before the debounced send, so the voter's direction always
        // tracks the latest tap.
        onVote(voteDirection);
      }

      @Override public void onError(Throwable e) {
      }

      @Override public void onComplete() {
      }

      public void onVote(VoteDirection voteDirection) {
        Log.d("Vote", "UP-VOTE");
        voter.setDirection(voteDirection);
      }
    }));

    subscriptions.add(downVotes.subscribeWith(new DisposableObserver<VoteDirection>() {
      @Override public void onNext(VoteDirection voteDirection) {
        // As with up-votes, every down-vote click records DOWNVOTE on the voter immediately.
        onVote(voteDirection);
      }

      @Override public void onError(Throwable e) {
      }

      @Override public void onComplete() {
      }

      public void onVote(VoteDirection voteDirection) {
        Log.d("Vote", "DOWN-VOTE");
        voter.setDirection(voteDirection);
      }
    }));

    // Votes from both icons are debounced so that only the last one is sent
    subscriptions.add(Observable.merge(upVotes, downVotes)
        .debounce(500, TimeUnit.MILLISECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new DisposableObserver<VoteDirection>() {
          @Override public void onNext(VoteDirection voteDirection) {
            onVote(voteDirection);
          }

          @Override public void onError(Throwable e) {
          }

          @Override public void onComplete() {

          }

          // Worked case: an up tap at 0 ms and a down tap at 300 ms call setDirection(UPVOTE) and
          // then setDirection(DOWNVOTE). The merged stream then stays quiet until 800 ms and emits
          // once, so one request goes out with DOWNVOTE. debounce emits on RxJava's computation
          // scheduler, which is why observeOn moves vote() back to the main thread.
          public void onVote(VoteDirection voteDirection) {
            Log.d("Vote", "SEND REQUEST");
            voter.vote();
          }
        }));

    // Connecting only after all three observers are subscribed means no click reaches the source
    // before every observer is listening; until connect() runs, the icons emit nothing.
    upVotes.connect();
    downVotes.connect();
  }

  public void bindSaveClick(RedditClient redditClient, Submission submission) {
    // setOnClickListener replaces any earlier listener, so repeated binding on a recycled holder
    // leaves exactly one save listener.
    saveIcon.setOnClickListener(new PostSaveClickListener(this, redditClient, postHolder));
  }

  public void bindOptionsClick(RedditClient redditClient, Submission submission) {
    // As with save, each call replaces the options icon's previous listener.
    optionsIcon.setOnClickListener(new PostLinkClickListener(redditClient, bus, postHolder));
  }

  public void showSaved() {
    // The saved look comes from the post_saved_icon theme attribute via ThemeAttrs, with a floppy
    // drawable passed alongside; showUnsaved mirrors this with post_unsaved_icon.
    saveIcon.setImageResource(ThemeAttrs.getAttrResourceId(saveIcon.getContext(), R.attr.post_saved_icon, R.drawable.ic_floppy_black_24dp));
  }

  public void showUnsaved() {
    saveIcon.setImageResource(ThemeAttrs.getAttrResourceId(saveIcon.getContext(), R.attr.post_unsaved_icon, R.drawable.ic_floppy_outline_black_24dp));
  }
}
