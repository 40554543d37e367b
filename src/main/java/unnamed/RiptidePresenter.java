package unnamed;

/** A presenter that drives a RiptideView. */
public interface RiptidePresenter<V extends RiptideView> {
}
