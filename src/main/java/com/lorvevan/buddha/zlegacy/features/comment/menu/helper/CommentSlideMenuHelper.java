/*
 * Wires a comment's slide-out icon row to voting, saving and replying. Clicks on the two vote
 * icons become VoteDirection streams. Each tap is recorded on a shared PostVoter at once, and a
 * single vote call follows after a 500 ms quiet spell. The show* callbacks repaint the two arrows
 * for the up, down and neutral states. The host holder supplies the Context for theme lookups and
 * the comment node handed to the reply dialog. The constructor must run first, because it fills
 * the icon fields that bindVoteStreams, bindComment and bindReplyClick use.
 */
package com.lorvevan.buddha.zlegacy.features.comment.menu.helper;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvevan.buddha.R;
import com.lorvevan.buddha.zlegacy.features.comment.reply.dialog.QuickCommentDialog;
import com.lorvevan.buddha.zlegacy.mvp.ui.activities.SubmissionsActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.legacy.models.Comment;
import net.zenvora.jraw.legacy.models.VoteDirection;

import unnamed.CommentHolder;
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

public class CommentSlideMenuHelper implements VoteIcons {
    @BindView(R.id.upvote)
    ImageView upVoteIcon;

    @BindView(R.id.downvote)
    ImageView downVoteIcon;

    @BindView(R.id.comment_save)
    ImageView saveIcon;

    @BindView(R.id.comment_reply)
    ImageView replyIcon;

    /**
     * Holder this menu belongs to, used for the Context of theme lookups and for the comment node
     * stored before a reply.
     */
    private CommentHolder host;
    private Bus bus;
    /**
     * Collects the Disposable of each of the three vote observers created in bindVoteStreams.
     */
    private List<Disposable> subscriptions = new ArrayList<>();

    public CommentSlideMenuHelper(Bus bus, CommentHolder holder, View rootView) {
        this.bus = bus;
        this.host = holder;
        // Fills the four @BindView fields from rootView; the icons stay null until this runs.
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void showUpvoted() {
        // The up arrow takes the fixed ic_upvote drawable, while the down arrow gets the icon
        // ThemeAttrs resolves for R.attr.down_vote_open_icon.
        upVoteIcon.setImageResource(R.drawable.ic_upvote);
        downVoteIcon.setImageResource(ThemeAttrs.getAttrResourceId(host.getContext(), R.attr.down_vote_open_icon, R.drawable.ic_downvote_dark));
    }

    @Override
    public void showDownvoted() {
        downVoteIcon.setImageResource(R.drawable.ic_downvote);
        upVoteIcon.setImageResource(ThemeAttrs.getAttrResourceId(host.getContext(), R.attr.upvote_icon, R.drawable.ic_upvote_dark));
    }

    /**
     * Both arrows use their ThemeAttrs icons, the same ones the opposite arrow receives in
     * showUpvoted and showDownvoted.
     */
    @Override
    public void showNeutral() {
        downVoteIcon.setImageResource(ThemeAttrs.getAttrResourceId(host.getContext(), R.attr.down_vote_open_icon, R.drawable.ic_downvote_dark));
        upVoteIcon.setImageResource(ThemeAttrs.getAttrResourceId(host.getContext(), R.attr.upvote_icon, R.drawable.ic_upvote_dark));
    }

    public void bindVoteStreams(RedditClient redditClient) {
        // PostVoter receives this helper as its VoteIcons, along with the host, the client and the
        // bus; the three observers below share this one instance.
        final PostVoter postVoter = new PostVoter(host.getContext(), this, redditClient, bus, host);
        // publish() makes each click stream one shared source, so the per-tap observer and the
        // merged debounced stream both see every tap; nothing flows until connect().
        final ConnectableObservable<VoteDirection> upvotes = RxView.clicks(upVoteIcon).map(o -> VoteDirection.UPVOTE).publish();
        final ConnectableObservable<VoteDirection> downvotes = RxView.clicks(downVoteIcon).map(o -> VoteDirection.DOWNVOTE).publish();

        // Records each up tap on the voter immediately, well before the debounced request fires.
        subscriptions.add(upvotes.subscribeWith(new DisposableObserver<VoteDirection>() {
            @Override
            public void onNext(VoteDirection voteDirection) {
                recordUpvote(voteDirection);
            }

            public void recordUpvote(VoteDirection voteDirection) {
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
                        // Only the last tap of a burst reaches here. For example, up at 0 ms and
                        // down at 300 ms call setDirection(UPVOTE) and then
                        // setDirection(DOWNVOTE). At about 800 ms this runs once, so vote() runs
                        // after the voter last got DOWNVOTE.
                        postVoter.vote();
                    }

                    @Override public void onError(Throwable e) { }

                    @Override public void onComplete() { }
                }));

        // Connecting only after all three subscriptions exist means none of them misses an early
        // click.
        upvotes.connect();
        downvotes.connect();
    }

    public void bindComment(RedditClient reddit, Comment comment) {
        // Each call replaces the save icon's previous click listener with a new
        // CommentSaveClickListener for this comment.
        saveIcon.setOnClickListener(new CommentSaveClickListener(saveIcon, reddit, comment));
    }

    public void bindReplyClick(FragmentManager fragmentManager, Comment comment) {
        // On click, the host's context is cast to SubmissionsActivity, which throws
        // ClassCastException for any other context. The host's comment node is stored there before
        // the dialog is shown, so the dialog can find the selection.
        replyIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SubmissionsActivity) host.getContext()).setSelectedCommentNode(host.getCommentNode());
                // Shows a CommentReplyDialog from the factory under the fixed tag in the given
                // FragmentManager.
                QuickCommentDialog.createCommentReplyDialog()
                        .show(fragmentManager, "dialog_quick_comment_reply");
            }
        });
    }


}
