package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when a list scrolled down comes within a few rows of its end, once per
 * page: it waits for the list to grow before asking again.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    private static final int VISIBLE_THRESHOLD = 5;

    private int firstVisibleItemPosition;
    private int previousTotal;
    private boolean loading;

    public abstract void loadNextPage();

    public int getFirstVisibleItemPosition() {
        return firstVisibleItemPosition;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        int total = layoutManager.getItemCount();
        if (total < previousTotal) {
            previousTotal = total;
            loading = false;
        }
        if (loading && total > previousTotal) {
            loading = false;
            previousTotal = total;
        }
        if (dy > 0 && !loading && total - recyclerView.getChildCount() <= firstVisibleItemPosition + VISIBLE_THRESHOLD) {
            loading = true;
            loadNextPage();
        }
    }
}
