package unnamed;

import rx.Subscriber;

/**
 * A subscriber whose completion calls onFinished; errors are logged unless a subclass handles them.
 */
public abstract class FinishCallback<T> extends Subscriber<T> {

    public abstract void onFinished();

    @Override
    public void onCompleted() {
        onFinished();
    }

    @Override
    public void onError(Throwable e) {
        ErrorLogger.log(e);
    }

}
