/*
 * Login dialog that runs credential sign-in through a web view and reports the outcome. onStart
 * hands the web view, client, username field, startup progress bar and login button to a
 * LoginWebHelper; a login-button click locks the form and starts a LoginTask with the entered
 * credentials. Bus events then drive the rest: an AppAuthEvent without errors fills and submits
 * the page's login form by script, otherwise shows an error and closes, and a LoginEvent either
 * closes with analytics and a UserLoggedInEvent or unlocks the form.
 */
package com.lorvevan.buddha.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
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

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.lorvevan.buddha.R;
import com.lorvevan.buddha.mvp.base.fragment.BaseDialogFragment;
import com.lorvevan.buddha.mvp.ui.application.BuddhaApplication;

import java.util.List;

import org.json.JSONObject;

import unnamed.UserLoggedInEvent;
import unnamed.LoginEvent;
import com.squareup.otto.Subscribe;
import unnamed.LoginTask;
import unnamed.LoginWebHelper;
import unnamed.AppAuthEvent;

public class LoginDialog extends BaseDialogFragment {
    /**
     * Analytics tracker, set in onCreate and used by onResume and onLogin.
     */
    private Tracker tracker2;
    private LoginWebHelper loginHelper;

    private static String TAG = "LoginDialog";

    Dialog dialog;

    public static LoginDialog newInstance() {
        return new LoginDialog();
    }

    @Bind(R.id.login_buttons)
    LinearLayout loginButtonsLayout;

    @Bind(R.id.login_progress)
    RelativeLayout loginProgress;

    @Bind(R.id.oauth_portal)
    WebView webView;

    @Bind(R.id.button_cancel)
    Button cancelButton;

    @Bind(R.id.button_login)
    Button loginButton;

    @Bind(R.id.initializing_progress_bar)
    ProgressBar initializingProgressBar;

    @Bind(R.id.username)
    EditText username;

    @Bind(R.id.password)
    EditText password;

    // Quotes user input as a JavaScript string literal
    private static String toJsString(CharSequence text) {
        // JSONObject.quote adds surrounding double quotes and escapes quotes, backslashes and
        // control characters, e.g. input a"b becomes "a\"b", so typed quotes stay inside the
        // literal.
        return JSONObject.quote(text.toString());
    }

    @Subscribe
    public void onAppAuthLogin(AppAuthEvent event) {
        // Success needs a response whose error list is empty; a null response goes to the generic
        // message.
        if (event.getResponse() != null && event.getResponse().getErrors().isEmpty()) {
            // Fill in and submit the login form inside the OAuth page
            String javascript = "javascript: (function(){document.getElementById('user_login').value=" + toJsString(username.getText()) + ";  document.getElementById('passwd_login').value=" + toJsString(password.getText()) + ";  document.getElementById('login-form').submit();})() ";
            webView.loadUrl(javascript);
        } else {

            if (event.getResponse() != null) {
                // The first error is read as a list and its index-1 entry shown, e.g. [["X","Y"]]
                // gives Error logging in: Y.
                Toast.makeText(getActivity(), "Error logging in: " + ((List<String>) event.getResponse().getErrors().get(0)).get(1), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), "Something went wrong logging in..", Toast.LENGTH_SHORT).show();
            }

            dialog.dismiss();
        }
    }

    @OnClick(R.id.button_login)
    public void onClick(Button button) {
        // These four steps lock the form while the task runs; onLogin's failure branch reverses
        // them.
        username.setEnabled(false);
        password.setEnabled(false);
        loginButtonsLayout.setVisibility(View.GONE);
        loginProgress.setVisibility(View.VISIBLE);

        // Credentials go as typed, untrimmed.
        new LoginTask(getActivity(), bus, username.getText().toString(), password.getText().toString()).execute();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);

        // Fetched here so onResume can send the screen view before any login.
        tracker2 = ((BuddhaApplication) getActivity().getApplication()).getTracker();
        loginHelper = new LoginWebHelper();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // dialog was set by onCreateDialog, which runs before this; width follows the screen,
        // height the content.
        dialog.getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        View view = inflater.inflate(R.layout.dialog_login, container, false);
        ButterKnife.bind(this, view);

        // Cancel closes the dialog without starting a LoginTask.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        return view;
    }

    @Subscribe
    public void onLogin(LoginEvent loginEvent) {
        if (loginEvent.isSuccessful()) {
            dialog.dismiss();

            // Analytics and UserLoggedInEvent happen only when the client has a user context after
            // a successful event.
            if (redditClient.hasActiveUserContext()) {
                tracker2 = ((BuddhaApplication) getActivity().getApplication()).getTracker();
                tracker2.send(
                        new HitBuilders.EventBuilder()
                                .setCategory("account")
                                .setAction("login")
                                .build()
                );

                bus.post(new UserLoggedInEvent());

            }
        } else {
            // The inputs and buttons locked by onClick come back, so the user can try again.
            username.setEnabled(true);
            password.setEnabled(true);
            loginButtonsLayout.setVisibility(View.VISIBLE);
            loginProgress.setVisibility(View.GONE);
            Toast.makeText(getActivity(), "Something went wrong..", Toast.LENGTH_SHORT).show();
        }


    }


    @Override
    public void onResume() {
        super.onResume();

        // A screen view is sent on every resume, not once per dialog.
        Log.i(TAG, "Setting screen name: " + TAG);
        tracker2.setScreenName(TAG);
        tracker2.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start, so the helper receives the views bound in onCreateView each time
        // the dialog becomes visible.
        loginHelper.initialize(getActivity(), bus, webView, redditClient, username, initializingProgressBar, loginButton);
    }
}
