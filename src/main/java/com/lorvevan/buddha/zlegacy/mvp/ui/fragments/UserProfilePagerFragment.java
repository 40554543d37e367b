/*
 * Shows a user's profile: a collapsing header with the username, karma and badges, above a tabbed
 * pager of three contribution lists. onCreate builds the pager adapter with Posts, Comments and
 * Gilded pages for the username in the arguments. onCreateView inflates the layout once, binds it,
 * attaches the pager and asks the presenter for the account. The account comes back through
 * onAccountLoaded, which fills in karma and badges with an animated transition. As the app bar
 * collapses, onOffsetChanged shrinks the profile image away, and it grows the image back when the
 * bar opens again.
 */
package com.lorvevan.buddha.zlegacy.mvp.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lorvevan.buddha.R;
import com.transitionseverywhere.Fade;
import com.transitionseverywhere.TransitionSet;
import com.transitionseverywhere.extra.Scale;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.zenvora.jraw.legacy.models.Account;

import unnamed.AccountLoadCallback;
import unnamed.AccountPresenter;
import unnamed.BaseFragment;
import com.transitionseverywhere.ChangeBounds;
import com.squareup.otto.Bus;
import unnamed.InjectableHost;
import unnamed.TooltipLongClickListener;
import com.transitionseverywhere.TransitionManager;

public class UserProfilePagerFragment
        extends BaseFragment
        implements AppBarLayout.OnOffsetChangedListener,
        InjectableHost,
        AccountLoadCallback {

    @BindView(R.id.tl_post_navigation)
    protected TabLayout tabLayout;

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    @BindView(R.id.iv_profile_image)
    protected ImageView mProfileImage;

    @BindView(R.id.iv_user_is_gold)
    protected ImageView userIsGoldIcon;

    @BindView(R.id.iv_user_is_friend)
    protected ImageView userIsFriendIcon;

    @BindView(R.id.iv_user_is_mod)
    protected ImageView userIsModIcon;

    @BindView(R.id.appbar_layout)
    protected AppBarLayout appbarLayout;

    @BindView(R.id.tv_karma_comments)
    protected TextView karmaCommentsTextView;

    @BindView(R.id.ll_karma_container)
    protected ViewGroup karmaContainer;

    @BindView(R.id.ll_user_info_container)
    protected ViewGroup userInfoContainer;

    @BindView(R.id.iv_karma_icon)
    protected ImageView karmaIcon;

    @BindView(R.id.tv_karma_posts)
    protected TextView karmaPostsTextView;

    @BindView(R.id.pager)
    protected ViewPager viewPager;

    @BindView(R.id.tv_username)
    protected TextView usernameView;


    private UserProfilePagerFragment.ProfilePagerAdapter pagerAdapter;
    /**
     * Inflated once and returned again on later onCreateView calls, so the bindings, listeners and
     * account request are set up once per instance.
     */
    private View rootView;

    /**
     * Total app bar scroll range in pixels, used as the divisor in onOffsetChanged. It can still
     * be 0 when first read, so onOffsetChanged fetches it again in that case.
     */
    private int appBarScrollRange;
    /**
     * Tracks the image's scale state, so each direction's animation starts once per threshold
     * crossing rather than on every offset event.
     */
    private boolean profileImageShown = true;
    /**
     * Stays "" when no arguments are given, so the pages and the account request get an empty
     * username rather than null.
     */
    private String username = "";

    @Inject
    public Bus bus;

    @Inject
    public AccountPresenter presenter;


    public static UserProfilePagerFragment newInstance(String username) {
        UserProfilePagerFragment fragment = new UserProfilePagerFragment();
        Bundle args = new Bundle();
        args.putString("username", username);
        fragment.setArguments(args);
        return fragment;
    }

    public UserProfilePagerFragment() {
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null){
            username = getArguments().getString("username");
        }

        // The order of the addFragment calls sets the tab order: 0 Posts (submitted), 1 Comments,
        // 2 Gilded. Each page gets the same username and its own contribution type.
        pagerAdapter = new UserProfilePagerFragment.ProfilePagerAdapter(getChildFragmentManager());
        pagerAdapter.addFragment(UserProfileFragment.newInstance(username, "submitted"), "Posts");
        pagerAdapter.addFragment(UserProfileFragment.newInstance(username, "comments"), "Comments");
        pagerAdapter.addFragment(UserProfileFragment.newInstance(username, "gilded"), "Gilded");
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_user_profile_pager, container, false);
            ButterKnife.bind(this, rootView);

        appbarLayout.addOnOffsetChangedListener(this);
        // Read right after inflation, before the layout pass, so this can be 0; onOffsetChanged
        // then fills it in.
        appBarScrollRange = appbarLayout.getTotalScrollRange();

        usernameView.setText(username);

            viewPager.setAdapter(pagerAdapter);
            tabLayout.setupWithViewPager(viewPager);

            // The presenter gets this fragment as its callback before loadAccount, so
            // onAccountLoaded has a target when the result arrives.
            presenter.bindView(this);
            presenter.loadAccount(username);

            karmaPostsTextView.setOnLongClickListener(new TooltipLongClickListener());
            karmaCommentsTextView.setOnLongClickListener(new TooltipLongClickListener());

            karmaPostsTextView.setOnLongClickListener(new TooltipLongClickListener());

            userIsGoldIcon.setOnLongClickListener(new TooltipLongClickListener());
            userIsFriendIcon.setOnLongClickListener(new TooltipLongClickListener());
            userIsModIcon.setOnLongClickListener(new TooltipLongClickListener());

        }

        return rootView;
    }


    private void showUserBadges(Account account) {

        // The transition starts before the visibility changes below, so it captures the hidden
        // state and animates the badges in: scaling from 0.7, fading and changing bounds over 300
        // ms.
        TransitionSet transition = new TransitionSet()
                .addTransition(new Scale(0.7f))
                .addTransition(new Fade())
                .addTransition(new ChangeBounds())
                .setDuration(300);

        TransitionManager.beginDelayedTransition(userInfoContainer, transition);

        // Badges are only ever made visible here; a badge already shown stays shown even if a
        // later account lacks that flag.
        if (account.hasGold()) {
            userIsGoldIcon.setVisibility(View.VISIBLE);
        }

        if (account.isFriend()) {
            userIsFriendIcon.setVisibility(View.VISIBLE);
        }

        if (account.isMod()) {
            userIsModIcon.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

        if (appBarScrollRange == 0) {
            appBarScrollRange = appBarLayout.getTotalScrollRange();
        }

        // Gives the percentage of the range scrolled. With a range of 200 px, an offset of -50
        // gives 5000 / 200 = 25, which hides the image; an offset of -30 gives 15, which shows it
        // again.
        int currentScrollPercentage = (Math.abs(verticalOffset) * 100) / appBarScrollRange;

        if (currentScrollPercentage >= 20) {
            if (profileImageShown) {
                profileImageShown = false;

                // Scales to 0 over 200 ms, while the reverse animation below keeps the default
                // duration.
                mProfileImage.animate().scaleY(0).scaleX(0).setDuration(200).start();
            }
        }

        if (currentScrollPercentage <= 20) {
            if (!profileImageShown) {
                profileImageShown = true;

                mProfileImage.animate().scaleY(1).scaleX(1).start();
            }
        }

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onAccountLoaded(Account acc) {
        // %01d pads to at least one digit, so a karma of 1234 prints as "1234" and a karma of 0 as
        // "0".
        karmaPostsTextView.setText(String.format("%01d", acc.getLinkKarma()));
        karmaCommentsTextView.setText(String.format("%01d", acc.getCommentKarma()));

        TransitionSet transition = new TransitionSet()
                .addTransition(new Scale(0.7f))
                .addTransition(new Fade())
                .addTransition(new ChangeBounds())
                .setDuration(300);

        // Begun before the three views become visible, so they animate in instead of appearing at
        // once.
        TransitionManager.beginDelayedTransition(karmaContainer, transition);
        karmaIcon.setVisibility(View.VISIBLE);
        karmaPostsTextView.setVisibility(View.VISIBLE);
        karmaCommentsTextView.setVisibility(View.VISIBLE);

        showUserBadges(acc);
    }


    /**
     * Keeps pages and titles in two parallel lists that share an index. addFragment is the only
     * way to fill them, and here it is called in onCreate, before the adapter is set on the pager.
     */
    static class ProfilePagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments = new ArrayList<>();
        private List<String> titles = new ArrayList<>();

        ProfilePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance created in onCreate. FragmentPagerAdapter calls this only when
            // the child manager does not already hold the page, so after a restore the restored
            // page is used instead.
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }


        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

    }

}
