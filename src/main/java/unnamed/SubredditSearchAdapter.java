/*
 * Feeds an autocomplete drop-down with subreddit names. The filter, run by the widget as text is
 * typed, searches subreddits on a worker thread and publishes the first page of names on the main
 * thread, where they replace the adapter's list. getCount and getItem serve that names list rather
 * than ArrayAdapter's own storage, which is why the super constructor gets no items.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.legacy.models.Subreddit;
import net.zenvora.jraw.legacy.paginators.SubredditSearchPaginator;

/**
 * Suggests the names of the subreddits found for the typed text.
 */
public class SubredditSearchAdapter extends ArrayAdapter<String> {

    private RedditClient client;
    /**
     * Replaced as a whole by each non-empty result; starts empty, so the count is zero before the
     * first search.
     */
    private List<String> names = new ArrayList<>();

    public SubredditSearchAdapter(Context context, RedditClient client) {
        super(context, android.R.layout.simple_dropdown_item_1line);
        this.client = client;
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public String getItem(int position) {
        return names.get(position);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            // Runs on the filter's worker thread.
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // A null constraint leaves the results empty, with count 0.
                if (constraint != null) {
                    List<String> found = new ArrayList<>();
                    // A failed search is logged and yields an empty list instead of an error.
                    try {
                        SubredditSearchPaginator paginator = new SubredditSearchPaginator(client, constraint.toString().trim());
                        for (Subreddit subreddit : paginator.next().getChildren()) {
                            found.add(subreddit.getDisplayName());
                        }
                    } catch (Exception e) {
                        ErrorLogger.log(e);
                    }
                    results.values = found;
                    results.count = found.size();
                }
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Zero hits keep the previous names and only mark the data as invalid.
                if (results != null && results.count > 0) {
                    names = (List<String>) results.values;
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }
}
