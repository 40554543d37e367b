/*
 * Shows one private message thread. newInstance stores the thread as JSON in the arguments.
 * onCreate parses it once into a PrivateMessage and marks the thread and its replies read on an io
 * thread. onCreateView fills a header with the other party or subreddit plus the subject, and
 * lists the messages through MessageAdapter. After the activity is created, the list jumps to its
 * end and the app bar collapses after a delay. A quick reply is sent off the main thread, and the
 * returned message is appended on the main thread.
 */
package com.lorvevan.buddha.zlegacy.mvp.ui.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.appbar.AppBarLayout;
import com.lorvevan.buddha.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.zenvora.jraw.legacy.ApiException;
import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.legacy.managers.AccountManager;
import net.zenvora.jraw.legacy.managers.InboxManager;
import net.zenvora.jraw.legacy.models.Message;
import net.zenvora.jraw.legacy.models.PrivateMessage;

import rx.schedulers.Schedulers;

import unnamed.ConfigPresenter;
import com.squareup.otto.Bus;
import rx.Subscriber;
import unnamed.ErrorLogger;
import unnamed.Injectable;
import unnamed.LoggingCallback;
import unnamed.MessageAdapter;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class MessageDetailFragment extends Fragment implements Injectable {
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    /**
     * Used for the mark-read and reply calls and to compare the thread's author with the
     * authenticated user; it must be injected before onCreateView runs.
     */
    @Inject
    public RedditClient redditClient;
    @Inject
    public Bus bus;
    @Inject
    public ConfigPresenter preferences;

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;

    @BindView(R.id.message_summary_card)
    CardView summaryCard;
    @BindView(R.id.message_username)
    TextView summaryUsername;
    @BindView(R.id.message_subject)
    TextView summarySubject;

    @BindView(R.id.messages_recycler_view)
    RecyclerView messagesRecyclerView;
    @BindView(R.id.quick_reply)
    EditText quickReply;
    @BindView(R.id.quick_reply_send_button)
    ImageView sendImageButton;

    /**
     * Null until the first onCreate parses the arguments; the null check there keeps a retained
     * instance from parsing again.
     */
    private PrivateMessage messageThread;
    /**
     * Created once in onCreateView and reused when the retained fragment rebuilds its view.
     */
    private MessageAdapter messageAdapter;

    /**
     * Expects the thread already serialized as JSON; onCreate reads it back under the same
     * message_thread key.
     */
    public static Fragment newInstance(String messageThreadJson) {
        Fragment fragment = new MessageDetailFragment();
        Bundle args = new Bundle();
        args.putString("message_thread", messageThreadJson);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is retained, so its fields outlive configuration changes. The parsing and
        // mark-as-read below run once per instance, including one restored after process death.
        setRetainInstance(true);
        if (messageThread == null) {
            Bundle args = getArguments();
            // On an IOException the error is logged and messageThreadNode stays null, and that
            // null is then passed to the PrivateMessage constructor.
            ObjectMapper mapper = new ObjectMapper();
            JsonNode messageThreadNode = null;
            try {
                messageThreadNode = mapper.readTree(args.getString("message_thread"));
            } catch (IOException e) {
                ErrorLogger.log(e);
            }
            messageThread = new PrivateMessage(messageThreadNode);
            // Copied into a final local so the OnSubscribe below can capture it. toArray into
            // PrivateMessage[] requires every reply to be a PrivateMessage, or it throws
            // ArrayStoreException.
            final List<Message> replies = new ArrayList<>();
            replies.addAll(messageThread.getReplies());

            // Nothing runs until subscribe below. call then marks the thread and all replies read
            // in one setRead call, emits a single null and completes, or hands any exception to
            // onError.
            Observable obs = Observable.create(new Observable.OnSubscribe<Void>() {
                @Override
                public void call(Subscriber<? super Void> emitter) {
                    try {
                        InboxManager inboxManager = new InboxManager(redditClient);
                        inboxManager.setRead(true, messageThread, replies.toArray(new PrivateMessage[replies.size()]));
                        emitter.onNext(null);
                        emitter.onCompleted();
                    } catch (Exception e) {
                        emitter.onError(e);
                    }
                }
            });
            // subscribeOn(io) keeps the network call off the main thread. No observeOn is needed
            // because both callbacks are empty.
            obs.subscribeOn(Schedulers.io())
                    .subscribe(new LoggingCallback<Void>() {
                        @Override
                        public void onResult(Void result) {

                        }

                        @Override
                        public void onFinish() {

                        }
                    });
        }
    }

    /**
     * Posts to a Handler on the calling thread's looper with a 400 ms delay. setExpanded(false,
     * true) collapses the bar with animation. Until a Behavior is attached, the method reposts
     * itself every 400 ms.
     */
    public void collapseAppBar() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
                // The cast requires appBarLayout to sit directly in a CoordinatorLayout; other
                // parent params would throw ClassCastException.
                AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
                if (behavior != null) {
                    appBarLayout.setExpanded(false, true);
                } else {
                    // Behavior not attached yet, retry later
                    collapseAppBar();
                }
            }
        }, 400);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_message_detail, container, false);
        ButterKnife.bind(this, root);

        if (messageAdapter == null) {
            messageAdapter = new MessageAdapter(getActivity(), redditClient, bus, messageThread);
        }

        // If an author exists and differs from the authenticated user, the author is shown. If the
        // authenticated user wrote the thread, the raw data node's dest field is shown instead.
        // With no author, the subreddit is shown, for example "news" gives "/r/news". If both are
        // null, the text is left as the layout sets it.
        if (messageThread.getAuthor() != null) {
            if (!messageThread.getAuthor().equals(redditClient.getAuthenticatedUser()))
                summaryUsername.setText(messageThread.getAuthor());
            else
                summaryUsername.setText(messageThread.getDataNode().get("dest").asText(""));
        } else if (messageThread.getSubreddit() != null) {
            summaryUsername.setText("/r/" + messageThread.getSubreddit());
        }
        summarySubject.setText(messageThread.getSubject());

        LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        // stackFromEnd anchors the items to the bottom, so a short thread sits against the reply
        // box and the newest message stays in view.
        llm.setStackFromEnd(true);
        messagesRecyclerView.setLayoutManager(llm);
        messagesRecyclerView.setAdapter(messageAdapter);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs here rather than in onCreateView so the adapter is attached before the list jumps
        // toward its last item.
        messagesRecyclerView.scrollToPosition(messageAdapter.getItemCount());

        collapseAppBar();
    }

    /**
     * No ids are listed; the binding class attaches this to quick_reply_send_button. Empty input
     * sends nothing.
     */
    @OnClick
    public void sendQuickReply() {
        if (!quickReply.getText().toString().isEmpty()) {
            Observable obs = Observable.create(new Observable.OnSubscribe<Message>() {
                @Override
                public void call(Subscriber<? super Message> emitter) {
                    try {
                        AccountManager accountManager = new AccountManager(redditClient);
                        // The text is read again on the io thread when call runs. Only
                        // ApiException is caught, and the reply is cast to PrivateMessage.
                        Message message = (PrivateMessage) accountManager.reply(messageThread, quickReply.getText().toString());
                        emitter.onNext(message);
                        emitter.onCompleted();
                    } catch (ApiException e) {
                        emitter.onError(e);
                    }
                }
            });
            // The reply call runs on io, and observeOn moves the callbacks to the main thread,
            // where the adapter and views may be changed.
            obs.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LoggingCallback<Message>() {
                        @Override
                        public void onResult(Message message) {
                            // Appends the returned reply to the list already shown.
                            messageAdapter.addMessage(message);
                        }

                        @Override
                        public void onFinish() {
                            // Runs on the main thread because of observeOn, so it can clear the
                            // EditText and scroll the list to its new end.
                            quickReply.setText("");
                            messagesRecyclerView.smoothScrollToPosition(messagesRecyclerView.getAdapter().getItemCount());
                        }
                    });
        }
    }

}
