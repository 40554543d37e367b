/*
 * Shows a tabbed search dialog: a ViewPager filled by SubredditSearchPagerAdapter, with a
 * TabLayout linked to it after layout, and the soft keyboard toggled once when the view is built
 * and again on pause. The dialog passes itself to the adapter as the LoadCallback. Whatever holds
 * that callback can end the dialog through onComplete, or report an error through onFailure, which
 * shows a toast and can also log. The analytics, client and bus handed to the adapter are
 * inherited fields.
 */
package com.lorvevan.buddha.zlegacy.mvp.ui.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.lorvevan.buddha.R;

import unnamed.BaseDialogFragment;
import unnamed.ErrorLogger;
import unnamed.LoadCallback;
import unnamed.SubredditSearchPagerAdapter;

public class SearchDialog  extends BaseDialogFragment implements LoadCallback {
    private static String tag = "SearchDialog";
    /**
     * Rebuilt on every onCreateView and read again inside the posted runnable to title the tabs.
     */
    private SubredditSearchPagerAdapter pagerAdapter;

    @BindView(R.id.search_pager)
    ViewPager searchPager;
    @BindView(R.id.search_tab_layout)
    TabLayout tabLayout;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public SearchDialog() {}

    public static SearchDialog newInstance() {
        return new SearchDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_search, container, false);
        // Must run before searchPager or tabLayout are touched, since those fields are null until
        // bound.
        ButterKnife.bind(this, view);
        // The dialog passes itself as the LoadCallback, which routes results to onComplete and
        // onFailure below.
        pagerAdapter = new SubredditSearchPagerAdapter(getActivity(), analytics, client, bus, this);
        searchPager.setAdapter(pagerAdapter);
        // post queues the tab setup on the UI thread, so it runs after onCreateView has returned.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.setupWithViewPager(searchPager);
                // setupWithViewPager builds the tabs from the adapter, and this loop then sets
                // each tab's text from getPageTitle(i). That title must not be null, because
                // toString is called on it.
                for(int i = 0; i < tabLayout.getTabCount(); i++) {
                    TabLayout.Tab tab = tabLayout.getTabAt(i);
                    if(tab != null)
                        tab.setText(pagerAdapter.getPageTitle(i).toString());
                }
                // Selects the first page and forces a redraw and relayout of both views once the
                // tabs exist.
                searchPager.setCurrentItem(0);
                searchPager.invalidate();
                searchPager.requestLayout();
                tabLayout.invalidate();
                tabLayout.requestLayout();
            }
        });
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the toggle in onCreateView. toggleSoftInput flips the keyboard state, so the
        // result depends on whether it is showing at pause.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT | InputMethodManager.SHOW_FORCED, 0);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onComplete() {
        dismiss();
    }

    @Override
    public void onFailure(int duration, String errorMessage, boolean log, Exception e) {
        // duration goes straight to Toast, so callers pass Toast.LENGTH_SHORT or LENGTH_LONG. The
        // exception is logged only when log is true and e is non-null.
        Toast.makeText(getActivity(), errorMessage, duration).show();
        if(log && e != null) { ErrorLogger.log(e); }
    }

}
