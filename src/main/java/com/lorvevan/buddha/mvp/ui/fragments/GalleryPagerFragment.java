/*
 * Shows one post in a tabbed pager: a content tab chosen by link type and subtype, followed by a
 * comments tab. newInstance stores the submission's data node as text in the arguments, together
 * with the two type strings. onCreate parses the node back into a submission and creates the tab
 * adapter. onCreateView fills the adapter the first time and then connects the pager to the tab
 * strip. TabAdapter keeps fragments and titles in two parallel lists matched by position.
 */
package com.lorvevan.buddha.mvp.ui.fragments;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvevan.buddha.R;
import com.lorvevan.buddha.mvp.base.fragment.BaseFragment;
import com.lorvevan.buddha.views.ImagePostPager;

import java.util.ArrayList;
import java.util.List;

import net.zenvora.jraw.models.Submission;

import unnamed.ImgurUrlHelper;
import unnamed.SubmissionParser;

public class GalleryPagerFragment extends BaseFragment {

    private Submission submission;
    private String linkType;
    private String subType;

    private TabAdapter pagerAdapter;
    private ImgurUrlHelper imgurHelper;
    private TabLayout tabLayout;

    public static GalleryPagerFragment newInstance(Submission post, String linkType, String subtype) {
        GalleryPagerFragment fragment = new GalleryPagerFragment();
        Bundle args = new Bundle();
        args.putString("linkType", linkType);
        args.putString("subType", subtype);
        // The whole submission goes into the bundle as the text of its data node, and
        // SubmissionParser rebuilds it in onCreate.
        args.putString("post", post.getDataNode().toString());
        fragment.setArguments(args);
        return fragment;
    }

    public void addContentFragment() {

        // linkType must be non-null: a switch on a null String throws NullPointerException, which
        // is what happens when onCreate found no arguments. For "video", "link" and any unlisted
        // type, no content tab is added, so the pager shows only the Comments tab.
        switch (linkType) {
            case "image":
                pagerAdapter.addFragment(ImageViewFragment.newInstance(submission), "Image");
                break;
            case "video":
                break;

            case "imgur":
                // subType must also be non-null here. A subtype other than "image" or "album" adds
                // no content tab.
                switch (this.subType) {
                    case "image":
                        pagerAdapter.addFragment(ImageViewFragment.newInstance(submission), "Image");
                        break;
                    case "album":
                        pagerAdapter.addFragment(ImgurAlbumFragment.newInstance(submission, getImgurId()), "Album");
                        break;
                }
                break;
            case "link":
                break;

            case "web":
                WebViewFragment webFragment = WebViewFragment.newInstance(submission);

                pagerAdapter.addFragment(webFragment, "Web Page");
                break;
            default:
                break;
        }


    }

    public void addCommentsFragment() {

        // Added after the content fragment, so Comments is the last tab: tab 1 when a content tab
        // exists, tab 0 otherwise.
        pagerAdapter.addFragment(CommentsFragment.newInstance(submission), "Comments");
    }

    /**
     * Returns the id extracted from the submission URL only when that URL is recognized as an
     * imgur URL. For any other URL it returns null, and that null is what the album fragment
     * receives.
     */
    public String getImgurId() {
        if (imgurHelper == null)
            imgurHelper = new ImgurUrlHelper();

        return ImgurUrlHelper.isImgurUrl(submission.getUrl()) ? ImgurUrlHelper.extractId(submission.getUrl()) : null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            submission = SubmissionParser.parse(getArguments().getString("post"));
            linkType = getArguments().getString("linkType");
            subType = getArguments().getString("subType");
        }

        pagerAdapter = new TabAdapter(getChildFragmentManager());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_parent_viewpager, container, false);
        ImagePostPager viewPager = (ImagePostPager) view.findViewById(R.id.viewPager);

        // Content is added first so it becomes tab 0. Both tabs are added before setAdapter, so no
        // data-change notification is needed. The adapter from onCreate outlives a recreated view,
        // so the tabs are added only while it is empty.
        if (pagerAdapter.getCount() == 0) {
            addContentFragment();
            addCommentsFragment();
        }

        viewPager.setAdapter(pagerAdapter);
        tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        return view;
    }


    /**
     * Pages are appended through addFragment and never removed. Titles pair with fragments by
     * index, so addFragment must be the only way the two lists change.
     */
    public class TabAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabAdapter(FragmentManager manager) {
            super(manager);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance itself. FragmentPagerAdapter calls this only when the
            // fragment manager does not already hold a fragment for that position.
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

}
