package com.lorvevan.buddha.zlegacy.views;

import android.content.Context;
import android.util.AttributeSet;

import com.github.pedrovgs.DraggableView;

/** The draggable video and comments panel; close() slides it out to the right. */
public class BuddhaDraggableView extends DraggableView {

    public BuddhaDraggableView(Context context) {
        super(context);
    }

    public BuddhaDraggableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BuddhaDraggableView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void close() {
        closeToRight();
    }

    /** A panel hidden once its close began (DraggableListener) is closed, though its slide never ends. */
    @Override
    public boolean isClosed() {
        return super.isClosed() || getVisibility() != VISIBLE;
    }
}
