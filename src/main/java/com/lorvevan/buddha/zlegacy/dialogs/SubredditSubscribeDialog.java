/*
 * A dialog that subscribes the signed-in account to the name typed in. A tap starts a
 * SubredditSubscribeTask with the trimmed input and passes the dialog as callback.
 * onSubscribeResult then posts a SubredditSubscribedEvent on the bus and dismisses the dialog. If
 * no user context was active at onCreate, accountManager stays null and taps do nothing.
 */
package com.lorvevan.buddha.zlegacy.dialogs;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvevan.buddha.R;

import java.util.ArrayList;
import java.util.List;

import net.zenvora.jraw.legacy.managers.AccountManager;
import net.zenvora.jraw.legacy.models.Subreddit;

import unnamed.AsyncTaskUtils;
import unnamed.BaseDialogFragment;
import unnamed.ErrorLogger;
import unnamed.SubredditSubscribedEvent;
import unnamed.SubredditSubscribeTask;

public class SubredditSubscribeDialog extends BaseDialogFragment implements SubredditSubscribeTask.SubscribeCallback {
    @BindView(R.id.edit_subreddit_to_subscribe) EditText subredditNameInput;
    @BindView(R.id.button_subscribe) Button buttonSubscribe;
    private AccountManager accountManager;
    /**
     * The task started last; null before the first tap.
     */
    private SubredditSubscribeTask subscribeTask = null;
    /**
     * Tasks replaced while still unfinished are added here and stay referenced; nothing in this
     * class removes them.
     */
    private List<SubredditSubscribeTask> pendingTasks;
    private Dialog dialog;

    public static SubredditSubscribeDialog newInstance() {
        return new SubredditSubscribeDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);
        this.pendingTasks = new ArrayList<>();
        // The user context is checked only here, so a sign-in after onCreate does not create a
        // manager for this dialog.
        if (client.hasActiveUserContext()) {
            this.accountManager = new AccountManager(client);
        } else {
            this.accountManager = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dialog.getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View v = inflater.inflate(R.layout.manage_subreddit_add, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @OnClick
    public void subscribeSubreddit() {
        // Both must hold; if the user context is gone by tap time, the tap is ignored.
        if(client.hasActiveUserContext() && this.accountManager != null) {
            // Example: two taps in a row. The first starts task A; the second finds A not
            // FINISHED, adds A to pendingTasks and starts B. Both keep running and both report
            // back to onSubscribeResult.
            if (this.subscribeTask != null && this.subscribeTask.getStatus() != AsyncTask.Status.FINISHED) {
                this.pendingTasks.add(this.subscribeTask);
            }
            // Input of only spaces trims to an empty name, and that is still passed to the task.
            this.subscribeTask = new SubredditSubscribeTask(this.client, this.subredditNameInput.getText().toString().trim(), this);
            AsyncTaskUtils.executeAsync(this.subscribeTask);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        bus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        bus.unregister(this);
    }

    @Override
    public void onSubscribeResult(boolean success, Subreddit subreddit) {
        try {
            this.bus.post(new SubredditSubscribedEvent(SubredditSubscribedEvent.Action.SUBCRIBE, success, subreddit));
        } catch (Exception exception) {
            ErrorLogger.log(exception);
        }
        // The task may finish after the screen has saved its state or let this dialog go.
        if (isAdded()) {
            // With two tasks running, the first result dismisses the dialog; the second finds
            // isAdded false and skips the dismissal.
            dismissAllowingStateLoss();
        }
    }

}
