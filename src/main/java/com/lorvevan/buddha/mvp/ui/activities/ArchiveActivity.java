/*
 * Hosts the saved-posts list in the content frame of a SubmissionsActivity, adding the fragment
 * only when the fragment manager has none under its class-name tag. While resumed it is registered
 * on the Otto bus. Link-click events are passed to the link handler carried by the event, and
 * YouTube link events open the inherited draggable video player.
 */
package com.lorvevan.buddha.mvp.ui.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.lorvevan.buddha.R;
import com.lorvevan.buddha.mvp.ui.fragments.SavedPostsFragment;

import unnamed.LinkClickedEvent;
import unnamed.YoutubeLinkEvent;
import com.squareup.otto.Subscribe;

public class ArchiveActivity extends SubmissionsActivity {

    /**
     * Looks the fragment up by its class-name tag and adds a new one only when that lookup returns
     * null, so onCreate never stacks a second copy over an existing one.
     */
    private void addSavedPostsFragment() {
        SavedPostsFragment savedPostsFragment = (SavedPostsFragment) getSupportFragmentManager()
                .findFragmentByTag(SavedPostsFragment.class.getName());
        if (savedPostsFragment == null) {
            savedPostsFragment = (SavedPostsFragment) SavedPostsFragment.newInstance();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.content_frame, savedPostsFragment, SavedPostsFragment.class.getName());
            transaction.commit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addSavedPostsFragment();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering here and registering in onResume means the @Subscribe methods receive
        // events only while this activity is in the foreground.
        getBus().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getBus().register(this);
    }

    /**
     * Because super is skipped, nothing is written into outState. After recreation the fragment
     * manager has nothing to restore, so addSavedPostsFragment finds no tagged fragment and adds a
     * fresh one.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // intentionally not calling super()
    }

    @Subscribe
    public void openLink(LinkClickedEvent event) {
        event.getLinkHandler().open(getSupportFragmentManager(), event.getLink());
    }

    @Subscribe
    public void openYoutubePlayer(YoutubeLinkEvent event) {
        showYoutubeVideo(event.getSubmission(), event.getVideoLink());
    }
}
