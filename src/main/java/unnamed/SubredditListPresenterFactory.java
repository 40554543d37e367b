/*
 * Builds SubredditListPresenter instances from a search-loader provider; get delegates to create
 * and then newInstance.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubredditListPresenterFactory implements Factory<SubredditListPresenter> {
  private Provider<SubredditSearchLoader> searchLoaderProvider;

  public SubredditListPresenterFactory(Provider<SubredditSearchLoader> searchLoaderProvider) {
    this.searchLoaderProvider = searchLoaderProvider;
  }

  @Override
  public SubredditListPresenter get() {
    return create();
  }

  public SubredditListPresenter create() {
    return newInstance(searchLoaderProvider);
  }

  public static SubredditListPresenter newInstance(Provider<SubredditSearchLoader> searchLoaderProvider) {
    // Constructor and field injection each take a loader from the provider, so the field ends up
    // holding the second result; createInstance uses the constructor alone.
    SubredditListPresenter subredditListPresenter = new SubredditListPresenter(searchLoaderProvider.get());
    SubredditListPresenterMembersInjector.setSearchLoader(subredditListPresenter, searchLoaderProvider.get());
    return subredditListPresenter;
  }

  public static SubredditListPresenter createInstance(SubredditSearchLoader searchLoader) {
    return new SubredditListPresenter(searchLoader);
  }
}
