/*
 * Base for YouTube player screens: when the activity started with request code 1 returns, it
 * initializes the player again through the subclass's provider, with this activity receiving the
 * initialization callbacks.
 */
package com.lorvevan.buddha.common;

import android.content.Intent;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubePlayer;

public abstract class YouTubeFailureRecoveryActivity extends YouTubeBaseActivity implements
        YouTubePlayer.OnInitializedListener {

    protected abstract YouTubePlayer.Provider getPlayerProvider();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Retry initializing the player after the recovery dialog returns
        if (requestCode == 1) {
            getPlayerProvider().initialize("YOUR_YOUTUBE_API_KEY", this);
        }
    }
}
