/*
 * Title-less, full-width dialog that collects link text and a URL and, on OK, posts the pair as a
 * Markdown link in an InsertTextEvent on the event bus, then closes. onCreateView relies on the
 * dialog field set earlier by onCreateDialog, and the bus registration follows resume and pause.
 */
package com.lorvevan.buddha.dialogs;

import android.app.Dialog;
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

import unnamed.InsertTextEvent;

public class InsertUrlDialog extends BaseDialogFragment {

    private Dialog dialog;

    public static InsertUrlDialog newInstance() {
        return new InsertUrlDialog();
    }

    @Bind(R.id.display_text)
    EditText displayText;

    @Bind(R.id.url)
    EditText url;

    @Bind(R.id.button_ok)
    Button okButton;

    /**
     * Only the URL is checked: an empty URL shows an error on that field and returns false, while
     * empty display text still passes.
     */
    public boolean isInputValid() {
        boolean valid = true;
        if (url.getText().toString().length() == 0) {
            url.setError("Url required");
            valid = false;
        }

        return valid;
    }

    @OnClick(R.id.button_ok)
    public void onClick(Button button) {
        if (isInputValid()) {
            // Markdown link: [text](url)
            String link = "[" + displayText.getText() + "](" + url.getText() + ")";
            bus.post(new InsertTextEvent(link));
            dialog.dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Width follows the screen and height the content; dialog was set by onCreateDialog.
        dialog.getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        View view = inflater.inflate(R.layout.dialog_insert_url, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();

        // While paused this dialog receives no bus events.
        bus.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        bus.register(this);
    }
}
