/*
 * Runs the MessageHolder binding, binds the subject TextView, then attaches a
 * DebouncingOnClickListener to card_view that calls onClickMessageSummary. The debouncing listener
 * ignores further clicks until the previous one has been handled.
 */
package com.lorvevan.buddha.zlegacy.holders.message;

import android.view.View;
import android.widget.TextView;

import com.lorvevan.buddha.R;
import com.lorvevan.buddha.zlegacy.holders.base.MessageHolder_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PrivateMessageHolder_ViewBinding extends MessageHolder_ViewBinding {

    private PrivateMessageHolder target;

    private View messageSummaryView;

    public PrivateMessageHolder_ViewBinding(final PrivateMessageHolder target, View source) {
        super(target, source);
        this.target = target;

        target.messageSubject = Utils.findRequiredViewAsType(source, R.id.subject, "field 'messageSubject'", TextView.class);

        // The description names the method rather than a field, because card_view is looked up
        // here only to receive the click handler.
        messageSummaryView = Utils.findRequiredView(source, R.id.card_view, "method 'onClickMessageSummary'");
        messageSummaryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickMessageSummary();
            }
        });
    }
}
