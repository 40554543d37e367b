/*
 * A login dialog with two paths. onStart passes the WebView to OAuthLoginHelper.startLogin, and
 * the login button runs a LoginTask with the typed name and password and the bus. A LoginEvent on
 * the bus either closes the dialog with a toast on failure, or fills the credentials into the page
 * loaded in the WebView and submits its form. A successful LoginResultEvent closes the dialog and,
 * when the client has a user context, logs an analytics event keyed by an MD5 of the user and
 * posts UserLoggedInEvent. Events arrive only between onResume and onPause.
 */
package com.lorvevan.buddha.zlegacy.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvevan.buddha.R;
import com.lorvevan.buddha.riptide.app.BuddhaApplication;

import java.util.List;

import org.json.JSONObject;

import rx.schedulers.Schedulers;

import rx.android.schedulers.AndroidSchedulers;
import unnamed.BaseDialogFragment;
import unnamed.ErrorLogger;
import rx.functions.Func0;
import unnamed.LoginEvent;
import unnamed.LoginResultEvent;
import unnamed.LoginTask;
import unnamed.Md5Utils;
import rx.Observable;
import unnamed.OAuthLoginHelper;
import rx.Subscriber;
import com.squareup.otto.Subscribe;
import unnamed.UserLoggedInEvent;

public class LoginDialog extends BaseDialogFragment {
    private static String TAG = "LoginDialog";

    @BindView(R.id.loginButtons_layout)
    LinearLayout loginButtonsLayout;

    @BindView(R.id.loginProgress)
    RelativeLayout loginProgress;

    @BindView(R.id.username)
    EditText username;

    @BindView(R.id.password)
    EditText password;

    @BindView(R.id.button_login)
    Button loginButton;

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.button_cancel)
    Button cancelButton;

    @BindView(R.id.initializing_progress_bar)
    ProgressBar initializingProgressBar;

    Dialog dialog;

    /**
     * Created in onCreate and used on each onStart.
     */
    private OAuthLoginHelper loginHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Saved state is not passed to the base class, so the dialog always starts as if new.
        super.onCreate(null);

        BuddhaApplication myApp = (BuddhaApplication) this.getActivity().getApplication();
        this.loginHelper = new OAuthLoginHelper();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // dialog was set by onCreateDialog, which the framework calls before onCreateView.
        dialog.getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View v = inflater.inflate(R.layout.dialog_login, container, false);
        ButterKnife.bind(this, v);

        // Cancel only dismisses the dialog; it does not touch any LoginTask already started.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        return v;
    }
    /**
     * Inputs are disabled and the progress view is shown before the task starts. A failed
     * LoginResultEvent restores them; a failed LoginEvent dismisses the dialog instead.
     */
    @OnClick
    public void onClick(Button b) {
        this.username.setEnabled(false);
        this.password.setEnabled(false);
        this.loginButtonsLayout.setVisibility(View.GONE);
        this.loginProgress.setVisibility(View.VISIBLE);
        LoginTask loginTask = new LoginTask(getActivity(), bus, username.getText().toString(), password.getText().toString());
        loginTask.execute();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart, so the OAuth login starts again each time the dialog becomes
        // visible again. client comes from the base class.
        this.loginHelper.startLogin(getActivity(), bus, webView, super.client);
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

    /**
     * Failure means a null response or a non-empty error list. Each error is read as a list whose
     * item at index 1 is the message; for example, an error ["CODE", "bad password"] shows "Error
     * logging in: bad password".
     */
    @Subscribe
    public void onAppAuthLogin(LoginEvent loginEvent) {
        if (loginEvent.getResponse() == null || !loginEvent.getResponse().getErrors().isEmpty()) {
            if (loginEvent.getResponse() != null) {
                Toast.makeText(getActivity(), "Error logging in: " + (String) ((List) loginEvent.getResponse().getErrors().get(0)).get(1), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), "Something went wrong logging in..", Toast.LENGTH_SHORT).show();
            }

            dialog.dismiss();
            return;
        }

        // Credentials are quoted as JavaScript string literals so that quotes in them cannot break the script
        String injectionInitializer = "javascript: (function(){"
                + "document.getElementById('user_login').value=" + JSONObject.quote(this.username.getText().toString()) + ";"
                + "  document.getElementById('passwd_login').value=" + JSONObject.quote(this.password.getText().toString()) + ";"
                + "  document.getElementById('login-form').submit();"
                + "})() ";
        // The script runs against the page loaded at that moment and needs elements with ids
        // user_login, passwd_login and login-form. If one is missing, getElementById returns null,
        // the script stops with an error in the page, and nothing is submitted.
        this.webView.loadUrl(injectionInitializer);
    }

    @Subscribe
    public void onLogin(LoginResultEvent resultEvent) {
        // A failed result leaves the dialog open, with the inputs usable again.
        if (resultEvent.isSuccess()) {
            this.dialog.dismiss();
            // Without an active user context the dialog just closes: no analytics event and no
            // UserLoggedInEvent.
            if (client.hasActiveUserContext()) {
                final Bundle userBundle = new Bundle();
                // defer postpones loadUserId until subscription, so the hashing and the analytics
                // call run on an io thread, not the main thread.
                Observable.defer(new Func0() {
                    @Override
                    public Object call() {
                        return loadUserId();
                    }

                    public Observable<Void> loadUserId() {
                        try {
                            // If hashing fails, the exception is logged and the analytics event is
                            // still logged, just without user_id.
                            String md5UserId = Md5Utils.md5(client.getAuthenticatedUser());
                            userBundle.putString("user_id", md5UserId);
                            ErrorLogger.logMessage(md5UserId);
                        } catch (Exception e) {
                            ErrorLogger.log(e);
                        }
                        analytics.logEvent("login", userBundle);
                        // A single null item makes onNext run once; its value is ignored.
                        return Observable.just(null);
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        onResult((Void) o);
                    }

                    @Override
                    public void onError(Throwable t) {}

                    @Override
                    public void onCompleted() {}

                    public void onResult(Void ignored) {}
                });
                // Posted right after subscribing, not after the analytics work ends, so listeners
                // may see it before the event is logged.
                this.bus.post(new UserLoggedInEvent());
            }
        } else {
            // The inputs and buttons locked by onClick come back, so the user can try again.
            username.setEnabled(true);
            password.setEnabled(true);
            loginButtonsLayout.setVisibility(View.VISIBLE);
            loginProgress.setVisibility(View.GONE);
        }
    }

}
