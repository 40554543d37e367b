package unnamed;

/** The view side of a RiptidePresenter. */
public interface RiptideView {
}
