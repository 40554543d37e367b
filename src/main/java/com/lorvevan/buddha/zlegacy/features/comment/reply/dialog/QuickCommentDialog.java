/*
 * Base dialog that shows reply panels in a ViewPager with matching tabs. Subclasses, created
 * through the two factory methods, supply the pager adapter. onCreateView inflates the layout and
 * attaches the adapter. It then posts the tab setup, which titles each tab and jumps to the second
 * page. On the first page event it asks the adapter to restore its selection once. The dialog is
 * registered on the event bus only while it is resumed.
 */
package com.lorvevan.buddha.zlegacy.features.comment.reply.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.lorvevan.buddha.R;

import com.google.android.material.tabs.TabLayout;

import unnamed.BaseDialogFragment;
import unnamed.CommentReplyDialog;
import unnamed.PostReplyDialog;
import unnamed.ReplyPanelPagerAdapter;

public abstract class QuickCommentDialog extends BaseDialogFragment {
    /**
     * Must be assigned by the subclass before onCreateView runs, since it is handed straight to
     * the pager there.
     */
    protected ReplyPanelPagerAdapter pagerAdapter;

    @BindView(R.id.quick_comment_pager)
    ViewPager quickCommentPager;

    @BindView(R.id.tabs)
    TabLayout tabLayout;

    /**
     * Becomes true after the first restoreSelection call. It is a fragment field, so it stays true
     * for later views of the same instance.
     */
    protected boolean pagerPrimed = false;

    public static QuickCommentDialog createCommentReplyDialog() {
        return new CommentReplyDialog();
    }

    public static QuickCommentDialog createAltCommentReplyDialog() {
        return new PostReplyDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_quick_comment_reply, container, false);
        ButterKnife.bind(this, v);
        // Keeps up to two pages on each side of the current one alive, so panel state survives
        // switching tabs.
        quickCommentPager.setOffscreenPageLimit(2);
        quickCommentPager.setAdapter(pagerAdapter);

        // set up the tabs
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                // Posted so it runs on a later UI-thread pass, after the view is set up. Tabs are
                // built from the adapter, and each non-null tab then gets its page title.
                tabLayout.setupWithViewPager(quickCommentPager);
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    TabLayout.Tab tab = tabLayout.getTabAt(i);
                    if (tab != null) {
                        tab.setText(pagerAdapter.getPageTitle(i).toString());
                    }
                }

                tabLayout.invalidate();
                tabLayout.requestLayout();
                // Switches to page index 1, the second page, with no scroll animation.
                quickCommentPager.setCurrentItem(1, false);
            }
        });

        quickCommentPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Whichever of the first scroll or selection event arrives first triggers
                // restoreSelection, and the flag stops any repeat.
                if (!pagerPrimed) {
                    pagerAdapter.restoreSelection();
                    pagerPrimed = true;
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (!pagerPrimed) {
                    pagerAdapter.restoreSelection();
                    pagerPrimed = true;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering in onResume and unregistering in onPause keeps Otto's calls paired, so the
        // dialog receives bus events only while resumed.
        bus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        bus.unregister(this);
    }
}
