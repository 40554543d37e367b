/*
 * Post row holder that fills the post's text views, shows vote and saved state through a
 * PostSlideMenuHelper bound from the same item view, and opens the post's content when the card is
 * clicked. The inherited contribution field is cast to Submission or PublicContribution
 * throughout, so it must hold a Submission before the state, click or slide-menu methods run.
 * setContribution also copies the submission's saved flag into the holder's own field, which
 * isSaved reports. PostWithThumbnailViewHolder extends it by overriding loadThumbnail.
 */
package com.lorvevan.buddha.zlegacy.holders;

import android.content.Context;
import android.os.Build;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvevan.buddha.R;
import com.lorvevan.buddha.zlegacy.helpers.PostSlideMenuHelper;

import java.util.Date;
import java.util.List;

import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.legacy.models.Contribution;
import net.zenvora.jraw.legacy.models.PublicContribution;
import net.zenvora.jraw.legacy.models.Submission;
import net.zenvora.jraw.legacy.models.Thing;
import net.zenvora.jraw.legacy.models.VoteDirection;

import org.joda.time.DateTime;

import unnamed.ContributionRevealHolder;
import com.squareup.otto.Bus;
import unnamed.LinkResolver;
import unnamed.NsfwListAdapter;
import android.view.View.OnClickListener;

public class PostViewHolder extends ContributionRevealHolder<Submission> implements OnClickListener {

  @BindView(R.id.username) TextView username;
  @BindView(R.id.subreddit) TextView subreddit;
  @BindView(R.id.score) TextView score;
  @BindView(R.id.title) TextView title;
  @BindView(R.id.num_comments) TextView numComments;
  @BindView(R.id.domain) TextView domain;
  @BindView(R.id.time_ago_posted) TextView timeAgoPosted;

  private PostSlideMenuHelper slideMenu;
  protected NsfwListAdapter adapter;
  /**
   * Mirrors the submission's saved flag; refreshed by setContribution and changed through
   * setSaved.
   */
  private boolean saved = false;
  private boolean expanded = false;

  @Override public Thing getThing() {
    return getPublicContribution();
  }

  public PostViewHolder(Context context, RedditClient redditClient, Bus bus, NsfwListAdapter adapter, View layout) {
    super(context, redditClient, bus, layout, adapter);

    this.adapter = adapter;
    // The slide menu binds its icons from the same itemView and receives this holder, which its
    // PostVoter and its save and options listeners are given.
    this.slideMenu = new PostSlideMenuHelper(bus, this, itemView);

    // ButterKnife looks up the binding for the runtime class, so when this runs for a subclass it
    // also fills that subclass's fields.
    ButterKnife.bind(this, itemView);
    itemView.setTag(this);
  }

  public void setTitle(String title) {
    this.title.setText(title);
  }

  public void setUsername(String username) {
    this.username.setText(username);
  }

  public void setSubreddit(String subreddit) {
    this.subreddit.setText(subreddit);
  }

  public void setScore(String score) {
    this.score.setText(score);
  }

  public void setNumComments(String comments) {
    this.numComments.setText(comments);
  }

  public void setDomain(String domain) {
    this.domain.setText(domain);
  }

  /**
   * Empty here; PostWithThumbnailViewHolder overrides it to load the image into its thumbnail
   * view.
   */
  public void loadThumbnail(String url) {
    // implemented in sub-class
  }

  /**
   * Only UPVOTE and DOWNVOTE change the icons; any other direction leaves the slide menu icons as
   * they were.
   */
  public void showVoteState(VoteDirection voteDirection) {
    if (voteDirection == VoteDirection.UPVOTE) {
      slideMenu.showUpvoted();
    }
    if (voteDirection == VoteDirection.DOWNVOTE) {
      slideMenu.showDownvoted();
    }
  }

  /**
   * Switches to the saved icon only when the submission is saved; an unsaved submission leaves the
   * save icon unchanged.
   */
  public void showSavedState() {
    Submission submission = (Submission) contribution;
    if (submission.isSaved()) {
      slideMenu.showSaved();
    }
  }

  public void setCreated(Date postedDate) {
    DateTime dateTime = new DateTime(postedDate);
    dateTime.toLocalDateTime();
    final long millis = dateTime.getMillis();
    // The time span is measured against now with hour resolution: a post 3 h 40 min old gives
    // duration divided by one hour equal to 3, shown as "3 hours ago".
    CharSequence timeago = DateUtils.getRelativeTimeSpanString(millis, DateTime.now().getMillis(), DateUtils.HOUR_IN_MILLIS);
    timeAgoPosted.setText(timeago);
  }

  /**
   * Binds all three slide-menu actions with the client from the base holder; each call publishes a
   * fresh pair of vote click streams.
   */
  public void bindSlideMenu() {
    slideMenu.bindVoting(client);
    slideMenu.bindSaveClick(client, (Submission) contribution);
    slideMenu.bindOptionsClick(client, (Submission) contribution);
  }

  public void enableClick() {
    cardView.setOnClickListener(this);
  }

  public void enableTouch() {
    cardView.setOnTouchListener(this);
  }

  public void onRecycle() {
  }

  @Override
  public void bind(Submission object, int position, List<Object> payloads) {
  }

  @Override
  public void onClick(View view) {
    final CardView cardView = (CardView) view;
    // On API levels above 21 the open is posted 250 ms later on the card's message queue, while on
    // 21 and below it runs at once. In the delayed case the contribution is read when the runnable
    // runs, not when the click happens.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
      cardView.postDelayed(new Runnable() {
        @Override
        public void run() {
          LinkResolver.openContent(bus, (Submission) contribution);
        }
      }, 250);
    }
    else {
      LinkResolver.openContent(bus, (Submission) contribution);
    }
  }

  public View getItemView() {
    return itemView;
  }

  public void setExpanded(boolean expanded) {
    this.expanded = expanded;
  }

  @Override
  public boolean isSaved() {
    return saved;
  }

  @Override
  public void setSaved(boolean saved) {
    this.saved = saved;
  }

  @Override
  public void setContribution(Contribution contribution) {
    super.setContribution(contribution);
    // Non-Submission contributions leave saved unchanged.
    if (contribution instanceof Submission) {
      Submission submission = (Submission) contribution;
      saved = submission.isSaved();
    }
  }

  public PublicContribution getPublicContribution() {
    return (PublicContribution) contribution;
  }

  @Override
  public VoteDirection getVoteDirection() {
    return voteDirection;
  }

  @Override
  public void setVoteDirection(VoteDirection voteDirection) {
    this.voteDirection = voteDirection;
  }
}
