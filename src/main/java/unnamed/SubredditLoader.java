package unnamed;

import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.List;

import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.legacy.models.Subreddit;
import net.zenvora.jraw.legacy.paginators.SubredditSearchPaginator;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Searches subreddits and looks one up by name. Each request runs on an io thread when subscribed
 * and reports on the main thread.
 */
public class SubredditLoader {

    private RedditClient client;

    public SubredditLoader(RedditClient client, Bus bus) {
        this.client = client;
    }

    /**
     * The next page of the paginator's results; an empty list when there is none.
     */
    public Observable<List<Subreddit>> searchSubreddits(final SubredditSearchPaginator paginator) {
        return Observable.fromCallable(() -> {
            List<Subreddit> subreddits = new ArrayList<>();
            if (paginator.hasNext()) {
                subreddits.addAll(paginator.next().getChildren());
            }
            return subreddits;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The subreddit of that name; an unknown name ends in the client's error.
     */
    public Observable<Subreddit> loadSubreddit(final String name) {
        return Observable.fromCallable(() -> client.getSubreddit(name))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
