/*
 * Title-less, full-width dialog that subscribes the signed-in user to a subreddit by name. Each
 * subscribe click starts a SubscribeSubredditTask on AsyncExecutor with this dialog as listener;
 * onSubscribeResult posts a SubredditSubscriptionEvent on the bus and closes the dialog. The
 * client's user context is checked in onCreate, to build the account manager, and again on every
 * click.
 */
package com.lorvevan.buddha.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvevan.buddha.R;
import com.lorvevan.buddha.mvp.base.fragment.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

import net.zenvora.jraw.managers.AccountManager;
import net.zenvora.jraw.models.Subreddit;

import unnamed.SubredditSubscriptionEvent;
import unnamed.AsyncExecutor;
import unnamed.SubscribeSubredditTask;
import unnamed.ErrorHandler;

public class SubredditSubscribeDialog extends BaseDialogFragment implements SubscribeSubredditTask.SubscribeListener {

    private Context context;

    public static SubredditSubscribeDialog newInstance() {
        return new SubredditSubscribeDialog();
    }

    @Bind(R.id.input_subreddit_name)
    EditText subredditNameInput;

    @Bind(R.id.button_subscribe)
    Button buttonSubscribe;

    /**
     * Null when no user context existed at creation; clicks then do nothing.
     */
    private AccountManager accountManager;

    /**
     * Holds tasks that were still running when a newer click replaced them in currentTask.
     */
    private List<SubscribeSubredditTask> pendingTasks;
    private SubscribeSubredditTask currentTask = null;

    private Dialog dialog;

    @Override
    public void onSubscribeResult(boolean success, Subreddit subreddit) {
        try {
            // The event carries the subscribe type, the success flag and the subreddit; a failure
            // while posting goes to ErrorHandler instead of stopping the dismissal below.
            bus.post(new SubredditSubscriptionEvent(SubredditSubscriptionEvent.Type.SUBCRIBE, success, subreddit));
        } catch (Exception e) {
            ErrorHandler.handle(context, e);
        }

        // Every result, success or failure, closes the dialog. The result may arrive after the
        // screen paused or the dialog was already removed, so state loss is allowed and a dialog
        // no longer added is left alone.
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);
        // Created before any click so subscribeSubreddit can always add to it.
        pendingTasks = new ArrayList<>();
        if (redditClient.hasActiveUserContext()) {
            accountManager = new AccountManager(redditClient);
        } else {
            accountManager = null;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dialog.getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        View view = inflater.inflate(R.layout.manage_subreddit_add, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();

        bus.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        bus.register(this);
    }

    @OnClick(R.id.button_subscribe)
    public void subscribeSubreddit() {
        // Both checks are needed: a user context gained after onCreate still leaves accountManager
        // null.
        if (redditClient.hasActiveUserContext() && accountManager != null) {
            // A null or finished task is just replaced; an unfinished one is kept in pendingTasks
            // first.
            if (currentTask != null && currentTask.getStatus() != AsyncTask.Status.FINISHED) {
                pendingTasks.add(currentTask);
            }

            // Input is trimmed, e.g. '  pics ' is sent as 'pics'; an empty name is not rejected
            // here.
            currentTask = new SubscribeSubredditTask(redditClient, subredditNameInput.getText().toString().trim(), this);

            AsyncExecutor.execute(currentTask);
        }
    }


}
