/*
 * Shows subreddit search results for the text passed in the launching intent. New searches replace
 * the results fragment, optionally popping the top back-stack entry first. Choosing a subreddit
 * replaces the results with that subreddit's feed. While resumed it also handles link and YouTube
 * events, as MainActivity does.
 */
package com.lorvevan.buddha.mvp.ui.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.lorvevan.buddha.R;
import com.lorvevan.buddha.mvp.ui.fragments.SubredditFragment;
import com.lorvevan.buddha.mvp.ui.fragments.SubredditSearchResultsFragment;

import unnamed.LinkClickedEvent;
import unnamed.SubredditSelectedEvent;
import unnamed.YoutubeLinkEvent;
import unnamed.SubredditSearchEvent;
import unnamed.SearchTextEvent;
import com.squareup.otto.Subscribe;

public class SubredditSearchResultsActivity extends SubmissionsActivity {

    /**
     * With shouldPop set, the top back-stack entry is popped before the replace is committed. For
     * example, if results were followed by a subreddit opened with addToBackStack, a new search
     * pops back to the old results and then replaces them without a back-stack entry. Back then
     * leaves the activity instead of returning to that subreddit. When the stack is empty, the pop
     * does nothing.
     */
    public void showSearchResults(String searchText, boolean shouldPop) {
        SubredditSearchResultsFragment subredditSearchResultsFragment = (SubredditSearchResultsFragment) SubredditSearchResultsFragment.newInstance(searchText);
        if (shouldPop) {
            getSupportFragmentManager().popBackStack();
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_frame, subredditSearchResultsFragment, SubredditSearchResultsFragment.class.getName());
        transaction.commit();
        getFragmentManager().executePendingTransactions();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        String searchString = getIntent().getStringExtra("search_text");
        // No pop on the first display, since the back stack starts empty. searchString is null if
        // the intent lacks "search_text".
        showSearchResults(searchString, false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        getBus().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getBus().register(this);
    }

    @Subscribe
    public void openLink(LinkClickedEvent event) {
        event.getLinkHandler().open(getSupportFragmentManager(), event.getLink());
    }

    @Subscribe
    public void openSubredditSearchResult(SubredditSelectedEvent event) {
        // Builds the feed fragment from the selected subreddit's display name. It uses the same
        // tag as in MainActivity, and the replace removes the current results fragment.
        SubredditFragment subredditFragment = (SubredditFragment) SubredditFragment.newInstance(event.getSubreddit().getDisplayName());

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_frame, subredditFragment, SubredditFragment.class.getName());
        if (event.shouldAddToBackStack()) { // Only add to back stack if the event asks for it.
            transaction.addToBackStack(null);
        }
        transaction.commit();
        getFragmentManager().executePendingTransactions();
    }

    @Subscribe
    public void openYoutubePlayer(YoutubeLinkEvent event) {
        showYoutubeVideo(event.getSubmission(), event.getVideoLink());
    }

    @Subscribe
    public void searchSubredditEvent(SubredditSearchEvent event) {
        // Pops first, so a subreddit opened from the previous results does not stay on the back
        // stack under the new results.
        showSearchResults(event.getSearchText(), true);
    }

    @Subscribe
    public void searchTextEvent(SearchTextEvent event) {
    }
}
