/*
 * Shows a video id as white text on black and toggles a fullscreen flag on tap. Fullscreen is
 * expressed only by asking the host activity for sensor landscape, and leaving it returns the
 * orientation to unspecified. The id is read from the arguments bundle that newInstance sets, so
 * the fragment has to be created through it, or requireArguments throws.
 */
package unnamed;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * The YouTube panel. The YouTube player is a service that is not rebuilt here, so this stand-in
 * shows the video's id; a tap switches it to fullscreen (landscape) and back, as the player's own
 * fullscreen button does.
 */
public class VideoPlayerFragment extends Fragment {

    private static final String ARG_VIDEO_ID = "video_id";

    /**
     * Reflects only requests made through setFullscreen; starts false.
     */
    private boolean fullscreen;

    public static VideoPlayerFragment newInstance(String videoId) {
        VideoPlayerFragment fragment = new VideoPlayerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_VIDEO_ID, videoId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setText("YouTube video " + requireArguments().getString(ARG_VIDEO_ID));
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.BLACK);
        view.setGravity(Gravity.CENTER);
        // The listener reads the field at tap time, so each tap flips between the two states.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fullscreen) {
                    exitFullscreen();
                } else {
                    setFullscreen(true);
                }
            }
        });
        return view;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    public void exitFullscreen() {
        setFullscreen(false);
    }

    private void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
        // Sensor landscape lets either landscape side follow the device; UNSPECIFIED hands the
        // choice back to the system.
        requireActivity().setRequestedOrientation(fullscreen
                ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }
}
