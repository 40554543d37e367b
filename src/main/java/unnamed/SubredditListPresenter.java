/*
 * Presenter for subreddit search: searchSubreddits records a query in the search loader, reset
 * clears earlier results and restarts the search, and subscribeResults fetches the next page into
 * the observer, which passes it to the view. reset needs an attached view, while the other paths
 * check for one.
 */
package unnamed;

import rx.Observer;
import android.widget.Toast;

import java.net.UnknownHostException;
import java.util.List;

import javax.inject.Inject;

import net.zenvora.jraw.legacy.models.Subreddit;

public class SubredditListPresenter extends BasePresenter<SubredditLoadCallback > {
    @Inject
    SubredditSearchLoader searchLoader;

    @Inject
    SubredditListPresenter(SubredditSearchLoader searchLoader) {
        this.searchLoader = searchLoader;
    }

    /**
     * Results reach the view followed by onCancelled; errors are logged and shown as a long toast
     * for unknown hosts, a short one otherwise.
     */
    private Observer<List<Subreddit>> subredditsSubscriber = new FinishCallback() {
        @Override
        public void onNext(Object subreddits) {
            handleSubreddits((List<Subreddit>) subreddits);
        }

        @Override
        public void onFinished() {

        }


        public void handleSubreddits(List<Subreddit> subreddits) {
            if (getView() != null) {
                getView().onSubredditsLoaded(subreddits);
                getView().onCancelled();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            ErrorLogger.log(e);
            if (getView() == null) {
                return;
            }
            if (e.getCause() instanceof UnknownHostException) {
                getView().onFailure(Toast.LENGTH_LONG, "No wifi/network connection", false, null);
            } else {
                getView().onFailure(Toast.LENGTH_SHORT, "An error occurred. Logged a report.", true, (Exception) e);
            }
        }
    };

    public void searchSubreddits(String query) {
        if (getView() != null) {
            getView().onComplete();
        }
        // Only prepares the deferred observable; nothing is fetched until subscribeResults.
        searchLoader.search(query);
    }

    public void reset() {
        getView().onStarted();
        searchLoader.reset();
        subscribeResults();
    }

    public void subscribeResults() {
        searchLoader.subscribe(subredditsSubscriber);
    }
}
