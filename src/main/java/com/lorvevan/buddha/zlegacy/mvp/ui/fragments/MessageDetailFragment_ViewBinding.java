/*
 * Binds MessageDetailFragment's eight view fields and wires the send button's clicks to
 * sendQuickReply. unbind clears the fields, removes the click listener and drops the kept button
 * reference. Every lookup is required, so a layout without any of these ids makes construction
 * throw.
 */
package com.lorvevan.buddha.zlegacy.mvp.ui.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.lorvevan.buddha.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MessageDetailFragment_ViewBinding implements Unbinder {
    private MessageDetailFragment target;

    /**
     * Kept separately so unbind can still remove the listener after the target's sendImageButton
     * field has been nulled.
     */
    private View sendImageButtonView;

    public MessageDetailFragment_ViewBinding(final MessageDetailFragment target, View source) {
        this.target = target;

        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.summaryCard = Utils.findRequiredViewAsType(source, R.id.message_summary_card, "field 'summaryCard'", CardView.class);
        target.summaryUsername = Utils.findRequiredViewAsType(source, R.id.message_username, "field 'summaryUsername'", TextView.class);
        target.summarySubject = Utils.findRequiredViewAsType(source, R.id.message_subject, "field 'summarySubject'", TextView.class);
        target.messagesRecyclerView = Utils.findRequiredViewAsType(source, R.id.messages_recycler_view, "field 'messagesRecyclerView'", RecyclerView.class);
        target.quickReply = Utils.findRequiredViewAsType(source, R.id.quick_reply, "field 'quickReply'", EditText.class);

        // The button is looked up once and serves both the field and the listener, which is why
        // the error description names both.
        View view = Utils.findRequiredView(source, R.id.quick_reply_send_button, "field 'sendImageButton' and method 'sendQuickReply'");
        target.sendImageButton = Utils.castView(view, R.id.quick_reply_send_button, "field 'sendImageButton'", ImageView.class);
        sendImageButtonView = view;
        // A click reaches sendQuickReply on the bound fragment through
        // DebouncingOnClickListener.doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls through the final constructor parameter, so the listener does not depend
                // on this.target.
                target.sendQuickReply();
            }
        });
    }

    @Override
    public void unbind() {
        MessageDetailFragment target = this.target;
        // A second unbind throws, because this.target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.coordinatorLayout = null;
        target.appBarLayout = null;
        target.summaryCard = null;
        target.summaryUsername = null;
        target.summarySubject = null;
        target.messagesRecyclerView = null;
        target.quickReply = null;
        target.sendImageButton = null;

        // Removing the listener stops the button from reaching the fragment through the anonymous
        // click handler after unbind.
        sendImageButtonView.setOnClickListener(null);
        sendImageButtonView = null;
    }
}
