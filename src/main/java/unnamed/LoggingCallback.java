package unnamed;

import rx.Subscriber;

/**
 * Subscriber that hands each value to onResult and completion to onFinish, and logs errors.
 */
public abstract class LoggingCallback<T> extends Subscriber<T> {

    public abstract void onResult(T result);

    public abstract void onFinish();

    @Override
    public void onNext(T t) {
        onResult(t);
    }

    @Override
    public void onCompleted() {
        onFinish();
    }

    @Override
    public void onError(Throwable e) {
        ErrorLogger.log(e);
    }
}
