package unnamed;

import net.zenvora.jraw.legacy.RedditClient;

import rx.Observable;
import rx.Subscriber;

/**
 * A call to reddit run when its Observable is subscribed to.
 */
public abstract class RedditTask<T> implements Observable.OnSubscribe<T> {

    protected final RedditClient client;

    public RedditTask(RedditClient client) {
        this.client = client;
    }

    @Override
    public void call(Subscriber<? super T> subscriber) {
        doInBackground(subscriber);
    }

    public abstract void doInBackground(Subscriber<? super T> emitter);

}
