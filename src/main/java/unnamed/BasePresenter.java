package unnamed;

/**
 * A presenter reports to the view bound to it; getView() is null while none is bound.
 */
public abstract class BasePresenter<V> {

    private V view;

    public void bindView(V view) {
        this.view = view;
    }

    public void unbindView() {
        this.view = null;
    }

    public V getView() {
        return view;
    }

}
