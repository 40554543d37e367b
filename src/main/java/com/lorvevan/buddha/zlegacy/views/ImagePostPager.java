/*
 * A ViewPager that lets a nested ViewPager take horizontal drags, except when the nested pager is
 * on its first item and the drag asks for a previous page.
 */
package com.lorvevan.buddha.zlegacy.views;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class ImagePostPager extends ViewPager {
    public ImagePostPager(Context context) {
        super(context);
    }

    public ImagePostPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean canScroll(final View v, final boolean checkV, final int dx, final int x, final int y) {
        if (v != this && v instanceof ViewPager) {
            // A positive dx with the inner pager on item 0 yields false, so the outer pager takes
            // the drag. In every other case the inner pager gets it without checking whether it
            // can actually scroll further.
            return ((ViewPager) v).getCurrentItem() != 0 || dx <= 0;
        }
        return super.canScroll(v, checkV, dx, x, y);
    }
}
