/*
 * Reply dialog for comments opened from a user's history. In onCreate it reads the comment the
 * activity stored as selected and builds a CommentEditorPagerAdapter for it. onCreateView then
 * puts the adapter in a tabbed pager that opens on the second page. The first page event restores
 * the adapter's selection once. While resumed, the dialog listens on the bus and dismisses itself
 * when a CloseDialogEvent arrives.
 */
package com.lorvevan.buddha.zlegacy.features.comment.reply.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.lorvevan.buddha.R;
import com.lorvevan.buddha.zlegacy.mvp.ui.activities.SubmissionsActivity;

import net.zenvora.jraw.legacy.models.Comment;

import unnamed.BaseDialogFragment;
import unnamed.CloseDialogEvent;
import unnamed.CommentEditorPagerAdapter;
import com.squareup.otto.Subscribe;

public class UserProfileQuickCommentDialog extends BaseDialogFragment {
    private CommentEditorPagerAdapter pagerAdapter;

    @BindView(R.id.quick_comment_pager)
    ViewPager quickCommentPager;

    @BindView(R.id.tabs)
    TabLayout tabLayout;

    /**
     * Comment being replied to, taken from the activity once in onCreate and given to the adapter.
     */
    private Comment comment;

    /**
     * Becomes true after the first restoreSelection call and is never reset on this instance.
     */
    private boolean pagerPrimed = false;

    public static UserProfileQuickCommentDialog newInstance() {
        return new UserProfileQuickCommentDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The host activity must be a SubmissionsActivity, or the cast throws. The selected
        // comment has to be stored before the dialog is created, as the reply click in
        // UserHistoryCommentSlideMenuHelper does.
        comment =  ((SubmissionsActivity)getActivity()).getSelectedComment();

        // client and bus are inherited fields, so they must be ready by onCreate.
        pagerAdapter = new CommentEditorPagerAdapter(getActivity(), client, bus, comment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_quick_comment_reply, container, false);
        ButterKnife.bind(this, v);
        // Up to two pages on each side stay alive, so editor contents persist while switching
        // tabs.
        quickCommentPager.setOffscreenPageLimit(2);
        quickCommentPager.setAdapter(pagerAdapter);

        // set up the tabs
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                // Runs after the posted delay; one tab is created per adapter page, and each
                // non-null tab gets the adapter's page title.
                tabLayout.setupWithViewPager(quickCommentPager);
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    TabLayout.Tab tab = tabLayout.getTabAt(i);
                    if (tab != null) {
                        tab.setText(pagerAdapter.getPageTitle(i).toString());
                    }
                }

                tabLayout.invalidate();
                tabLayout.requestLayout();
                // Opens on page index 1, the second page, without animation.
                quickCommentPager.setCurrentItem(1, false);
            }
        });

        quickCommentPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The first scroll or selection event, whichever comes first, calls
                // restoreSelection once.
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
        // Bus events, including CloseDialogEvent, reach this dialog only between onResume and
        // onPause.
        bus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        bus.unregister(this);
    }

    @Subscribe
    public void closeDialog(CloseDialogEvent closeDialogEvent) {
        dismiss();
    }
}
