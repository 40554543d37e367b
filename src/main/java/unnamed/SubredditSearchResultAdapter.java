/*
 * Adapts subreddit search results into the rows of a header and footer list, starting from an
 * empty list. Each row is a SubredditSearchResultHolder with its own two-page ViewPager. Every
 * row's pager is tied to the result list's scrolling, so it returns to page 0 whenever the list
 * moves.
 */
package unnamed;

import com.squareup.otto.Bus;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorvevan.buddha.zlegacy.holders.SubredditSearchResultHolder;

import java.util.Collections;

import javax.inject.Inject;

import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.legacy.models.Subreddit;

public class SubredditSearchResultAdapter extends HeaderFooterListAdapter<Subreddit> {

    private Context context;
    private RedditClient client;
    private Bus bus;
    private SubredditTableManager subscriptionStore;

    @Inject
    public SubredditSearchResultAdapter(
            Context context,
            RedditClient client, Bus bus,
            SubredditTableManager subscriptionStore) {

        super(context,
                Collections.emptyList());

        this.context = context;
        this.client = client;
        this.bus = bus;
        this.subscriptionStore = subscriptionStore;
    }

    @Override protected BindableViewHolder createContentHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.holder_pager_subreddit_search_result, parent, false);
        // The holder receives the injected client, bus and subscription store for its own actions.
        BindableViewHolder holder = new SubredditSearchResultHolder(context,
                client,
                bus,
                view,
                subscriptionStore);


        // A fresh SubredditPagerAdapter for each row pages between child views of that row's
        // pager, found by id.
        SubredditPagerAdapter pagerAdapter = new SubredditPagerAdapter();
        ViewPager pager = view.findViewById(R.id.subreddit_search_result_pager);
        pager.setAdapter(pagerAdapter);
        pager.setTag(holder.getAdapterPosition());

        linkToRecyclerScroll(pager);

        return holder;
    }

    /**
     * Scroll a {@link ViewPager} back to the first item when
     * its parent RecyclerView scrolls.
     * @param pager {@link ViewPager} that should scroll back to first item
     */
    public void linkToRecyclerScroll(final ViewPager pager) {
        // The list is found by its id through the pager's context, which must be an
        // AppCompatActivity; if the activity has no such view, nothing is linked.
        RecyclerView recyclerView = ((AppCompatActivity)pager.getContext())
                .findViewById(R.id.subreddit_search_result_list);
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                // A scroll of any distance snaps the pager back to its first page with animation.
                @Override public void onScrolled(RecyclerView v, int dx, int dy) {
                    super.onScrolled(v, dx, dy);
                    pager.setCurrentItem(0, true);
                }
            });
        }
    }
}
