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
    private PreferencesManager settings;
    private RedditClient client;
    private AccountTableManager preferences;

    @Inject
    public SavedSubmissionsLoader(PreferencesManager settings, RedditClient client, AccountTableManager preferences) {
        this.settings = settings;
        this.client = client;
        this.preferences = preferences;
    }

    /**
     * No scheduler is set here, so fetchSaved runs on whichever thread subscribes.
     */
    public Observable<List<Submission>> load() {
        return Observable.create(new Observable.OnSubscribe<List<Submission>>() {
            @Override
            public void call(Subscriber<? super List<Submission>> submissionsSubscriber) {
                submissionsSubscriber.onNext(fetchSaved());
                submissionsSubscriber.onCompleted();
            }
        });
    }

    /**
     * Reads only the first page of the active account's saved items. A new paginator each call
     * means repeated calls append that page again until clearSubmissions. Non-submission
     * contributions are skipped. Returns the shared accumulated list, not a copy.
     */
    public List<Submission> fetchSaved() {
        this.paginator = new UserContributionPaginator(client, "saved", preferences.getActiveAccount().getUsername());

        for (Contribution c : paginator.next().getChildren()) {
            if (c instanceof Submission) {
                addSubmission((Submission) c);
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
