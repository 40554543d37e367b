/*
 * Entry screen that shows a subreddit feed. On the first launch only, it seeds the database with
 * the default subreddit names and constructs a subreddit syncer. It then stores a preference flag
 * so later launches skip that work. It then adds a SubredditFragment when none exists under its
 * tag. While resumed it handles bus events: links go to the event's handler, YouTube links go to
 * the draggable player, and subreddit searches start SubredditSearchResultsActivity.
 */
package com.lorvevan.buddha.mvp.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.lorvevan.buddha.R;
import com.lorvevan.buddha.mvp.ui.fragments.SubredditFragment;

import javax.inject.Inject;

import unnamed.LinkClickedEvent;
import unnamed.YoutubeLinkEvent;
import unnamed.SubredditSearchEvent;
import unnamed.SearchTextEvent;
import unnamed.PrefsHelper;
import unnamed.Subreddit2;
import com.squareup.otto.Subscribe;
import unnamed.DefaultSubreddits;
import unnamed.AccountStore;
import unnamed.DatabaseProvider;
import unnamed.SubredditStore;
import unnamed.SubredditSyncer;

public class MainActivity extends SubmissionsActivity {

    /**
     * Injected, but seedDefaultSubreddits replaces it with a new SubredditStore built on the
     * shared DatabaseProvider.
     */
    @Inject
    public SubredditStore subredditStore;

    private void addSubredditFragment() {
        SubredditFragment subredditFragment = (SubredditFragment) getSupportFragmentManager()
                .findFragmentByTag(SubredditFragment.class.getName());

        if (subredditFragment == null) {
            // Passes null where SubredditSearchResultsActivity passes a subreddit display name.
            subredditFragment = (SubredditFragment) SubredditFragment.newInstance(null);

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.content_frame, subredditFragment, SubredditFragment.class.getName());
            transaction.commit();
            getFragmentManager().executePendingTransactions();
        }
    }

    private void initFirstLoad() {
        // The default of true makes a missing key count as a first load. The flag is cleared only
        // after seeding and syncer setup both return, so an exception in either leaves it true for
        // the next launch.
        if (PrefsHelper.getBoolean(this, "isFirstLoad", true)) {
            seedDefaultSubreddits();
            setupSubredditSyncer();
            PrefsHelper.putBoolean(this, "isFirstLoad", false);
        }
    }

    private void seedDefaultSubreddits() {
        DatabaseProvider databaseProvider = DatabaseProvider.getInstance(this);
        subredditStore = new SubredditStore(databaseProvider);

        // Adds one Subreddit2 to the store for each name in DefaultSubreddits.NAMES.
        for (String defaultSub : DefaultSubreddits.NAMES) {
            Subreddit2 redditSub = new Subreddit2(defaultSub);
            subredditStore.add(redditSub);
        }
    }

    private void setupSubredditSyncer() {
        DatabaseProvider databaseProvider = DatabaseProvider.getInstance(this);
        AccountStore accountStore = new AccountStore(this, databaseProvider);
        // Only the constructor runs here; the reference is not kept.
        new SubredditSyncer(databaseProvider, accountStore);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Runs before addSubredditFragment, so on first launch the default subreddits are stored
        // before the fragment is created.
        initFirstLoad();
        addSubredditFragment();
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
    public void openYoutubePlayer(YoutubeLinkEvent event) {
        showYoutubeVideo(event.getSubmission(), event.getVideoLink());
    }

    @Subscribe
    public void searchSubredditEvent(SubredditSearchEvent event) {
        Intent intent = new Intent(this, SubredditSearchResultsActivity.class);
        // The key "search_text" must match the one SubredditSearchResultsActivity reads in its
        // onCreate.
        intent.putExtra("search_text", event.getSearchText());
        startActivity(intent);
    }

    @Subscribe
    public void searchTextEvent(SearchTextEvent event) {
    }
}
