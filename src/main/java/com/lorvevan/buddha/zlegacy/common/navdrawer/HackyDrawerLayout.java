/*
 * A DrawerLayout whose touch interception never lets an exception escape. Any Throwable from the
 * parent's onInterceptTouchEvent is logged and the event is reported as not intercepted, so it
 * goes on to the children.
 */
package com.lorvevan.buddha.zlegacy.common.navdrawer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.drawerlayout.widget.DrawerLayout;

import unnamed.ErrorLogger;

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

    /**
     * Catching Throwable also catches Errors. Returning false means the drawer does not take over
     * the gesture that failed.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (Throwable throwable) {
            ErrorLogger.log(throwable);
            return false;
        }
    }

}
