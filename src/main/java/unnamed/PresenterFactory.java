/*
 * Dagger factory that builds a new HistoryPresenter on each request. get delegates to provide,
 * which calls provideFrom; each call asks the repository provider for a repository and constructs
 * a new presenter with it. The static create and provideFrom let callers build or use the factory
 * without going through an instance.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterFactory implements Factory {
  private final Provider<ContributionRepository> repositoryProvider;

  @Override
  public Object get() {
    return provide();
  }

  public PresenterFactory(Provider<ContributionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public HistoryPresenter provide() {
    return provideFrom(repositoryProvider);
  }

  /**
   * Calls get on the provider each time, so whether presenters share a repository depends on how
   * that provider is scoped.
   */
  public static HistoryPresenter provideFrom(
      Provider<ContributionRepository> repositoryProvider) {
    return new HistoryPresenter(repositoryProvider.get());
  }

  public static PresenterFactory create(Provider<ContributionRepository> repositoryProvider) {
    return new PresenterFactory(repositoryProvider);
  }
}
