package com.lorvevan.buddha.zlegacy.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The pager in a comment row; inflated from the row layouts. */
public class CommentRecyclerPager extends ViewPager {

    public CommentRecyclerPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
