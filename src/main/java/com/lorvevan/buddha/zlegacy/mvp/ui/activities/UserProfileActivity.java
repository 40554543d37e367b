/*
 * Shows a user's profile pager and stacks subreddits and other profiles opened from it. onCreate
 * reads the username from the intent, tunes Firebase session settings and adds the pager unless
 * the fragment manager already restored it. While resumed, bus events open links, videos, image
 * quick views, contribution dialogs and shares through SubmissionsActivity. Other events replace
 * the container with a subreddit or another profile on the back stack, and comment replies and
 * errors are reported as toasts. Two public counters number the tags and back-stack names.
 */
package com.lorvevan.buddha.zlegacy.mvp.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.lorvevan.buddha.R;
import com.lorvevan.buddha.riptide.features.subreddit.SubredditFragment;
import com.lorvevan.buddha.zlegacy.mvp.ui.fragments.UserProfilePagerFragment;

import javax.inject.Inject;

import unnamed.ErrorInfo;
import androidx.fragment.app.FragmentTransaction;
import unnamed.PostKind;
import unnamed.LinkResolver;
import unnamed.OpenLinkEvent;
import unnamed.OpenContributionEvent;
import unnamed.OpenSubredditEvent;
import unnamed.OpenYoutubePlayerEvent;
import unnamed.ImageQuickViewEvent;
import unnamed.ShareNavigation;
import unnamed.UserProfileNavigation;
import unnamed.UserProfileCommentRepliedEvent;
import com.squareup.otto.Subscribe;

public class UserProfileActivity extends SubmissionsActivity
{
	@Inject Context context;

	/**
	 * Prefix for tags of profiles opened from here; a counter is appended, so the second one
	 * opened is tagged USER_PROFILE_USER_PROFILE_PAGER2.
	 */
	public String userProfilePagerTag = "USER_PROFILE_USER_PROFILE_PAGER";
	private String username;
	/**
	 * Counters bumped for each subreddit or profile opened, so each back-stack entry and profile
	 * tag gets a distinct name.
	 */
	public int subredditOpenCount= 0;
	public int profileOpenCount= 0;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        layoutResId = R.layout.activity_main;
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The intent survives recreation, so the username is read on every create
        username = getIntent().getStringExtra("username");
        if (savedInstanceState == null){
			logViewItemList(getClass().getSimpleName());
        }

		firebaseAnalytics.setAnalyticsCollectionEnabled(true);
		// Firebase takes these in milliseconds: 20 seconds before a session counts, and 10 minutes
		// of inactivity before it ends.
		firebaseAnalytics.setMinimumSessionDuration(20000);
		firebaseAnalytics.setSessionTimeoutDuration(600000);

        addProfilePagerIfMissing();
    }
	/**
	 * On recreation the fragment manager restores the pager under its class-name tag, so a new one
	 * is added only when none is found, which avoids a second pager in the container.
	 */
	private void addProfilePagerIfMissing()
	{
		UserProfilePagerFragment fragment = (UserProfilePagerFragment) getSupportFragmentManager().findFragmentByTag(UserProfilePagerFragment.class.getName());
		if (fragment == null){
			fragment = UserProfilePagerFragment.newInstance(username);

			FragmentTransaction fragTransaction = getSupportFragmentManager().beginTransaction();
			fragTransaction.add(R.id.container, fragment, UserProfilePagerFragment.class.getName());
			fragTransaction.commit();
			getFragmentManager().executePendingTransactions();
		}

	}

	@Override
    public void onResume()
    {
        super.onResume();
        getBus().register(this);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        getBus().unregister(this);
    }

	@Subscribe
	public void openLinkEvent(OpenLinkEvent event)
	{
		event.getOpener().open(getApplicationContext(), getSupportFragmentManager(), event.getPost());
	}

	@Subscribe
	public void openYoutubePlayerEvent(OpenYoutubePlayerEvent event)
	{
		openSubmission(event.getSubmission(), event.getVideoId());
	}

	@Subscribe
	public void openImageQuickViewEvent(ImageQuickViewEvent event)
	{
		if (LinkResolver.getPostType(event.getSubmission()) == PostKind.Kind.IMAGE)
		{
			showImageQuickView(event);
		}
		else
		{
			LinkResolver.openContent(getBus(), event.getSubmission());
		}
    }

	@Subscribe
	@Override
	public void openPublicContributionOptionsDialog(OpenContributionEvent event){
		super.openPublicContributionOptionsDialog(event);
	}

    @Subscribe
	public void shareEvent(ShareNavigation event){
		shareContent(event);
	}

    @Subscribe
	public void openSubredditByName(final OpenSubredditEvent event)
	{
		SubredditFragment subredditFragment = (SubredditFragment) getSupportFragmentManager().findFragmentByTag("USER_PROFILE_OPEN_SUBREDDIT");

		// While a subreddit opened here is visible, further open events are ignored; otherwise a
		// new one replaces the container, and on the third open, for example, its back-stack entry
		// is named USER_PROFILE_OPEN_SUBREDDIT3.
		if (subredditFragment == null || !subredditFragment.isVisible())
		{
			subredditFragment = (SubredditFragment) SubredditFragment.Companion.newInstance(event.getSubredditName());
			subredditOpenCount++;
			FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
			fragmentTransaction.replace(R.id.container, subredditFragment, "USER_PROFILE_OPEN_SUBREDDIT");
			fragmentTransaction.addToBackStack("USER_PROFILE_OPEN_SUBREDDIT" + subredditOpenCount);
			fragmentTransaction.commit();
			getFragmentManager().executePendingTransactions();
		}
	}

	@Subscribe
	public void viewUserProfileEvent(UserProfileNavigation event)
	{
		// Names are compared after trimming, so a name that differs only by surrounding spaces
		// counts as this profile and is ignored; other names replace the container with their
		// pager and push a back-stack entry.
		if (!event.getUsername().trim().equals(username.trim())){
			profileOpenCount++;
			UserProfilePagerFragment profilePagerFragment = UserProfilePagerFragment.newInstance(event.getUsername());
			FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
			fragmentTransaction.replace(R.id.container, profilePagerFragment, userProfilePagerTag + profileOpenCount);
			fragmentTransaction.addToBackStack(userProfilePagerTag + subredditOpenCount);
			fragmentTransaction.commit();
			getFragmentManager().executePendingTransactions();
		}
	}

	@Subscribe
	public void repliedToUserProfileComment(UserProfileCommentRepliedEvent event)
	{
		// Success shows a fixed long toast; failure shows the event's error message briefly.
		if (event.isSuccess()){
			Toast.makeText(this, "Success", Toast.LENGTH_LONG).show();
		}
		else{
			Toast.makeText(this, event.getErrorMessage(), Toast.LENGTH_SHORT).show();

		}
	}

	@Subscribe
    public void showToast(ErrorInfo ei)
    {
        Toast toast = Toast.makeText(this, ei.getMessage(), ei.getDuration());
        toast.show();
    }

}
