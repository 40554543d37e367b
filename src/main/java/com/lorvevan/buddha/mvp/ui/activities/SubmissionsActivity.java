/*
 * Base activity for screens that list submissions. showYoutubeVideo opens a draggable panel that
 * pairs a YouTube player fragment with the submission's comments and posts drag events on the bus.
 * Subclasses call it from their YouTube link subscribers. Back presses minimize an open panel
 * before they are allowed to leave the activity.
 */
package com.lorvevan.buddha.mvp.ui.activities;

import android.content.pm.ActivityInfo;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.View;

import com.lorvevan.buddha.R;
import com.lorvevan.buddha.mvp.base.activity.BaseActivity;
import com.lorvevan.buddha.mvp.ui.fragments.CommentsFragment;
import com.lorvevan.buddha.mvp.ui.fragments.YoutubeVideoFragment;
import com.lorvevan.buddha.views.BuddhaDraggableView;

import net.zenvora.jraw.models.Submission;

import unnamed.DraggableMoveEvent;
import unnamed.DraggableStartEvent;
import unnamed.DraggableListener;

public class SubmissionsActivity extends BaseActivity {
    public void showYoutubeVideo(final Submission submission, String link) {
        // Requests sensor portrait and then unspecified; the second call is the request left in
        // effect.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

        // Posted before the fragments are swapped and the panel is shown.
        getBus().post(new DraggableStartEvent());

        YoutubeVideoFragment youtubeVideoFragment;
        youtubeVideoFragment = YoutubeVideoFragment.newInstance(link);
        // One transaction replaces both the video container and the comments container, so the new
        // player and its comments are committed together and any earlier pair is discarded.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.youtubeVideoContainer, youtubeVideoFragment);
        CommentsFragment commentsFragment = CommentsFragment.newInstance(submission);
        transaction.replace(R.id.youtubeVideoPostComments, commentsFragment);
        transaction.commit();

        final BuddhaDraggableView buddhaDraggableView = (BuddhaDraggableView) findViewById(R.id.draggableView);
        buddhaDraggableView.setVisibility(View.VISIBLE);
        // Posts a DraggableMoveEvent on every move. Returning false leaves the touch for the
        // draggable view's own handling.
        buddhaDraggableView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    getBus().post(new DraggableMoveEvent());
                }
                return false;
            }
        });
        // The listener receives the bus, the view and the new video fragment, so it can act on the
        // player as the panel is dragged.
        buddhaDraggableView.setDraggableListener(new DraggableListener(this, getBus(), buddhaDraggableView, youtubeVideoFragment));
        buddhaDraggableView.maximize();
    }

    /**
     * Back goes to super when there is no draggable view or when the panel is closed or minimized;
     * otherwise the panel is only minimized and the activity stays.
     */
    @Override
    public void onBackPressed() {
        if (draggableView == null || draggableView.isClosed() || draggableView.isMinimized()) {
            super.onBackPressed();
            return;
        }
        draggableView.minimize();
    }
}
