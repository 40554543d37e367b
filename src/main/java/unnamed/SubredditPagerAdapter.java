/*
 * Maps pager positions 0 and 1 to views already inside the container, found by the
 * loaded-subreddit and comment-tree-panel ids, so nothing is inflated.
 * SubredditSearchResultAdapter gives each result row's pager one of these.
 */
package unnamed;

import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public class SubredditPagerAdapter extends PagerAdapter {


    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        int resId = 0;
        switch (position) {
            case 0:
                resId = R.id.loaded_subreddit;
                break;
            case 1:
                resId = R.id.comment_tree_panel;
                break;
        }
        return container.findViewById(resId);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
