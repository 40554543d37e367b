/*
 * Searches subreddits by name, one page per subscription, optionally hiding NSFW results. search
 * stores the query, reads the NSFW preference and builds a deferred observable; reset discards
 * results and restarts the paginator from the stored query; subscribe runs the observable, each
 * time fetching the next page on an IO thread for delivery on the main thread.
 */
package unnamed;

import rx.Observer;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.legacy.models.Subreddit;
import net.zenvora.jraw.legacy.paginators.SubredditSearchPaginator;

import rx.schedulers.Schedulers;

public class SubredditSearchLoader {
    private PreferencesManager store;
    private RedditClient client;
    private Context context;

    private SubredditSearchPaginator paginator;
    private Observable<List<Subreddit>> resultsObservable;
    private List<Subreddit> results = new ArrayList<>();
    private String query;

    @Inject
    public SubredditSearchLoader(Context context, PreferencesManager store, RedditClient client) {
        this.context = context;
        this.store = store;
        this.client = client;
    }

    /**
     * Uses the query from the last search; before any search that query is null.
     */
    public void reset() {
        results.clear();
        this.paginator = new SubredditSearchPaginator(client, query);
    }

    public void search(String query) {
        this.query = query;
        // Read once per search and false by default; a changed preference applies only after
        // another search.
        final boolean showNsfw = PreferenceUtils.getBoolean(context, "showNsfw", false);
        resultsObservable = Observable.defer(() -> fetchResults(query, showNsfw)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Observable fetchResults(String query, boolean showNsfw) {
        List<Subreddit> listing = new ArrayList<>();
        // Without a reset since the search, the paginator is built lazily from this query.
        if (this.paginator == null) {
            this.paginator = new SubredditSearchPaginator(client, query);
        }
        if (paginator.hasNext()) {
            List<Subreddit> results = new ArrayList<>();
            results.addAll(paginator.next().getChildren());

            if (showNsfw) {
                listing.addAll(results);
            } else {
                for (Subreddit subreddit : results) {
                    // Keeps only subreddits explicitly marked not NSFW; one with an unknown flag
                    // is dropped.
                    if (subreddit.isNsfw() != null && !subreddit.isNsfw()) {
                        listing.add(subreddit);
                    }
                }
            }
        }
        return Observable.just(listing);
    }

    /**
     * Needs search first, as resultsObservable is null until then.
     */
    public void subscribe(Observer<List<Subreddit>> subscriber) {
        resultsObservable.subscribe(subscriber);
    }
}
