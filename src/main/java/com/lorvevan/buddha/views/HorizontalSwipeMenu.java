/*
 * Shows two views side by side as swipeable pages and snaps the scroll position to a whole page
 * when a touch ends. setFeatureItems builds a horizontal row with both views at the given width
 * and installs the touch listener. That listener first hands every event to gestureDetector, which
 * a subclass must assign before any touch arrives. It reads and writes currentPage, so gesture
 * handling elsewhere can share the page index.
 */
package com.lorvevan.buddha.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class HorizontalSwipeMenu extends HorizontalScrollView {
    /**
     * Stays null until setFeatureItems fills it. After that, index 0 is the first page and index 1
     * the second.
     */
    public List<View> pageViews = null;
    public GestureDetector gestureDetector;
    public int currentPage = 0;

    public HorizontalSwipeMenu(Context context) {
        super(context);
    }

    public HorizontalSwipeMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalSwipeMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Call this only once per instance: a HorizontalScrollView accepts a single child, and each
     * call adds a new row.
     */
    public void setFeatureItems(int width, View fragmentView, View otherFragment) {
        setHorizontalScrollBarEnabled(false);
        LinearLayout scrollViewLayout = new LinearLayout(getContext());
        scrollViewLayout.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scrollViewLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(scrollViewLayout);
        pageViews = new ArrayList<View>();

        // The first page takes its height from its content, while the second fills the row's
        // height.
        fragmentView.setLayoutParams(new ViewGroup.LayoutParams(width, LayoutParams.WRAP_CONTENT));
        otherFragment.setLayoutParams(new ViewGroup.LayoutParams(width, LayoutParams.MATCH_PARENT));
        pageViews.add(fragmentView);
        pageViews.add(otherFragment);
        scrollViewLayout.addView(pageViews.get(0));
        scrollViewLayout.addView(pageViews.get(1));
        setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Events the detector consumes, such as a fling, skip the snap below.
                if (gestureDetector.onTouchEvent(event)) {
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    // Snap to the page nearest to the current scroll position
                    int scrollX = getScrollX();
                    // The view here is this scroll view, so its own width serves as the page
                    // width. Snapping lines up with the pages only when width matches the view's
                    // width.
                    int featureWidth = view.getMeasuredWidth();
                    // Adding half a page before the integer division rounds to the nearest page.
                    // With width 480, scrollX 300 gives (300+240)/480 = 1, and scrollX 200 gives
                    // 440/480 = 0.
                    currentPage = ((scrollX + (featureWidth / 2)) / featureWidth);
                    int newX = currentPage * featureWidth;
                    smoothScrollTo(newX, 0);
                    return true;
                }
                return false;
            }
        });
    }
}
