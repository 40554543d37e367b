/*
 * A dialog fragment that shows search pages in a tabbed pager. It passes itself to the pager
 * adapter as the callback, so those pages can show errors and close the dialog. The adapter is
 * built once in onCreate from the redditClient and bus fields. onCreateView binds the views,
 * attaches the adapter and puts tab setup on the view's message queue. The soft keyboard is
 * toggled when the view is created and again on pause, and onStart records a screen view.
 */
package com.lorvevan.buddha.mvp.ui.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.gms.analytics.HitBuilders;
import com.lorvevan.buddha.R;
import com.lorvevan.buddha.mvp.base.fragment.BaseDialogFragment;

import unnamed.DialogCallback;
import unnamed.ErrorHandler;
import unnamed.SearchPagerAdapter;

public class SearchDialog extends BaseDialogFragment implements DialogCallback {
    private static String tag = "SearchDialog";

    @Bind(R.id.tabs) TabLayout tabLayout;
    @Bind(R.id.search_pager) ViewPager searchPager;

    private SearchPagerAdapter pagerAdapter;


    public static SearchDialog newInstance() {
        return new SearchDialog();
    }

    /**
     * duration is used as the Toast duration. ErrorHandler runs only when reportError is true and e
     * is non-null.
     */
    @Override public void showError(int duration, String message, final boolean reportError, final Exception e) {
        Toast.makeText(getActivity(), message, duration).show();
        if (reportError && e != null) {
            ErrorHandler.handle(getActivity(), e);
        }
    }

    @Override public void close() {
        dismiss();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate rather than onCreateView, so a recreated view reuses the same adapter
        // and its pages.
        pagerAdapter = new SearchPagerAdapter(getActivity(), redditClient, bus, this);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_search_pager, container, false);
        ButterKnife.bind(this, view);

        searchPager.setAdapter(pagerAdapter);
        tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        // Posted, so it runs on the main thread after onCreateView has returned.
        // setupWithViewPager builds one tab per adapter page, and the loop then sets each tab's
        // text from the adapter title at the same index. A null title would throw at toString.
        tabLayout.post(new Runnable() {
            @Override public void run() {
                tabLayout.setupWithViewPager(searchPager);
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    final TabLayout.Tab tabAt = tabLayout.getTabAt(i);
                    tabAt.setText((pagerAdapter.getPageTitle(i)).toString());
                }
                // Redraws and lays out the strip again after the tab texts change.
                tabLayout.invalidate();
                tabLayout.requestLayout();
            }
        });

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput shows the keyboard if it is hidden and hides it if it is showing. With
        // SHOW_FORCED the keyboard comes up for typing a query when the dialog opens.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        return view;
    }

    @Override public void onPause() {
        super.onPause();

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles the keyboard again when the dialog pauses, which hides it if it is still
        // showing.
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT | InputMethodManager.SHOW_FORCED, 0);
    }

    public void onStart() {
        super.onStart();
        // Each onStart, including a return from the background, sends one screen-view hit under
        // this name.
        tracker.setScreenName("Search Dialog");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
}
