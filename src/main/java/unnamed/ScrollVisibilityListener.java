package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Hides or shows only after at least 25 pixels of scrolling in one direction. Scrolling the other
 * way adds nothing, so it never cancels progress already made.
 */
public abstract class ScrollVisibilityListener extends RecyclerView.OnScrollListener {
    int scrolledDistance = 0;
    boolean visible = true;

    public abstract void show();

    public abstract void hide();

    // Hides after scrolling down past the threshold and shows again after scrolling back up past it.
    @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The threshold is checked before this event's dy is added, so the toggle fires on the
        // next callback. With dy 10, 10, 10 the total reaches 30, and hide() runs on the fourth
        // event.
        if(visible && (scrolledDistance > 25)) {
            hide();
            scrolledDistance = 0;
            visible = false;
        } else if(!visible && (scrolledDistance < -25)) {
            show();
            scrolledDistance = 0;
            visible = true;
        }

        if((visible && dy>0) || (!visible && dy<0)) scrolledDistance += dy;
    }
}
