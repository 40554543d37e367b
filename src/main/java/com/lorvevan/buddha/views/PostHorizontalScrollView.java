/*
 * Adds fling navigation between the two pages of HorizontalSwipeMenu. Each constructor creates the
 * GestureDetector that the base touch listener relies on. A fast fling moves currentPage by one
 * within 0..1 and smooth-scrolls there. If the fling is too slow or fails, the base class snaps to
 * the nearest page when the finger lifts.
 */
package com.lorvevan.buddha.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

import unnamed.ErrorHandler;

public class PostHorizontalScrollView extends HorizontalSwipeMenu {

    public PostHorizontalScrollView(Context context) {
        super(context);
        // The detector is set here so the base listener never sees a null detector.
        gestureDetector = new GestureDetector(getContext(), new FlingListener());
    }

    public PostHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(getContext(), new FlingListener());
    }

    public PostHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        gestureDetector = new GestureDetector(getContext(), new FlingListener());
    }

    class FlingListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            try {
                int featureWidth = 0;
                int newX = 0;
                // A negative velocity is a leftward fling, which moves to the next page. For
                // example, at -800 with currentPage 0 and width 480, currentPage becomes 1 and the
                // view scrolls to 480.
                if ((velocityX < 0) && (Math.abs(velocityX) > 150)) {
                    featureWidth = getMeasuredWidth();
                    // Caps the index at 1 because only two pages exist.
                    currentPage = (currentPage < 1) ? currentPage + 1 : 1;
                    newX = currentPage * featureWidth;
                    smoothScrollTo(newX, 0);
                    return true;
                } else if (velocityX > 0 && (Math.abs(velocityX) > 150)) {
                    featureWidth = getMeasuredWidth();
                    // A rightward fling goes back one page but never below 0.
                    currentPage = (currentPage > 0) ? currentPage - 1 : 0;
                    newX = currentPage * featureWidth;
                    smoothScrollTo(newX, 0);
                    return true;
                }
            } catch (Exception e) {
                ErrorHandler.report(getContext(), e);
                Log.e("Fling", "There was an error processing the Fling event:" + e.getMessage());
            }
            return false;
        }
    }
}
