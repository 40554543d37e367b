/*
 * Plays one YouTube video whose id comes from the fragment's arguments. onCreate reads the id,
 * starts player initialization with the fragment as listener, and keeps the instance across
 * configuration changes. When initialization succeeds, the player is stored, the video is loaded
 * unless the player was restored, and the margins are adjusted. Later orientation changes switch
 * fullscreen on for landscape and off for portrait.
 */
package com.lorvevan.buddha.mvp.ui.fragments;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewGroup;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;

import java.util.regex.Pattern;

public class YoutubeVideoFragment extends YouTubePlayerSupportFragment
        implements YouTubePlayer.OnInitializedListener {

    /**
     * Takes the run of word characters and hyphens that follows "videos/" or "v="; for example,
     * "watch?v=ab-1&t=5" yields "ab-1", because the match stops at '&'.
     */
    public static final Pattern VIDEO_ID_PATTERN = Pattern.compile("(?<=videos\\/|v=)([\\w-]+)");
    private YouTubePlayer youTubePlayer;
    String videoId;
    ViewGroup activityRootView;

    public static YoutubeVideoFragment newInstance(String videoId) {

        YoutubeVideoFragment fragment = new YoutubeVideoFragment();

        Bundle args = new Bundle();
        args.putString("videoId", videoId);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Valid only after onInitializationSuccess has stored the player; until then youTubePlayer is
     * null. The same holds for setDefaultStyle; onConfigurationChanged skips a null player.
     */
    public void setChromeless() {
        youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.CHROMELESS);
    }

    public void setDefaultStyle() {
        youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Before initialization succeeds, or after it failed, there is no player to resize.
        if (youTubePlayer == null) {
            return;
        }

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
            youTubePlayer.setFullscreen(true);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT){
            youTubePlayer.setFullscreen(false);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The retained instance, and with it the stored player, survives activity recreation;
        // onConfigurationChanged then adjusts that same player.
        setRetainInstance(true);

        videoId = getArguments().getString("videoId");
        initialize("YOUR_YOUTUBE_API_KEY", this);

        // Holds the first child of the activity's content view, so the activity must have set its
        // content before this fragment's onCreate runs.
        activityRootView = (ViewGroup)((ViewGroup)getActivity()
          .findViewById(android.R.id.content))
          .getChildAt(0);
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider,
                                        YouTubeInitializationResult error) {

    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider,
                                        YouTubePlayer player, boolean wasRestored) {

        this.youTubePlayer = player;
        this.youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);

        // A restored player keeps its own state; loading again would restart the video from 0 ms.
        if (!wasRestored) {
            youTubePlayer.loadVideo(videoId, 0);
        }


        // Margins apply only when the parent's layout params support them: 0 on the left and top,
        // and 5 px on the right and bottom.
        if (getView().getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) getView().getLayoutParams()).setMargins(0, 0, 5, 5);
            getView().requestLayout();
        }

    }
}
