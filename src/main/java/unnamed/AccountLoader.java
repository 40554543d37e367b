/*
 * Loads a user account through the client on an IO thread and delivers it on the Android main
 * thread, keeping the last fetched account in a field. fetchAccount chooses between replaying that
 * stored account and making a fresh request. requestAccount is the only writer of the field, so
 * the replay branch becomes possible only after one request has finished.
 */
package unnamed;

import rx.Subscriber;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import javax.inject.Inject;

import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.legacy.models.Account;

import rx.schedulers.Schedulers;

public class AccountLoader {
    private RedditClient client;
    /**
     * Last account returned by requestAccount; null until the first request completes.
     */
    private Account account;

    @Inject
    public AccountLoader(RedditClient client) {
        this.client = client;
    }


    public Observable<Account> fetchAccount(final String name) {
        // Replay needs a stored account whose trimmed full name equals the trimmed argument; name
        // must be non-null because trim is called on it.
        if (account != null && account.getFullName().trim().equals(name.trim())) {
            return Observable.create(new Observable.OnSubscribe<Account>() {
                @Override
                public void call(Subscriber<? super Account> accountSubscriber) {
                    accountSubscriber.onNext(account);
                    accountSubscriber.onCompleted();
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            return Observable.create(new Observable.OnSubscribe<Account>() {
                @Override
                public void call(Subscriber<? super Account> accountSubscriber) {
                    // The request runs inside call, so it happens on the IO scheduler at
                    // subscription time, not when fetchAccount is invoked.
                    accountSubscriber.onNext(requestAccount(client, name));
                    accountSubscriber.onCompleted();
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }

    private Account requestAccount(RedditClient client, String name) {
        account = client.getUser(name);
        return account;
    }
}
