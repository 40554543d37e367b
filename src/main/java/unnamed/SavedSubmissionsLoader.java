/*
 * Fetches the active account's saved contributions and keeps the submissions among them in a list.
 * load wraps fetchSaved in an observable with no scheduler, so the network call runs on whichever
 * thread subscribes. The list is shared state: each fetch appends to it and returns it, and only
 * clearSubmissions empties it.
 */
package unnamed;

import rx.Subscriber;
import rx.Observable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.legacy.models.Contribution;
import net.zenvora.jraw.legacy.models.Submission;
import net.zenvora.jraw.legacy.paginators.UserContributionPaginator;

public class SavedSubmissionsLoader {
    private UserContributionPaginator paginator;
    private List<Submission> submissions = new ArrayList<>();
    private PreferencesManager store;
    private RedditClient client;
    private AccountTableManager accounts;

    @Inject
    public SavedSubmissionsLoader(PreferencesManager store, RedditClient client, AccountTableManager accounts) {
        this.store = store;
        this.client = client;
        this.accounts = accounts;
    }

    public Observable<List<Submission>> load() {
        return Observable.create(new Observable.OnSubscribe<List<Submission>>() {
            @Override
            public void call(Subscriber<? super List<Submission>> submissionsSubscriber) {
                submissionsSubscriber.onNext(fetchSaved());
                submissionsSubscriber.onCompleted();
            }
        });
    }

    public List<Submission> fetchSaved() {
        // A new paginator per call means each fetch reads the first page of saved items again; two
        // fetches without clearing append that page twice.
        this.paginator = new UserContributionPaginator(client, "saved", accounts.getActiveAccount().getUsername());

        for (Contribution contribution : paginator.next().getChildren()) {
            // Contributions that are not Submission instances are skipped.
            if (contribution instanceof Submission) {
                addSubmission((Submission) contribution);
            }
        }
        return submissions;
    }

    private void addSubmission(Submission submission) {
        submissions.add(submission);
    }

    public void clearSubmissions() {
        submissions.clear();
    }

    public List<Submission> getSubmissions() {
        return submissions;
    }
}
