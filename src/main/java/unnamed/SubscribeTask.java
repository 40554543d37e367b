/*
 * Runs as an RxJava OnSubscribe body, so its network work happens on whatever thread subscribes,
 * as set by the caller. Which way it toggles depends on the subreddit object's isUserSubscriber
 * flag at call time, not on a fresh server check. After the change it pages through all the user's
 * subscriptions and hands their names to SubredditTableManager, which replaces the active
 * account's stored list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.legacy.managers.AccountManager;
import net.zenvora.jraw.legacy.models.Listing;
import net.zenvora.jraw.legacy.models.Subreddit;
import net.zenvora.jraw.legacy.paginators.UserSubredditsPaginator;

import rx.Observable;
import rx.Subscriber;

/**
 * Toggles the user's subscription to a subreddit: unsubscribes when subscribed, else subscribes.
 * Then stores the user's subscriptions again, emits one null and completes.
 */
public class SubscribeTask<T> implements Observable.OnSubscribe<T> {

    private RedditClient client;
    private Subreddit subreddit;
    private SubredditTableManager subscriptionStore;

    public SubscribeTask(RedditClient client, Subreddit subreddit, SubredditTableManager subscriptionStore) {
        this.client = client;
        this.subreddit = subreddit;
        this.subscriptionStore = subscriptionStore;
    }

    @Override
    public void call(Subscriber<? super T> subscriber) {
        try {
            AccountManager accountManager = new AccountManager(client);
            if (subreddit.isUserSubscriber()) {
                accountManager.unsubscribe(subreddit);
            } else {
                accountManager.subscribe(subreddit);
            }
            // The stored list is refetched in full after the change. A failure here, or in the
            // toggle, goes to onError, even when the toggle itself has already gone through.
            subscriptionStore.setSubreddits(fetchSubscriptionNames());
            // The single null only marks that the work finished; T carries no value.
            subscriber.onNext(null);
            subscriber.onCompleted();
        } catch (Exception e) {
            ErrorLogger.log(e);
            subscriber.onError(e);
        }
    }

    private List<String> fetchSubscriptionNames() {
        List<String> names = new ArrayList<>();
        UserSubredditsPaginator paginator = new UserSubredditsPaginator(client, "subscriber");
        while (paginator.hasNext()) {
            Listing<Subreddit> listing = paginator.next(true);
            for (Subreddit subscription : listing.getChildren()) {
                names.add(subscription.getDisplayName());
            }
        }
        return names;
    }
}
