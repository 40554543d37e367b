/*
 * Assigns the searchLoader field of an existing SubredditListPresenter; injectMembers and inject
 * both draw a loader from the provider and pass it to the static setSearchLoader, which the
 * factory calls as well.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubredditListPresenterMembersInjector implements MembersInjector<SubredditListPresenter> {
  private Provider<SubredditSearchLoader> searchLoaderProvider;

  public SubredditListPresenterMembersInjector(Provider<SubredditSearchLoader> searchLoaderProvider) {
    this.searchLoaderProvider = searchLoaderProvider;
  }

  @Override
  public void injectMembers(SubredditListPresenter instance) {
    inject(instance);
  }

  public void inject(SubredditListPresenter instance) {
    setSearchLoader(instance, searchLoaderProvider.get());
  }

  public static void setSearchLoader(SubredditListPresenter subredditListPresenter, SubredditSearchLoader searchLoader) {
    subredditListPresenter.searchLoader = searchLoader;
  }
}
