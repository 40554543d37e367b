/*
 * Posts a new reply to the submission held by a SubmissionState, then looks the new comment up in
 * the comment tree. postObservable does the work on an io thread and reports results on the main
 * thread. On success, submit's callback posts bus events; on failure, it posts a snackbar message
 * and re-enables the controls. Each subscription runs the whole post again.
 */
package unnamed;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.Observable;
import com.squareup.otto.Bus;
import android.content.Context;
import android.view.View;

import com.lorvevan.buddha.zlegacy.exceptions.BuddhaException;

import java.util.List;

import net.zenvora.jraw.legacy.ApiException;
import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.legacy.managers.AccountManager;
import net.zenvora.jraw.legacy.models.CommentNode;
import net.zenvora.jraw.legacy.models.Contribution;

import rx.schedulers.Schedulers;

public class NewReplyPanel extends ReplyPanelPagerAdapter {

    private SubmissionState thing;
    /**
     * Full name returned by the reply call; it is set before the tree lookup, so it can be
     * non-null even when the lookup fails.
     */
    private String postedFullName = null;
    private CommentNode postedComment;
    private AccountManager accountManager;

    /**
     * The body runs at subscription, after the constructor has set thing and accountManager,
     * although this initializer runs before the constructor body. It reads the text from
     * inputField itself, not from submit's argument.
     */
    private Observable<Void> postObservable = Observable.create(new Observable.OnSubscribe<Void>() {
        @Override
        public void call(Subscriber<? super Void> emitter) {
            try {
                if (!redditClient.hasActiveUserContext()) {
                    emitter.onError(new BuddhaException(context.getResources().getString(R.string.reply_not_logged_in)));
                } else {
                    Contribution contribution = accountManager.reply(
                            thing.getSubmission(),
                            inputField.getText().toString().trim()
                    );
                    postedFullName = contribution.getFullName();

                    List<CommentNode> nodes = thing.getSubmission()
                            .getComments()
                            .insertComment(redditClient, postedFullName);
                    // One lookup has already run, and the loop adds up to 6 more, each after an
                    // 800 ms sleep. A comment that never appears costs 7 lookups and 4.8 s of
                    // sleep before the reply_failed error.
                    int retries = 6;

                    while (nodes.isEmpty() && retries != 0) {
                        // retry until the new comment shows up in the tree
                        Thread.sleep(800);
                        nodes = thing.getSubmission().getComments().insertComment(
                                redditClient,
                                postedFullName
                        );
                        if (!nodes.isEmpty()) {
                            break;
                        }
                        retries--;
                    }

                    if (nodes.isEmpty()) {
                        emitter.onError(new BuddhaException(context.getResources().getString(R.string.reply_failed)));
                    }

                    if (!nodes.isEmpty()) {
                        postedComment = nodes.get(0);
                        emitter.onNext(null);
                        emitter.onCompleted();
                    }
                }
            } catch (ApiException e) {
                // API errors get their message from ApiErrors; any other exception, including an
                // interrupted sleep, is reported as a network failure. Both are logged first.
                ErrorLogger.log(e);
                emitter.onError(new BuddhaException(ApiErrors.getMessage(context, e)));
            } catch (Exception e) {
                ErrorLogger.log(e);
                emitter.onError(new BuddhaException(context.getResources().getString(R.string.failed_network)));
            }
        }
    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    public NewReplyPanel(Context context, RedditClient redditClient, Bus bus, SubmissionState thing) {
        super(context, redditClient, bus);
        this.accountManager = new AccountManager(redditClient);
        this.thing = thing;
    }

    @Override
    String getInitialText() {
        return thing.getSubmission().getTitle();
    }

    @Override
    void submit(String text) {
        // onNext ignores the empty value. onFinished posts ReplyPostedEvent, plus a
        // CommentReplyTarget for the found comment when a full name was recorded.
        FinishCallback cb = new FinishCallback<Void>() {
            @Override
            public void onNext(Void aVoid) {
            }

            @Override
            public void onFinished() {
                bus.post(new ReplyPostedEvent());

                if (postedFullName != null) {
                    bus.post(new CommentReplyTarget(ThingType.SUBMISSION, postedComment));
                }
            }

            @Override
            public void onError(Throwable exception) {
                super.onError(exception);
                bus.post(SnackbarMessage.create(exception.getMessage()));
                // re-enable controls so the reply can be sent again or cancelled
                sendButton.setEnabled(true);
                cancelButton.setEnabled(true);
                progressBar.setVisibility(View.GONE);
            }
        };

        postObservable.subscribe(cb);
    }
}
