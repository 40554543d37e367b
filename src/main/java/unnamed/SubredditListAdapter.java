/*
 * RecyclerView adapter for a manageable list of subreddits with a single view type, where each row
 * is a ViewPager card built by createSubredditHolder and filled with a name and subscriber count.
 * subscribe adds a subreddit only if its full name is not already present, re-sorts the list and
 * then reports the new entry's position. Bulk add, sort and clear change the list without
 * notifying, while removal and single insertion do notify.
 */
package unnamed;

import com.squareup.otto.Bus;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorvevan.buddha.zlegacy.holders.ManageSubredditHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.ListIterator;

import javax.inject.Inject;

import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.legacy.models.Subreddit;

public class SubredditListAdapter extends RecyclerView.Adapter {
    private List<Subreddit> subreddits;
    private Context context;
    private RedditClient redditClient;
    private Bus bus;

    @Inject
    public SubredditListAdapter(Context context, RedditClient redditClient, Bus bus) {
        this.context = context;
        this.redditClient = redditClient;
        this.bus = bus;

        subreddits = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return subreddits.size();
    }

    @Override
    public long getItemId(int position) {
        // Item ids are just positions, so they change whenever items move.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup container, int viewType) {
        return createSubredditHolder(container, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ManageSubredditHolder subredditHolder = (ManageSubredditHolder) holder;
        bindSubredditHolder(subredditHolder, position);
    }

    public void bindSubredditHolder(ManageSubredditHolder holder, int position) {
        Subreddit subreddit = subreddits.get(position);

        holder.bindSubreddit(subreddit);
        holder.subredditName.setText(subreddit.getDisplayName());
        // The subscriber count is shown as plain digits; for example, 1500 becomes "1500".
        holder.subscribers.setText(String.valueOf(subreddit.getSubscriberCount()));
    }

    public ManageSubredditHolder createSubredditHolder(ViewGroup container, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        SubmissionPagerAdapter pagerAdapter = new SubmissionPagerAdapter();
        ViewPager pager = (ViewPager) inflater.inflate(R.layout.viewpager_subreddit_manage, container, false);
        ((ViewPager) pager.findViewById(R.id.header_view_pager)).setAdapter(pagerAdapter);
        pager.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        pager.requestLayout();
        resetPagerOnScroll(pager);
        return new ManageSubredditHolder(context, bus, redditClient, this, pager);
    }

    public void resetPagerOnScroll(final ViewPager pager) {
        AppCompatActivity act = (AppCompatActivity) pager.getContext();
        // As in the message list, each created holder adds a scroll listener to the activity's
        // manage_subreddit_list that moves its pager back to page 0.
        RecyclerView subredditList = act.findViewById(R.id.manage_subreddit_list);
        if (subredditList != null) {
            subredditList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    pager.setCurrentItem(0, true);
                }
            });
        }
    }

    public void addSubreddits(List<Subreddit> newSubreddits) {
        // addSubreddits, sortSubreddits and clearSubreddits change the list without notifying, so
        // the caller has to refresh the RecyclerView afterwards.
        subreddits.addAll(newSubreddits);
    }

    public void sortSubreddits(Comparator<Subreddit> comparator) {
        Collections.sort(subreddits, comparator);
    }

    public void clearSubreddits() {
        subreddits.clear();
    }

    public void removeSubredditAt(int index) {
        subreddits.remove(index);
        notifyItemRemoved(index);
    }

    /**
     * Returns the subreddit's position after any insertion, whether it was just added or already
     * present, or -1 if no entry has its id.
     */
    public int subscribe(Subreddit subreddit) {
        // Verify that we are not already subscribed to this subreddit and add it in sorted order
        boolean subscribed = false;
        for (Subreddit listSubreddit : subreddits) {
            // Duplicates are detected by full name, while the position is later looked up by id.
            if (listSubreddit.getFullName().equals(subreddit.getFullName())) {
                subscribed = true;
                break;
            }
        }
        // Sorting moves the new entry, so its position is only known after indexOfSubredditById
        // runs. For example, if the comparator places it between the first two entries, position 1
        // is notified.
        if (!subscribed) {
            subreddits.add(subreddit);
            sortSubreddits(new SubredditComparator());
        }

        // Notify the insertion, or report that the subreddit is already in the list
        final int position = indexOfSubredditById(subreddit);
        if (!subscribed) {
            notifyItemInserted(position);
        } else {
            bus.post(SnackbarMessage.create("Already subscribed"));
        }

        return position;
    }

    public void insertSubreddit(int position, Subreddit subreddit) {
        subreddits.add(position, subreddit);
        notifyItemInserted(position);
    }

    public int indexOfSubredditById(Subreddit subreddit) {
        int index = -1;
        for (ListIterator<Subreddit> iterator = subreddits.listIterator(); iterator.hasNext(); ) {
            if (iterator.next().getId().equals(subreddit.getId())) {
                // previousIndex right after next gives the index of the element just returned; for
                // example, a match on the third element gives 2.
                index = iterator.previousIndex();
                break;
            }
        }
        return index;
    }

    public int indexOfSubreddit(Subreddit subreddit) {
        // Uses equals, unlike indexOfSubredditById, which compares getId values.
        return subreddits.indexOf(subreddit);
    }
}
