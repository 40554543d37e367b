/*
 * Delays autocomplete filtering until typing pauses. Each performFiltering call shows the optional
 * loading indicator and replaces any pending message with a new one due in 750 ms. The main-looper
 * handler then runs the superclass filtering with the latest text and key code. onFilterComplete
 * hides the indicator when results arrive. For example, typing "a", "b" and "c" within 750 ms of
 * each other filters only once, for "abc".
 */
package com.lorvevan.buddha.zlegacy.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * Asks for suggestions only once typing pauses, and shows a loading indicator while they are
 * fetched.
 */
public class DelayedAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    private static final int MESSAGE_TEXT_CHANGED = 100;
    private static final int AUTOCOMPLETE_DELAY = 750;

    private ProgressBar loadingIndicator;

    /**
     * Because the handler is bound to the main looper, the delayed filtering always runs on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // This calls the superclass method directly, because calling the overridden
            // performFiltering would only schedule the work again.
            DelayedAutoCompleteTextView.super.performFiltering((CharSequence) msg.obj, msg.arg1);
        }
    };

    public DelayedAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoadingIndicator(ProgressBar loadingIndicator) {
        this.loadingIndicator = loadingIndicator;
    }

    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        if (loadingIndicator != null) {
            loadingIndicator.setVisibility(View.VISIBLE);
        }
        // Removing the pending message is what restarts the 750 ms wait on every keystroke.
        handler.removeMessages(MESSAGE_TEXT_CHANGED);
        // The key code travels in arg1 and the text in obj, which is how handleMessage reads them
        // back.
        handler.sendMessageDelayed(handler.obtainMessage(MESSAGE_TEXT_CHANGED, keyCode, 0, text), AUTOCOMPLETE_DELAY);
    }

    @Override
    public void onFilterComplete(int count) {
        if (loadingIndicator != null) {
            loadingIndicator.setVisibility(View.GONE);
        }
        super.onFilterComplete(count);
    }
}
