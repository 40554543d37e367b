/*
 * Provides a form for a new post, with a subreddit, a title and either a body or a link, and keeps
 * a preview in sync over the event bus. Arguments are read in onCreate. onCreateView binds the
 * views, prefills the subreddit, builds the markdown toolbar over the body field, attaches the
 * listeners and then picks the initial mode from the shared text. Every edit and every mode switch
 * posts the form state. A SubmitPostEvent validates the form and starts a SubmitPostTask with a
 * progress dialog.
 */
package com.lorvevan.buddha.mvp.ui.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorvevan.buddha.R;
import com.lorvevan.buddha.mvp.base.fragment.BaseFragment;

import java.net.MalformedURLException;
import java.net.URL;

import unnamed.ErrorHandler;
import unnamed.InsertTextEvent;
import unnamed.MarkdownToolbar;
import unnamed.PostTypeChangedEvent;
import unnamed.PreviewReadyEvent;
import unnamed.PreviewRequestEvent;
import com.squareup.otto.Subscribe;
import unnamed.SubmitPostEvent;
import unnamed.SubmitPostTask;

public class SubmissionFormFragment extends BaseFragment {

    @Bind(R.id.submission_subreddit) EditText subredditEditText;
    @Bind(R.id.submission_title) EditText titleEditText;
    @Bind(R.id.submission_subtitle) EditText subtitleEditText;
    @Bind(R.id.link) EditText linkEditText;

    @Bind(R.id.bold_button) FloatingActionButton boldButton;
    @Bind(R.id.italics_button) FloatingActionButton italicsButton;
    @Bind(R.id.strikethrough_button) FloatingActionButton strikethroughButton;
    @Bind(R.id.superscript_button) FloatingActionButton superscriptButton;
    @Bind(R.id.link_button) FloatingActionButton linkButton;
    @Bind(R.id.quotes_button) FloatingActionButton quotesButton;
    @Bind(R.id.code_button) FloatingActionButton codeButton;
    @Bind(R.id.bullet_list_button) FloatingActionButton bulletListButton;
    @Bind(R.id.number_list_button) FloatingActionButton numberListButton;

    @Bind(R.id.text_post_button) CardView textPostButton;
    @Bind(R.id.link_post_button) CardView linkPostButton;

    @Bind(R.id.text_post_form) LinearLayout textPostForm;
    @Bind(R.id.link_post_form) LinearLayout linkPostForm;

    /**
     * Set by showTextPost and showLinkPost, and sent to the preview and to SubmitPostTask as the
     * post mode.
     */
    private boolean isTextPost;
    private String sharedText;
    private String subreddit;
    /**
     * Created in onCreateView. onUrlInserted needs it, so that event must arrive after the view
     * exists.
     */
    private MarkdownToolbar markdownToolbar;

    public SubmissionFormFragment() {
    }

    /**
     * sharedText is stored only when it is non-null. Bundle.getString returns null for an absent
     * key, so onCreate sees the same null either way.
     */
    public static SubmissionFormFragment newInstance(String subreddit, String sharedText) {
        SubmissionFormFragment fragment = new SubmissionFormFragment();
        Bundle args = new Bundle();
        args.putString("subreddit", subreddit);
        if (sharedText != null) {
            args.putString("sharedText", sharedText);
        }
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Highlights the text card with primary, dims the link card with primary_dark, shows only the
     * text form and announces the mode on the bus. showLinkPost mirrors these steps for link mode.
     */
    private void showTextPost() {
        textPostButton.setCardBackgroundColor(
                getResources().getColor(R.color.primary));

        linkPostButton.setCardBackgroundColor(
                getResources().getColor(R.color.primary_dark));

        textPostForm.setVisibility(View.VISIBLE);
        linkPostForm.setVisibility(View.GONE);
        isTextPost = true;
        bus.post(new PostTypeChangedEvent(isTextPost));
    }

    private void showLinkPost() {
        linkPostButton.setCardBackgroundColor(
                getResources().getColor(R.color.primary));

        textPostButton.setCardBackgroundColor(
                getResources().getColor(R.color.primary_dark));

        linkPostForm.setVisibility(View.VISIBLE);
        textPostForm.setVisibility(View.GONE);
        isTextPost = false;
        bus.post(new PostTypeChangedEvent(isTextPost));
    }

    /**
     * Sends all four fields whatever the mode, including the field in the hidden form, and then
     * sends the current mode.
     */
    private void updatePreview() {
        bus.post(new PreviewRequestEvent(
                subredditEditText.getText().toString(),
                titleEditText.getText().toString(),
                subtitleEditText.getText().toString(),
                linkEditText.getText().toString()));

        bus.post(new PostTypeChangedEvent(
                isTextPost));
    }

    /**
     * Checks both fields without stopping at the first failure, so both errors can show at once.
     * For example, an empty subreddit and the title 'Hi' give false, with an error on the
     * subreddit field only. Only the length is tested, so a single space passes.
     */
    private boolean isFormValid() {
        boolean isValid = true;

        if (subredditEditText.getText().length() == 0) {
            subredditEditText.setError("Please enter subreddit");
            isValid = false;
        }

        if (titleEditText.getText().length() == 0) {
            titleEditText.setError("Please enter title");
            isValid = false;
        }

        return isValid;
    }

    /**
     * Null or empty text opens text mode; otherwise the URL constructor decides. Text such as
     * 'hello world' has no protocol and throws, so it goes into the body in text mode. Text that
     * begins with a protocol the URL class knows, such as http, fills the link field in link mode.
     * Needs bound views.
     */
    public void applySharedText() {
        if (sharedText == null || sharedText.isEmpty()) {
            showTextPost();
        } else {
            try {
                new URL(sharedText);
                linkEditText.setText(sharedText);
                showLinkPost();
                isTextPost = false;
            } catch (MalformedURLException ex) {
                ErrorHandler.handle(getActivity(), ex);
                subtitleEditText.setText(sharedText);
                showTextPost();
                isTextPost = true;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null, which leaves the subreddit field empty and
        // starts the form in text mode.
        if (getArguments() != null) {
            subreddit = getArguments().getString("subreddit");
            sharedText = getArguments().getString("sharedText");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_submission_form, container, false);
        ButterKnife.bind(this, layout);

        if (subreddit != null && !subreddit.isEmpty()) {
            // This prefill happens before the watchers are attached, so it does not by itself post
            // a preview request.
            subredditEditText.setText(subreddit);
        }

        markdownToolbar = new MarkdownToolbar(
                getFragmentManager(),
                subtitleEditText,
                boldButton,
                italicsButton,
                strikethroughButton,
                superscriptButton,
                linkButton,
                quotesButton,
                codeButton,
                bulletListButton,
                numberListButton);

        markdownToolbar.setup();

        // Each field gets its own watcher. Every change, including a programmatic setText, posts a
        // preview request followed by the mode.
        subredditEditText.addTextChangedListener(new FormTextWatcher());
        titleEditText.addTextChangedListener(new FormTextWatcher());
        subtitleEditText.addTextChangedListener(new FormTextWatcher());
        linkEditText.addTextChangedListener(new FormTextWatcher());

        textPostButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTextPost();
            }
        });

        linkPostButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLinkPost();
            }
        });

        // Runs after the watchers are attached, so any shared text set here reaches the preview
        // through them.
        applySharedText();

        return layout;
    }


    @Subscribe
    public void onUrlInserted(final InsertTextEvent event) {
        markdownToolbar.insertText(event.getText());
    }

    /**
     * Answers each PreviewReadyEvent by sending the current form state again.
     */
    @Subscribe
    public void previewReady(PreviewReadyEvent event) {
        updatePreview();
    }

    @Subscribe
    public void submitPostListener(SubmitPostEvent event) {
        // The local subreddit shadows the field, so the value typed in the form is submitted
        // rather than the argument. All fields are read before validation. An invalid form only
        // shows its errors and opens no dialog and starts no task.
        String subreddit = subredditEditText.getText().toString();
        String title = titleEditText.getText().toString();
        String subtitle = subtitleEditText.getText().toString();
        String link = linkEditText.getText().toString();

        if (isFormValid()) {
            ProgressDialog dialog = ProgressDialog.show(
                    getActivity(), "", "Submitting...");

            // Each valid event starts a new task. The dialog, the mode and both the body and the
            // link are all passed to it.
            new SubmitPostTask(
                    getActivity(),
                    redditClient,
                    bus,
                    isTextPost,
                    subreddit,
                    title,
                    subtitle,
                    link,
                    dialog)
                    .execute();
        }
    }
    class FormTextWatcher implements TextWatcher {

        private FormTextWatcher() {
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            updatePreview();
        }
    }
}
