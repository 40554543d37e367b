package unnamed;

import rx.Observer;

/**
 * An Observer whose errors are logged; subclasses that handle them call super.onError first.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public void onError(Throwable e) {
        ErrorLogger.log(e);
    }
}
