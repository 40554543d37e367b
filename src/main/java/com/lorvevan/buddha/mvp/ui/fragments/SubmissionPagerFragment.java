/*
 * Hosts a two-page pager with tabs, holding the post form and its preview, plus a button that asks
 * the form to submit. The subreddit and shared text arrive as arguments, are read in onCreate, and
 * are passed on to the form page when the adapter creates it. The button only posts a
 * SubmitPostEvent, which the form's subscriber validates and sends.
 */
package com.lorvevan.buddha.mvp.ui.fragments;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorvevan.buddha.R;
import com.lorvevan.buddha.mvp.base.fragment.BaseFragment;

import unnamed.SubmitPostEvent;

public class SubmissionPagerFragment extends BaseFragment {

    private String subreddit;
    private String sharedText;

    @Bind(R.id.tabs) TabLayout tabs;
    @Bind(R.id.pager) ViewPager mViewPager;
    @Bind(R.id.fab) FloatingActionButton fab;

    private SubmissionPagerAdapter pagerAdapter;

    public SubmissionPagerFragment() {
    }

    /**
     * Both values are stored even when null. The 'subredit' key must match the one read in
     * onCreate.
     */
    public static SubmissionPagerFragment newInstance(
            String subreddit, String sharedText) {
        SubmissionPagerFragment fragment = new SubmissionPagerFragment();
        Bundle args = new Bundle();
        args.putString("subredit", subreddit);
        args.putString("sharedText", sharedText);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Requires creation through newInstance: without arguments, getArguments() is null and these
     * reads throw.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subreddit = getArguments().getString("subredit");
        sharedText = getArguments().getString("sharedText");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_submission_pager, container, false);
        ButterKnife.bind(this, layout);

        // The pages are nested fragments, so they live in this fragment's child fragment manager.
        pagerAdapter = new SubmissionPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        tabs.setupWithViewPager(mViewPager);

        // The button does no validation itself; it only broadcasts the request to submit.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bus.post(new SubmitPostEvent());
            }
        });

        return layout;
    }

    public class SubmissionPagerAdapter extends FragmentPagerAdapter {

        public SubmissionPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Position 0 is the form and any other position is the preview. FragmentPagerAdapter calls
         * this only when no fragment exists yet for the position, so the form keeps the arguments
         * it was first built with.
         */
        @Override
        public Fragment getItem(int position) {
            BaseFragment fragment;
            switch(position) {
                case 0:
                    fragment = SubmissionFormFragment.newInstance(
                            subreddit, sharedText);
                    break;
                default:
                    fragment = SubmissionPreviewFragment.newInstance();
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }

        /**
         * Positions outside 0 and 1 get null.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            String pageTitle = null;
            switch(position){
                case 0:
                    pageTitle = "POST";
                    break;
                case 1:
                    pageTitle = "PREVIEW";
            }

            return pageTitle;
        }
    }
}
