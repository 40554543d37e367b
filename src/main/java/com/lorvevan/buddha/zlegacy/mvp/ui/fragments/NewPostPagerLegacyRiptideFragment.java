/*
 * Hosts a two-page new-post screen: a tab strip bound to a ViewPager whose first page is the post
 * form and whose second page is the preview, plus a floating button that posts a
 * SubmitPostRequestEvent on the bus. The subreddit and shared text arrive through the arguments
 * set by newInstance and are read in onCreate. The inner adapter hands them to the form page, so
 * onCreate must run before the adapter asks for page 0, and the fragment lifecycle runs onCreate
 * before onCreateView.
 */
package com.lorvevan.buddha.zlegacy.mvp.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.lorvevan.buddha.R;

import unnamed.InjectableFragment;
import unnamed.InjectableHost;
import unnamed.SubmitPostRequestEvent;

public class NewPostPagerLegacyRiptideFragment extends InjectableFragment implements InjectableHost {

    @BindView(R.id.tabs)
    TabLayout tabs;

    @BindView(R.id.fab)
    FloatingActionButton fab;

    @BindView(R.id.container)
    ViewPager mViewPager;

    private PostPagerAdapter pagerAdapter;
    private String subreddit;
    private String sharedText;


    public static NewPostPagerLegacyRiptideFragment newInstance(String sub, String sharedText) {
        NewPostPagerLegacyRiptideFragment fragment = new NewPostPagerLegacyRiptideFragment();
        Bundle args = new Bundle();
        // The key "subredit" is read back in onCreate under the same spelling, so change both or
        // neither.
        args.putString("subredit", sub);
        args.putString("sharedText", sharedText);
        fragment.setArguments(args);
        return fragment;
    }

    public NewPostPagerLegacyRiptideFragment() {
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was built by newInstance: with no arguments set, getArguments()
        // returns null and this line throws.
        subreddit = getArguments().getString("subredit");
        sharedText = getArguments().getString("sharedText");
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_post_pager, container, false);
        ButterKnife.bind(this, view);

        // The child fragment manager makes the two pages belong to this fragment, so they are
        // restored along with it.
        pagerAdapter = new PostPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        tabs.setupWithViewPager(mViewPager);

        // The button submits nothing here; it only posts a new SubmitPostRequestEvent on the bus
        // inherited from the superclass.
        fab.setOnClickListener(view1 -> bus.post(new SubmitPostRequestEvent()));

        return view;
    }

    /**
     * A non-static inner class, so getItem can read the outer fragment's subreddit and sharedText
     * fields.
     */
    public class PostPagerAdapter extends FragmentPagerAdapter {

        @Override
        public int getCount() {
            return 2;
        }

        public PostPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int pagePosition) {
            // FragmentPagerAdapter calls getItem only when the child manager does not already hold
            // that page, so each page is normally built once. Any position other than 0 yields the
            // preview.
            switch (pagePosition) {
                case 0:
                    return NewPostLegacyRiptideFragment.newInstance(subreddit, sharedText);
                default:
                    return NewPostPreviewLegacyRiptideFragment.newInstance();
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {

            // The titles reach the TabLayout through setupWithViewPager. Positions other than 0
            // and 1 get null, but with getCount returning 2 no other position is asked for.
            switch (position){
                case 0:
                    return "POST";
                case 1:
                    return "PREVIEW";
            }
            return null;
        }
    }

}
