/*
 * Pages through one user's contributions, fetching on an io thread and delivering each page on the
 * Android main thread. reset() must run before the first subscribe(), because fetchNextPage uses
 * paginator. reset() builds a new paginator with the stored sorting and time period and empties
 * the accumulated list. Each subscribe() runs createObservable again through defer, so every
 * subscription fetches the next page rather than replaying an earlier one.
 */
package unnamed;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observer;
import rx.Observable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.legacy.models.Contribution;
import net.zenvora.jraw.legacy.models.PublicContribution;
import net.zenvora.jraw.legacy.paginators.Sorting;
import net.zenvora.jraw.legacy.paginators.TimePeriod;
import net.zenvora.jraw.legacy.paginators.UserContributionPaginator;

import rx.schedulers.Schedulers;

public class ContributionRepository {
    private UserContributionPaginator paginator;
    private List<Contribution> contributions = new ArrayList<>();
    private Sorting sorting = Sorting.HOT;
    private TimePeriod timePeriod = TimePeriod.ALL;

    private boolean loading = false;
    private Observable<List<PublicContribution>> observable;
    private RedditClient client;

    @Inject
    public ContributionRepository(RedditClient client) {
        // defer postpones fetchNextPage until subscription, so building the observable here makes
        // no request, even though client is assigned only afterwards.
        observable = Observable.defer(this::createObservable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        this.client = client;
    }

    private Observable<List<PublicContribution>> createObservable() {

        return Observable.just(fetchNextPage());
    }

    public void reset(String username, String filter) {
        paginator = new UserContributionPaginator(client, username, filter);
        paginator.setSorting(sorting);
        paginator.setTimePeriod(timePeriod);

        contributions.clear();
    }

    public void subscribe(Observer<? super List<PublicContribution>> observer) {
        observable.subscribe(observer);
    }

    private List<PublicContribution> fetchNextPage() {
        List<PublicContribution> posts = new ArrayList<>();

        // While one fetch is running, a second call returns an empty list at once instead of
        // waiting.
        if (!loading) {
            loading = true;

            try {
                // An exhausted paginator leaves posts empty, so the observer gets an empty list
                // rather than an error.
                if(paginator.hasNext()) {
                    List<Contribution> contributions = new ArrayList<>();
                    contributions.addAll(paginator.next());

                    posts = filterPublic(contributions);
                    this.contributions.addAll(posts);
                }
            } finally {
                // Cleared in finally so that a throwing next() does not block every later fetch.
                loading = false;
            }
        }

        return posts;
    }

    public List<PublicContribution> filterPublic(List<Contribution> contributions) {
        List<PublicContribution> filtered = new ArrayList<>();
        PublicContribution publicContribution;

        for (Contribution contribution : contributions) {
            // Entries whose full name has neither prefix are dropped without being reported.
            if(contribution.getFullName().startsWith("t1") || contribution.getFullName().startsWith("t3")) {
                try {
                    publicContribution = (PublicContribution) contribution;
                } catch (ClassCastException e) {
                    // A failed cast is reported and the item skipped, so one bad entry does not
                    // lose the rest of the page.
                    ErrorReporter.report(e);
                    publicContribution = null;
                }

                if (publicContribution != null) {
                    filtered.add(publicContribution);
                }
            }
        }

        return filtered;
    }

}
