/*
 * Loads subreddit listings, subreddit details and the user's subscriptions through the client,
 * holding one paginator that fixes the feed, sort order and time period of the next page. reset
 * and resetSubreddit replace that paginator and clear accumulated submissions; loadSubmissions and
 * loadSubreddits build deferred observables kept in fields, which subscribeSubmissions and
 * subscribeSubreddits later subscribe, each subscription fetching anew on an IO thread. Sorting
 * changes reach the paginator only when it is rebuilt.
 */
package unnamed;

import rx.functions.Func1;
import rx.functions.Func0;
import rx.Subscriber;
import rx.Observer;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.legacy.models.Listing;
import net.zenvora.jraw.legacy.models.Submission;
import net.zenvora.jraw.legacy.models.Subreddit;
import net.zenvora.jraw.legacy.paginators.Sorting;
import net.zenvora.jraw.legacy.paginators.SubredditPaginator;
import net.zenvora.jraw.legacy.paginators.TimePeriod;
import net.zenvora.jraw.legacy.paginators.UserSubredditsPaginator;

import rx.schedulers.Schedulers;

public class SubmissionListLoader {
    private SubredditTableManager subscriptionStore;

    private RedditClient client;
    private PreferencesManager store;
    private SubredditPaginator paginator;
    /**
     * Set by fetchSubreddit and read by subscribeToSubreddit, so it stays null until details have
     * been fetched once.
     */
    private Subreddit currentSubreddit;

    private Observable<Subreddit> subredditObservable;
    private Observable<List<Subreddit>> subredditsObservable;
    private Observable<List<Submission>> submissionsObservable;

    /**
     * Every page fetched since the last reset, in order; fetchNextPage returns only the newest
     * page.
     */
    private List<Submission> submissions = new ArrayList<>();
    private List<Subreddit> subreddits = new ArrayList<>();

    private Sorting sorting = Sorting.HOT;
    private TimePeriod timePeriod = TimePeriod.ALL;

    /**
     * Guards fetchNextPage so a call made while another is still fetching returns an empty page
     * instead of advancing the paginator.
     */
    private boolean loadingSubmissions = false;

    @Inject
    public SubmissionListLoader(Context context, PreferencesManager store, RedditClient client, SubredditTableManager subscriptionStore) {
        this.store = store;
        this.client = client;
        this.subscriptionStore = subscriptionStore;
        // The stored default sort replaces HOT from the field initializer; the time period keeps
        // ALL.
        this.sorting = SortPreferences.getDefaultSort(context);
    }

    public void reset() {
        // Sort and period are copied into the paginator here, so later setSortingAndTimePeriod
        // calls need another reset to apply.
        this.paginator = new SubredditPaginator(client);
        this.paginator.setSorting(sorting);
        this.paginator.setTimePeriod(timePeriod);
        this.submissions.clear();
    }

    public void resetSubreddit(String subredditName) {
        this.paginator = new SubredditPaginator(client, subredditName);
        this.paginator.setSorting(sorting);
        this.paginator.setTimePeriod(timePeriod);
        this.submissions.clear();
    }

    public Observable<Subreddit> fetchSubreddit() {
        // No scheduler is set here; callers pick threads, as the presenter does with a new thread.
        // Each subscription issues a fresh request and overwrites currentSubreddit.
        subredditObservable = Observable.create(new Observable.OnSubscribe<Subreddit>() {
            @Override
            public void call(Subscriber<? super Subreddit> subredditSubscriber) {
                try {
                    // Skips the request if the subscriber has already left.
                    if (subredditSubscriber.isUnsubscribed()) {
                        return;
                    }
                    // A paginator without a subreddit name yields null followed by completion.
                    if (paginator.getSubreddit() != null) {
                        currentSubreddit = client.getSubreddit(paginator.getSubreddit());
                        subredditSubscriber.onNext(currentSubreddit);
                    } else {
                        subredditSubscriber.onNext(null);
                    }
                    subredditSubscriber.onCompleted();
                } catch (Exception e) {
                    subredditSubscriber.onError(e);
                }
            }
        });
        return subredditObservable;
    }

    public void setSortingAndTimePeriod(Sorting sorting, TimePeriod timePeriod) {
        this.sorting = sorting;
        this.timePeriod = timePeriod;
    }

    public void subscribeToSubreddit(Observer<Subreddit> subredditObserver) {
        // currentSubreddit is read now, when the task is built, not when it runs. Each Boolean the
        // task emits becomes a fresh fetchSubreddit, so the observer receives refreshed details
        // rather than the Boolean.
        Observable.create(new SubscribeTask(client, currentSubreddit, subscriptionStore))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .flatMap(new Func1<Boolean, Observable<Subreddit>>() {
                    @Override
                    public Observable<Subreddit> call(Boolean done) {
                        return fetchSubreddit()
                                .subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                }).subscribe(subredditObserver);
    }

    public Observable<List<Submission>> loadSubmissions() {
        // Deferred so the paginator and settings are read at subscription time, after any reset
        // between building and subscribing.
        submissionsObservable =
            Observable.defer(new Func0<Observable<List<Submission>>>() {
                @Override
                public Observable<List<Submission>> call() {
                    return fetchSubmissions();
                }

                public Observable<List<Submission>> fetchSubmissions() {
                    List<Submission> submissions = new ArrayList<>();
                    try {
                        // Without an earlier reset, falls back to the front page with the current
                        // sorting and period.
                        if (paginator == null) {
                            paginator = new SubredditPaginator(client);
                            paginator.setSorting(sorting);
                            paginator.setTimePeriod(timePeriod);
                        }
                        submissions.addAll(fetchNextPage());
                    } catch (Exception e) {
                        return Observable.error(e);
                    }
                    return Observable.just(submissions);
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        return submissionsObservable;
    }

    public List<Submission> fetchNextPage() {
        List<Submission> listing = new ArrayList<>();
        // A concurrent call returns the empty list without touching the paginator.
        if (!loadingSubmissions) {
            loadingSubmissions = true;

            try {
                if (paginator.hasNext()) {
                    listing.addAll(paginator.next());
                    // The page also joins the shared list on the IO thread, before the value is
                    // emitted.
                    this.submissions.addAll(listing);
                }
            } catch (Exception e) {
                // The flag is cleared before rethrowing; otherwise every later call would return
                // empty pages.
                loadingSubmissions = false;
                throw e;
            }
            loadingSubmissions = false;
        }
        return listing;
    }

    public Observable<List<Subreddit>> loadSubreddits() {
        subredditsObservable = Observable.defer(new Func0<Observable<List<Subreddit>>>() {
            @Override
            public Observable<List<Subreddit>> call() {
                return fetch();
            }

            public Observable<List<Subreddit>> fetch() {
                return Observable.just(fetchSubscribedSubreddits());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return subredditsObservable;
    }

    public List<Subreddit> fetchSubscribedSubreddits() {
        // Without a user context the previous list comes back unchanged, empty until a signed-in
        // fetch has run.
        if (client.hasActiveUserContext()) {
            subreddits.clear();

            // This local paginator walks every subscription page until hasNext is false, separate
            // from the submissions paginator field.
            UserSubredditsPaginator paginator = new UserSubredditsPaginator(client, "subscriber");
            while (paginator.hasNext()) {
                Listing<Subreddit> listing = paginator.next(true);
                subreddits.addAll(listing.getChildren());
            }
        }
        // Returns the shared list itself, which a later signed-in fetch clears and refills.
        return this.subreddits;
    }

    /**
     * Needs loadSubmissions first, since the field is null until then; each call subscribes anew
     * and fetches another page.
     */
    public void subscribeSubmissions(Observer<List<Submission>> subscriber) {
        submissionsObservable.subscribe(subscriber);
    }

    /**
     * Needs loadSubreddits first; each call re-runs the full subscriptions fetch.
     */
    public void subscribeSubreddits(Observer<List<Subreddit>> subscriber) {
        subredditsObservable.subscribe(subscriber);
    }

    public String getSubredditName() {
        // Needs a paginator from reset, resetSubreddit or a loaded page; the presenter passes this
        // value back into refreshSubreddit.
        return paginator.getSubreddit();
    }

    public List<Submission> getSubmissions() {
        return submissions;
    }

    public TimePeriod getTimePeriod() {
        return timePeriod;
    }

    public Sorting getSorting() {
        return sorting;
    }
}
