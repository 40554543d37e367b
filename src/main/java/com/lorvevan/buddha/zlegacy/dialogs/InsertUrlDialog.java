/*
 * A dialog that asks for display text and a URL, and on OK posts a UrlInsertedEvent on the event
 * bus with a Markdown link built from them, then closes. onCreateView reads the dialog field that
 * onCreateDialog sets, so it depends on the framework calling onCreateDialog first. The dialog
 * listens on the bus only between onResume and onPause.
 */
package com.lorvevan.buddha.zlegacy.dialogs;

import android.app.Dialog;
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

import unnamed.BaseDialogFragment;
import unnamed.UrlInsertedEvent;

public class InsertUrlDialog extends BaseDialogFragment {
    @BindView(R.id.url_displayText)
    EditText displayText;
    @BindView(R.id.url_url)
    EditText url;
    @BindView(R.id.button_ok)
    Button okButton;

    /**
     * Set in onCreateDialog; onCreateView and onClick both dereference it.
     */
    private Dialog dialog;

    public static InsertUrlDialog newInstance() {
        return new InsertUrlDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Width matches the parent and height wraps the content, so the dialog spans the screen
        // width.
        dialog.getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View v = inflater.inflate(R.layout.dialog_insert_url, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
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
     * Example: display text "docs" and URL "example.org" give "[docs](example.org)". An empty
     * display text is allowed and gives "[](example.org)".
     */
    @OnClick
    public void onClick(Button b) {
        if (validate()) {
            String markdownLink = "[" + this.displayText.getText() + "](" + url.getText() + ")";
            bus.post(new UrlInsertedEvent(markdownLink));
            dialog.dismiss();
        }
    }

    /**
     * Only checks that the URL is non-empty, so a URL of only spaces passes. On failure the error
     * shows on the url field and the dialog stays open.
     */
    public boolean validate() {
        if (this.url.getText().toString().length() == 0) {
            url.setError("Url required");
            return false;
        }
        return true;
    }

}
