package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.github.pedrovgs.DraggableView;
import com.squareup.otto.Bus;

/**
 * Follows the video panel: tells the screens when it is minimized or closed, and on close hides the
 * panel and removes the player fragment so the video stops.
 */
public class DraggableListener implements com.github.pedrovgs.DraggableListener {

    private final FragmentActivity activity;
    private final Bus bus;
    private final DraggableView draggableView;
    private final Fragment playerFragment;

    public DraggableListener(FragmentActivity activity, Bus bus, DraggableView draggableView, Fragment playerFragment) {
        this.activity = activity;
        this.bus = bus;
        this.draggableView = draggableView;
        this.playerFragment = playerFragment;
    }

    @Override
    public void onMaximized() {
    }

    @Override
    public void onMinimized() {
        bus.post(new YoutubePlayerMinimizedEvent());
    }

    @Override
    public void onClosedToLeft() {
        closePlayer();
    }

    @Override
    public void onClosedToRight() {
        closePlayer();
    }

    private void closePlayer() {
        draggableView.setVisibility(View.GONE);
        if (!activity.isFinishing() && playerFragment.isAdded()) {
            activity.getSupportFragmentManager().beginTransaction().remove(playerFragment).commitAllowingStateLoss();
        }
        bus.post(new YoutubePlayerClosedEvent());
    }
}
