/*
 * Drawer layout whose touch interception catches any Throwable from the base DrawerLayout logic,
 * prints its stack trace and reports the event as not intercepted.
 */
package com.lorvevan.buddha.common.navdrawer;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HackyDrawerLayout extends DrawerLayout {

    public HackyDrawerLayout(Context context) {
        super(context);
    }

    public HackyDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HackyDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (Throwable t) {
            // Swallow errors from the drawer's touch handling and ignore the event
            t.printStackTrace();
        }
        // Reached only after a failure; returning false leaves the event to the child views.
        return false;
    }
}
