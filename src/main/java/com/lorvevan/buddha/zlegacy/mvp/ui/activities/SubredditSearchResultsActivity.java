/*
 * Shows subreddit search results and acts on the navigation events fired from them. The search
 * text from the intent becomes a results fragment on every create. While resumed, the activity
 * takes bus events to open a subreddit, link, video, image or contribution dialog, to share, to
 * start a user profile activity, to rerun a search or to show an error toast. Video and image
 * handling reuse the draggable player and quick view from SubmissionsActivity.
 */
package com.lorvevan.buddha.zlegacy.mvp.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.lorvevan.buddha.R;
import com.lorvevan.buddha.riptide.features.subreddit.SubredditFragment;
import com.lorvevan.buddha.zlegacy.mvp.ui.fragments.SubredditSearchResultsFragment;

import javax.inject.Inject;

import unnamed.ErrorInfo;
import androidx.fragment.app.FragmentTransaction;
import unnamed.PostKind;
import unnamed.LinkResolver;
import unnamed.OpenLinkEvent;
import unnamed.OpenContributionEvent;
import unnamed.OpenSubredditResultEvent;
import unnamed.OpenYoutubePlayerEvent;
import unnamed.ImageQuickViewEvent;
import unnamed.SearchResultEvent;
import unnamed.SearchTextEvent;
import unnamed.ShareNavigation;
import unnamed.UserProfileNavigation;
import com.squareup.otto.Subscribe;

public class SubredditSearchResultsActivity extends SubmissionsActivity
{
	@Inject Context appContext;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{

		layoutResId = R.layout.activity_main;
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);

		String searchText = getIntent().getStringExtra("search_text");
		showSearchResults(searchText, false);

		if (savedInstanceState == null){
			logViewItemList(getClass().getSimpleName());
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


	/**
	 * Replaces the container's fragment with fresh results for searchString under the results
	 * class-name tag. When addToBackstack is true, the top back-stack entry is popped immediately
	 * first; the results transaction itself is not added to the back stack.
	 */
	public void showSearchResults(String searchString, boolean addToBackstack)
	{
		SubredditSearchResultsFragment subredditFragment = (SubredditSearchResultsFragment) SubredditSearchResultsFragment.newInstance(searchString);
		if (addToBackstack)
		{
			getSupportFragmentManager().popBackStackImmediate();
		}

		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		fragmentTransaction.replace(R.id.container, subredditFragment, SubredditSearchResultsFragment.class.getName());
		fragmentTransaction.commit();
		getFragmentManager().executePendingTransactions();
	}

	@Subscribe
	public void openSubredditSearchResult(OpenSubredditResultEvent event)
	{
		// Opens the chosen subreddit by display name in place of the results; the event decides
		// whether Back returns to them.
		SubredditFragment subredditFragment = (SubredditFragment) SubredditFragment.Companion.newInstance(event.getSubreddit().getDisplayName());
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		fragmentTransaction.replace(R.id.container, subredditFragment, SubredditFragment.class.getName());
		if (event.shouldAddToBackStack()){
			fragmentTransaction.addToBackStack(null);
		}
		fragmentTransaction.commit();
		getFragmentManager().executePendingTransactions();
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
		// Only image posts open in the in-activity quick view; every other kind is handed to
		// LinkResolver.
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
	public void searchTextEvent(SearchTextEvent event)
	{
	}

	@Subscribe
	public void searchSubredditEvent(SearchResultEvent event)
	{
		// Passing true pops the current back-stack entry, such as an opened subreddit, before the
		// new results replace the container.
		showSearchResults(event.getQuery(), true);
	}

	@Subscribe
	public void viewUserProfileEvent(UserProfileNavigation event)
	{
		// Profiles open in a separate UserProfileActivity, with the name passed in the username
		// extra that activity reads.
		Intent i = new Intent(this, UserProfileActivity.class);
		i.putExtra("username", event.getUsername());
		startActivity(i);
	}

	@Subscribe
    public void showToast(ErrorInfo ei)
    {
        Toast toast = Toast.makeText(this, ei.getMessage(), ei.getDuration());
        toast.show();
    }

}
