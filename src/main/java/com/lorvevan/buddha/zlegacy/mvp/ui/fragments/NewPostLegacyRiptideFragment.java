/*
 * Shows a form for a new post, either a text post written with a markdown toolbar or a link post,
 * and submits it. newInstance presets the subreddit and any shared text, and applySharedText picks
 * the starting mode by whether that text parses as a URL. Each edit in the four fields, and each
 * PreviewReadyEvent, posts the current fields and mode on the bus as a preview request. A
 * SubmitPostRequestEvent validates the form, runs the submission off the main thread and reports
 * back on it, through an analytics event and a PostSubmittedEvent on success or a toast otherwise.
 */
package com.lorvevan.buddha.zlegacy.mvp.ui.fragments;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.lorvevan.buddha.R;

import java.net.MalformedURLException;
import java.net.URL;

import net.zenvora.jraw.legacy.ApiException;
import net.zenvora.jraw.legacy.managers.AccountManager;
import net.zenvora.jraw.legacy.models.Submission;

import rx.schedulers.Schedulers;

import rx.android.schedulers.AndroidSchedulers;
import unnamed.Injectable;
import unnamed.InjectableFragment;
import unnamed.MarkdownToolbar;
import rx.Observable;
import unnamed.PostModeEvent;
import unnamed.PostSubmittedEvent;
import unnamed.PreviewReadyEvent;
import unnamed.PreviewRequestEvent;
import unnamed.SubmitPostRequestEvent;
import com.squareup.otto.Subscribe;
import rx.Subscriber;
import rx.Subscription;
import unnamed.UrlInsertedEvent;
import unnamed.ErrorLogger;

public class NewPostLegacyRiptideFragment extends InjectableFragment implements Injectable {

    @BindView(R.id.submission_subreddit) EditText subredditEditText;
    @BindView(R.id.submission_title) EditText titleEditText;
    @BindView(R.id.submission_subtitle) EditText subtitleEditText;
    @BindView(R.id.link) EditText linkEditText;

    /**
     * Handed together to MarkdownToolbar, which is built over subtitleEditText.
     */
    @BindView(R.id.bold_button) FloatingActionButton boldButton;
    @BindView(R.id.italics_button) FloatingActionButton italicsButton;
    @BindView(R.id.strikethrough_button) FloatingActionButton strikethroughButton;
    @BindView(R.id.superscript_button) FloatingActionButton superscriptButton;
    @BindView(R.id.link_button) FloatingActionButton linkButton;
    @BindView(R.id.quotes_button) FloatingActionButton quotesButton;
    @BindView(R.id.code_button) FloatingActionButton codeButton;
    @BindView(R.id.bullet_list_button) FloatingActionButton bulletListButton;
    @BindView(R.id.number_list_button) FloatingActionButton numberListButton;

    /**
     * The cards switch mode; each show method makes one form visible and hides the other.
     */
    @BindView(R.id.text_post_button) CardView textPostButton;
    @BindView(R.id.link_post_button) CardView linkPostButton;
    @BindView(R.id.text_post_form) LinearLayout textPostForm;
    @BindView(R.id.link_post_form) LinearLayout linkPostForm;


    private MarkdownToolbar formattingToolbar;

    private FirebaseAnalytics appAnalytics;
    private String subreddit;
    private String sharedText;
    /**
     * Starts false and is set by the two show methods; the submission reads it to choose a text or
     * a link post.
     */
    private boolean isTextPost;
    /**
     * Holds only the most recent submission; onDestroy unsubscribes it.
     */
    private Subscription submitting;

    /**
     * sharedText is stored only when non-null; a missing key reads back as null in onCreate, so
     * both cases end the same.
     */
    public static NewPostLegacyRiptideFragment newInstance(String subreddit, String sharedText) {
        NewPostLegacyRiptideFragment fragment = new NewPostLegacyRiptideFragment();
        Bundle args = new Bundle();
        args.putString("subreddit", subreddit);
        if (sharedText != null) {
            args.putString("sharedText", sharedText);
        }
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        appAnalytics = FirebaseAnalytics.getInstance(getActivity().getApplicationContext());

        // A fragment created without arguments keeps subreddit and sharedText null, which
        // applySharedText treats as nothing shared.
        if (getArguments() != null) {
            this.subreddit = getArguments().getString("subreddit");
            this.sharedText = getArguments().getString("sharedText");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_submission_form, container, false);
        ButterKnife.bind(this, view);

        //set the subreddit if this was set as an argument
        if (subreddit != null && !subreddit.isEmpty()) {
            // A null or empty subreddit leaves the field blank for the user to fill.
            subredditEditText.setText(subreddit);
        }

        formattingToolbar = new MarkdownToolbar(getFragmentManager(), subtitleEditText, boldButton, italicsButton,
                strikethroughButton, superscriptButton, linkButton, quotesButton, codeButton, bulletListButton,
                numberListButton);
        // Called once here, after the views it was given are bound.
        formattingToolbar.setUp();

        // Each field gets its own watcher; any edit in any of the four posts a fresh preview
        // request.
        subredditEditText.addTextChangedListener(new PostFormTextWatcher());
        titleEditText.addTextChangedListener(new PostFormTextWatcher());
        subtitleEditText.addTextChangedListener(new PostFormTextWatcher());
        linkEditText.addTextChangedListener(new PostFormTextWatcher());

        return view;
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        textPostButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                showTextPostForm();
            }
        });

        linkPostButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                showLinkPostForm();
            }
        });

        // Runs after the mode cards are wired and on every onActivityCreated, so a form is chosen
        // even when nothing was shared.
        applySharedText();
    }

    public void applySharedText() {
        //determine what kind of text was shared
        boolean isUrl;
        if (sharedText != null && !sharedText.isEmpty()) {


            try {
                URL url = new URL(sharedText);
                isUrl = true;
            } catch (MalformedURLException e) {
                ErrorLogger.log(e);
                isUrl = false;
            }

            // Both branches post a PostModeEvent through the show method they call.
            if (isUrl) {
                //set sharedText to link edittext
                linkEditText.setText(sharedText);
                showLinkPostForm();
                isTextPost = false;
            } else {
                //set sharedText to subtitle edittext
                subtitleEditText.setText(sharedText);
                showTextPostForm();
                isTextPost = true;
            }

        } else {
            // Null or empty shared text starts the text form.
            showTextPostForm();
        }
    }

    /**
     * Colours come from the current theme: the selected text card gets colorPrimary and the link
     * card colorPrimaryDark.
     */
    private void showTextPostForm() {
        TypedValue primary = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);

        TypedValue primaryDark = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorPrimaryDark, primaryDark, true);
        textPostButton.setCardBackgroundColor(primary.data);
        linkPostButton.setCardBackgroundColor(primaryDark.data);
        textPostForm.setVisibility(View.VISIBLE);
        linkPostForm.setVisibility(View.GONE);

        isTextPost = true;
        bus.post(new PostModeEvent(isTextPost));
    }

    /**
     * Unlike the text form, both cards here turn transparent instead of taking theme colours.
     */
    private void showLinkPostForm() {
        linkPostButton.setCardBackgroundColor(Color.TRANSPARENT);
        textPostButton.setCardBackgroundColor(Color.TRANSPARENT);
        linkPostForm.setVisibility(View.VISIBLE);
        textPostForm.setVisibility(View.GONE);

        isTextPost = false;
        bus.post(new PostModeEvent(isTextPost));
    }

    /**
     * All four fields go out as they stand, including those of the hidden form, followed by the
     * current mode.
     */
    private void requestPreview() {

        bus.post(new PreviewRequestEvent(
                subredditEditText.getText().toString(),
                titleEditText.getText().toString(),
                subtitleEditText.getText().toString(),
                linkEditText.getText().toString()
        ));

        bus.post(new PostModeEvent(isTextPost));
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // A submission still in flight reports nothing to a destroyed screen, and its dialog goes.
        if (submitting != null) {
            submitting.unsubscribe();
        }
    }

    @Subscribe public void onUrlInserted(UrlInsertedEvent event) {
        // Passed to the toolbar built over subtitleEditText.
        formattingToolbar.insertText(event.getUrl());
    }

    @Subscribe public void submitPostListener(final SubmitPostRequestEvent event) {

        // The fields are read here on the main thread, before the work moves to an io thread where
        // EditText must not be touched.
        final String subredditName = subredditEditText.getText().toString();
        final String title = titleEditText.getText().toString();
        final String subtitle = subtitleEditText.getText().toString();
        final String url = linkEditText.getText().toString();


        // An invalid form shows field errors and submits nothing; no dialog appears.
        if (validateForm()) {

            final ProgressDialog dialog = ProgressDialog.show(getActivity(), "", "Submitting...");

            // call runs on an io thread because of subscribeOn, every Subscriber callback arrives
            // on the main thread through observeOn, and doOnUnsubscribe dismisses the dialog
            // whenever the subscription ends.
            submitting = Observable.create(new Observable.OnSubscribe<Submission>() {
                @Override public void call(Subscriber<? super Submission> emitter) {
                    Submission result;

                    //Create an AccountManager object
                    AccountManager manager;
                    // Fetching the subreddit first means a missing subreddit stops the submission
                    // before anything is posted; any failure goes to emitter.onError and ends the
                    // emission.
                    try {
                        manager = new AccountManager(client);

                        //check if the subreddit exists
                        client.getSubreddit(subredditName);

                    } catch (Exception e) {
                        ErrorLogger.log(e);
                        emitter.onError(e);
                        return;
                    }

                    //submit the publicContribution
                    try {
                        // isTextPost is read here, on the io thread, when the work runs.
                        if (client.hasActiveUserContext()) {
                            if (isTextPost) {

                                AccountManager.SubmissionBuilder builder = new AccountManager.SubmissionBuilder(
                                        subtitle, subredditName, title);

                                result = manager.submit(builder);
                            } else {

                                // new URL can throw MalformedURLException, which reaches
                                // onError below.
                                AccountManager.SubmissionBuilder builder = new AccountManager.SubmissionBuilder(
                                        new URL(url), subredditName, title);

                                result = manager.submit(builder);
                            }
                        } else {
                            // This runs on the io thread, so the toast is shown from the main
                            // thread, and nothing is emitted.
                            AndroidSchedulers.mainThread().createWorker().schedule(() ->
                                    Toast.makeText(context, "You need to login to do that.", Toast.LENGTH_SHORT).show());
                            // Completing without onNext means no analytics event or
                            // PostSubmittedEvent; onCompleted only dismisses the dialog.
                            emitter.onCompleted();
                            return;
                        }
                    } catch (Exception e) {
                        ErrorLogger.log(e);
                        emitter.onError(e);
                        return;
                    }

                    //send the result
                    emitter.onNext(result);
                    // On success exactly one result is emitted, followed by completion.
                    emitter.onCompleted();
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnUnsubscribe(dialog::dismiss).subscribe(new Subscriber<Submission>() {
                @Override public void onNext(Submission submission) {

                    //Log a Firebase event
                    Bundle params = new Bundle();
                    // The analytics event records whether the post is a self post and, when
                    // present, its URL.
                    params.putString("self_post", submission.isSelfPost().toString());
                    if (submission.getUrl() != null) {
                        params.putString("url", submission.getUrl());
                    }
                    appAnalytics.logEvent("submit_post", params);

                    // The created Submission is handed to other listeners on the bus.
                    bus.post(new PostSubmittedEvent(submission));
                }

                @Override public void onCompleted() {

                    dialog.dismiss();
                }

                // Three exception types get their own toast; an ApiException shows its reason,
                // with the HTML markup stripped by fromHtml(...).toString().
                @Override public void onError(Throwable e) {

                    dialog.dismiss();

                    final boolean handled;

                    if (e instanceof IllegalArgumentException) {
                        Toast.makeText(getActivity(), "Submit publicContribution failed.", Toast.LENGTH_SHORT).show();
                        handled = true;
                    } else if (e instanceof ApiException) {
                        ApiException exception = (ApiException) e;
                        String message = "<p>Could not submit to reddit at this time.<br />"
                                + "Reason: " + exception.getReason() + "</p>";
                        Toast.makeText(getActivity(), Html.fromHtml(message).toString(), Toast.LENGTH_SHORT).show();
                        handled = true;
                    } else if (e instanceof MalformedURLException) {
                        Toast.makeText(getActivity(), "Malformed URL", Toast.LENGTH_SHORT).show();
                        handled = true;
                    } else {
                        handled = false;
                    }

                    // Any other failure gets the generic message, the same text as for
                    // IllegalArgumentException.
                    if (!handled) {
                        Toast.makeText(getActivity(), "Submit publicContribution failed.", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }



    /**
     * Only afterTextChanged acts, so one preview request goes out per edit.
     */
    class PostFormTextWatcher implements TextWatcher {
        private PostFormTextWatcher() {
        }

        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override public void afterTextChanged(Editable s) {
            requestPreview();
        }
    }

    /**
     * Both checks always run, so both errors can show at once: with both fields empty the result
     * is false and each field gets its message. Only length is tested, so a title of spaces
     * passes.
     */
    private boolean validateForm() {
        boolean valid = true;

        if (subredditEditText.getText().length() == 0) {
            subredditEditText.setError("Please enter subreddit");
            valid = false;
        }

        if (titleEditText.getText().length() == 0) {
            titleEditText.setError("Please enter title");
            valid = false;
        }

        return valid;
    }

    /**
     * Answers each PreviewReadyEvent with a new request carrying the current fields and mode.
     */
    @Subscribe public void previewReady(PreviewReadyEvent e) {
        requestPreview();
    }
}
