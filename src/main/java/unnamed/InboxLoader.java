/*
 * Pages through a user's inbox for a given placement and accumulates the delivered messages.
 * loadInbox must run first: it builds a fresh paginator and a deferred observable, and subscribe
 * reuses that observable, so each subscription fetches the next page on an IO thread and delivers
 * it on the main thread. Messages from every page stay in one list until clearMessages.
 */
package unnamed;

import rx.functions.Action1;
import rx.functions.Func0;
import rx.Observer;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.zenvora.jraw.legacy.RedditClient;
import net.zenvora.jraw.legacy.models.Message;
import net.zenvora.jraw.legacy.paginators.InboxPaginator;

import rx.schedulers.Schedulers;

public class InboxLoader {
    private InboxPaginator paginator;
    private Observable<List<Message>> loadObservable;
    /**
     * Live list handed out by getMessages itself, not a copy.
     */
    private List<Message> messages = new ArrayList<>();
    private RedditClient client;

    @Inject
    public InboxLoader(RedditClient client) {
        this.client = client;
    }

    public void loadInbox(String placement) {
        this.paginator = new InboxPaginator(client, placement);
        loadObservable =
                Observable.defer(new Func0<Observable<List<Message>>>() {
            @Override
            public Observable<List<Message>> call() {
                return fetch();
            }

            public Observable<List<Message>> fetch() {
                List<Message> listing = new ArrayList<>();
                // Without a next page or an active user context the page is an empty list, not an
                // error, so observers still receive a value.
                if (paginator.hasNext() && client.hasActiveUserContext()) {
                    listing.addAll(paginator.next().getChildren());
                }
                return Observable.just(listing);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // a page joins messages on the main thread as it is delivered, so the list the
                // screen copies never holds a page that is still on its way to the screen
                .doOnNext(new Action1<List<Message>>() {
                    @Override
                    public void call(List<Message> page) {
                        messages.addAll(page);
                    }
                });
    }

    public void subscribe(Observer<? super List<Message>> observer) {
        loadObservable.subscribe(observer);
    }

    public List<Message> getMessages() {
        return messages;
    }

    public void clearMessages() {
        messages.clear();
    }

}
