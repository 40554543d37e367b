/*
 * View model driving a submission list screen: it tells the loader which feed to read, builds and
 * subscribes its observables, and forwards results and failures to the view field. Three observers
 * handle submissions, the subscription list and subreddit details, each checking for a missing
 * view before calling it. The loader's submissions observable must exist, built through reset,
 * before subscribeSubmissions or refreshSubreddit subscribe to it.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import android.widget.Toast;

import java.net.UnknownHostException;
import java.util.List;

import javax.inject.Inject;

import net.zenvora.jraw.legacy.http.NetworkException;
import net.zenvora.jraw.legacy.models.Submission;
import net.zenvora.jraw.legacy.models.Subreddit;
import net.zenvora.jraw.legacy.paginators.Sorting;
import net.zenvora.jraw.legacy.paginators.TimePeriod;

import rx.schedulers.Schedulers;

public class SubmissionListPresenter extends ViewModel {
    private SubmissionListLoader loader;
    /**
     * Set by the owning screen and may be null; the observers, searchSubreddit and
     * fetchSubredditInfo check for that, while refreshSubreddit and subscribeSubreddit call it
     * without a check.
     */
    public SubmissionLoadCallback view;
    /**
     * Only stored and returned; nothing here reads it.
     */
    private int pageIndex = 0;

    private boolean pending = false;

    /**
     * onNext takes Object here, so each value is cast back to a list of submissions.
     */
    private Observer<List<Submission>> submissionsSubscriber = new FinishCallback() {
        @Override
        public void onNext(Object submissions) {
            handleSubmissions((List<Submission>) submissions);
        }

        @Override
        public void onFinished() {
            if (view != null) {
                view.onCancelled();
            }
        }

        public void handleSubmissions(List<Submission> submissions) {
            if (view != null) {
                // After a page, onCancelled is called as well, the same call made by onFinished
                // and after errors.
                view.onSubmissionsLoaded(submissions);
                view.onCancelled();
            }
        }

        // A cause of UnknownHostException is reported as a long toast with no exception; anything else
        // as a short toast with the exception. Nothing is reported while no view is attached.
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            ErrorLogger.log(e);
            if (view == null) {
                return;
            }
            if (e.getCause() instanceof UnknownHostException) {
                view.onFailure(Toast.LENGTH_LONG, "No wifi/network connection", false, null);
            } else {
                view.onFailure(Toast.LENGTH_SHORT, "An error occurred. Logged a report.", true, (Exception) e);
            }
            view.onCancelled();
        }
    };

    private Observer<List<Subreddit>> subredditsSubscriber = new FinishCallback() {
        @Override
        public void onNext(Object subreddits) {
            handleSubreddits((List<Subreddit>) subreddits);
        }

        @Override
        public void onFinished() {

        }

        public void handleSubreddits(List<Subreddit> subreddits) {
            if (view != null) {
                view.onSubredditListLoaded(subreddits);
            }
        }

        // Same reporting as the submissions observer, except that onCancelled is not called
        // afterwards.
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            ErrorLogger.log(e);
            if (view == null) {
                return;
            }
            if (e.getCause() instanceof UnknownHostException) {
                view.onFailure(Toast.LENGTH_LONG, "No wifi/network connection", false, null);
            } else {
                view.onFailure(Toast.LENGTH_SHORT, "An error occurred. Logged a report.", true, (Exception) e);
            }
        }
    };

    private Observer<Subreddit> subredditSubscriber = new FinishCallback() {
        @Override
        public void onNext(Object subreddit) {
            handleSubreddit((Subreddit) subreddit);
        }

        @Override
        public void onFinished() {

        }

        public void handleSubreddit(Subreddit subreddit) {
            if (view != null) {
                view.onSubredditLoaded(subreddit);
            }
        }

        // NetworkException causes get their own message. A null subreddit is reported after the
        // failure, the same value used for the front page; nothing while no view is attached.
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            ErrorLogger.log(e);
            if (view == null) {
                return;
            }
            if (e.getCause() instanceof UnknownHostException) {
                view.onFailure(Toast.LENGTH_LONG, "No wifi/network connection", false, null);
            } else if (e.getCause() instanceof NetworkException) {
                view.onFailure(Toast.LENGTH_LONG, "Failed to synchronize with reddit. Please refresh to try again", true, null);
            } else {
                view.onFailure(Toast.LENGTH_SHORT, "An error occurred. Logged a report.", true, (Exception) e);
            }
            if (view != null) {
                view.onSubredditLoaded(null);
            }
        }
    };

    @Inject
    public SubmissionListPresenter(SubmissionListLoader loader) {
        this.loader = loader;
    }
    /**
     * The view is told first, then the paginator rebuilt: a null or empty query means the front
     * page, any other string, spaces included, is used as a subreddit name. Only subreddit details
     * are fetched here; submissions need a separate subscription.
     */
    public void searchSubreddit(String query) {
        if (view != null) {
            view.onComplete();
        }
        if (query == null || query.isEmpty()) {
            loader.reset();
        } else {
            loader.resetSubreddit(query);
        }
        fetchSubredditInfo();
    }

    /**
     * Requires a view. View and loader are cleared before subscribing so the deferred fetch reads
     * the new paginator; a query blank after trimming, such as two spaces, selects the front page.
     */
    public void refreshSubreddit(String query) {
        view.onComplete();
        view.onStart();
        view.clearSubmissions();
        if (query == null || query.trim().isEmpty()) {
            loader.reset();
        } else {
            loader.resetSubreddit(query);
        }
        subscribeSubmissions();
    }

    /**
     * Sort and period are stored first, then refresh rebuilds the paginator so they take effect.
     */
    public void setSorting(Sorting sorting, TimePeriod timePeriod) {
        loader.setSortingAndTimePeriod(sorting, timePeriod);
        refresh();
    }

    /**
     * Reloads the current feed by feeding the loader's own subreddit name back into
     * refreshSubreddit.
     */
    public void refresh() {
        refreshSubreddit(loader.getSubredditName());
    }

    /**
     * Only builds the submissions observable; no request happens until subscribeSubmissions.
     */
    public void reset() {
        loader.loadSubmissions();
    }

    public void fetchSubredditInfo() {
        if (view != null) {
            view.onRetry();
        }

        // The request runs on a new thread and its result returns on the main thread to
        // subredditSubscriber.
        loader.fetchSubreddit().subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subredditSubscriber);
    }

    /**
     * Each call fetches the next page through the loader's deferred observable.
     */
    public void subscribeSubmissions() {
        loader.subscribeSubmissions(submissionsSubscriber);
    }

    public void subscribeSubreddit() {
        // Requires a view. The loader subscribes to the current subreddit, then re-fetches its
        // details into subredditSubscriber.
        view.onRetry();
        loader.subscribeToSubreddit(subredditSubscriber);
    }

    /**
     * Needs loadSubreddits first, as that builds the observable subscribed here.
     */
    public void subscribeSubreddits() {
        loader.subscribeSubreddits(subredditsSubscriber);
    }

    public void loadSubreddits() {
        loader.loadSubreddits();
    }

    public List<Submission> getSubmissions() {
        return loader.getSubmissions();
    }

    public String getSubredditName() {
        return loader.getSubredditName();
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int index) {
        pageIndex = index;
    }

    public Sorting getSorting() {
        return loader.getSorting();
    }

    public TimePeriod getTimePeriod() {
        return loader.getTimePeriod();
    }
}
