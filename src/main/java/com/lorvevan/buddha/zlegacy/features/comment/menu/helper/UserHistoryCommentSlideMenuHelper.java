/*
 * Runs the icon row for a comment shown in a user's contribution history, with a
 * PublicContributionCommentHolder as its owner. Taps on the vote arrows go to a shared PostVoter
 * in two stages, logging each stage under the "Vote" tag. Each tap sets the direction immediately,
 * and a single vote call is sent only after 500 ms without taps. The show* methods repaint the
 * arrows when the vote state changes. A reply click stores the holder's Comment on the
 * SubmissionsActivity and then opens UserProfileQuickCommentDialog, which reads that comment back
 * in its onCreate.
 */
package com.lorvevan.buddha.zlegacy.features.comment.menu.helper;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvevan.buddha.R;
import com.lorvevan.buddha.zlegacy.features.comment.reply.dialog.UserProfileQuickCommentDialog;
import com.lorvevan.buddha.zlegacy.holders.contribution.PublicContributionCommentHolder;
import com.lorvevan.buddha.zlegacy.mvp.ui.activities.SubmissionsActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.legacy.models.Comment;
import net.zenvora.jraw.legacy.models.VoteDirection;

import unnamed.CommentSaveClickListener;
import unnamed.PostVoter;
import unnamed.ThemeAttrs;
import unnamed.VoteIcons;
import com.jakewharton.rxbinding2.view.RxView;
import com.squareup.otto.Bus;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observables.ConnectableObservable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import androidx.fragment.app.FragmentManager;

public class UserHistoryCommentSlideMenuHelper implements VoteIcons {
    @BindView(R.id.upvote)
    ImageView upVoteIcon;

    @BindView(R.id.downvote)
    ImageView downVoteIcon;

    @BindView(R.id.comment_save)
    ImageView saveIcon;

    @BindView(R.id.comment_reply)
    ImageView replyIcon;

    /**
     * Owner of this row; it provides the Context for theme lookups and the Comment stored before a
     * reply.
     */
    private PublicContributionCommentHolder holder;
    private Bus bus;
    /**
     * Holds the Disposable of each of the three vote observers set up in bindVoteStreams.
     */
    private List<Disposable> subscriptions = new ArrayList<>();

    public UserHistoryCommentSlideMenuHelper(Bus bus, PublicContributionCommentHolder holder, View rootView) {
        this.bus = bus;
        this.holder = holder;
        // The icon fields are null until this bind call fills them, so the other methods depend on
        // the constructor having run.
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void showUpvoted() {
        // The up arrow gets the fixed ic_upvote drawable; the down arrow returns to the icon
        // ThemeAttrs resolves for R.attr.down_vote_open_icon.
        upVoteIcon.setImageResource(R.drawable.ic_upvote);
        downVoteIcon.setImageResource(ThemeAttrs.getAttrResourceId(holder.getContext(), R.attr.down_vote_open_icon, R.drawable.ic_downvote_dark));
    }

    @Override
    public void showDownvoted() {
        // Mirror of showUpvoted: the down arrow takes the fixed drawable and the up arrow its
        // ThemeAttrs icon.
        downVoteIcon.setImageResource(R.drawable.ic_downvote);
        upVoteIcon.setImageResource(ThemeAttrs.getAttrResourceId(holder.getContext(), R.attr.upvote_icon, R.drawable.ic_upvote_dark));
    }

    @Override
    public void showNeutral() {
        downVoteIcon.setImageResource(ThemeAttrs.getAttrResourceId(holder.getContext(), R.attr.down_vote_open_icon, R.drawable.ic_downvote_dark));
        upVoteIcon.setImageResource(ThemeAttrs.getAttrResourceId(holder.getContext(), R.attr.upvote_icon, R.drawable.ic_upvote_dark));
    }

    public void bindVoteStreams(RedditClient redditClient) {
        // One PostVoter per call, given this helper as its VoteIcons and the holder; all three
        // observers below share it.
        final PostVoter postVoter = new PostVoter(holder.getContext(), this, redditClient, bus, holder);
        // publish() lets both the per-tap observer and the merged stream listen to the same
        // clicks; nothing is delivered until connect() at the end.
        final ConnectableObservable<VoteDirection> upvotes = RxView.clicks(upVoteIcon).map(o -> VoteDirection.UPVOTE).publish();
        final ConnectableObservable<VoteDirection> downvotes = RxView.clicks(downVoteIcon).map(o -> VoteDirection.DOWNVOTE).publish();

        subscriptions.add(upvotes.subscribeWith(new DisposableObserver<VoteDirection>() {
            @Override
            public void onNext(VoteDirection voteDirection) {
                recordUpvote(voteDirection);
            }

            public void recordUpvote(VoteDirection voteDirection) {
                // Each up tap logs and updates the voter's direction right away, without sending
                // anything.
                Log.d("Vote", "UP-VOTE");
                postVoter.setDirection(voteDirection);
            }

            @Override public void onError(Throwable e) { }

            @Override public void onComplete() { }
        }));

        subscriptions.add(downvotes.subscribeWith(new DisposableObserver<VoteDirection>() {
            @Override
            public void onNext(VoteDirection voteDirection) {
                recordDownvote(voteDirection);
            }

            public void recordDownvote(VoteDirection voteDirection) {
                // Down taps are handled the same way as up taps, with their own log line.
                Log.d("Vote", "DOWN-VOTE");

                postVoter.setDirection(voteDirection);
            }


            @Override public void onError(Throwable e) { }

            @Override public void onComplete() { }
        }));

        // The vote request goes out only once the clicks have settled for 500 ms
        subscriptions.add(Observable.merge(upvotes, downvotes)
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<VoteDirection>() {
                    @Override
                    public void onNext(VoteDirection voteDirection) {
                        sendRequest(voteDirection);
                    }

                    public void sendRequest(VoteDirection voteDirection) {
                        Log.d("Vote", "SEND REQUEST");

                        // Reached once per burst of taps. For example, up at 0 ms, up at 200 ms
                        // and down at 450 ms give three setDirection calls. Then one vote()
                        // follows at about 950 ms, after the last direction was DOWNVOTE.
                        postVoter.vote();
                    }

                    @Override public void onError(Throwable e) { }

                    @Override public void onComplete() { }
                }));

        // Connects only after all three subscriptions exist, so each of them receives the first
        // click.
        upvotes.connect();
        downvotes.connect();
    }

    public void bindComment(RedditClient reddit, Comment comment) {
        // Installs a fresh save listener for this comment, replacing any listener set by an
        // earlier call.
        saveIcon.setOnClickListener(new CommentSaveClickListener(saveIcon, reddit, comment));
    }

    public void bindReplyClick(FragmentManager fragmentManager, Comment comment) {
        // On click, the holder's context is cast to SubmissionsActivity, which throws
        // ClassCastException otherwise. The holder's Comment is stored there before the dialog is
        // shown, because UserProfileQuickCommentDialog.onCreate fetches it with
        // getSelectedComment.
        replyIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SubmissionsActivity)holder.getContext()).setSelectedComment(holder.getComment());
                // Creates a new dialog each time and shows it under the fixed tag.
                UserProfileQuickCommentDialog.newInstance()
                        .show(fragmentManager, "dialog_quick_comment_reply");
            }
        });
    }


}
