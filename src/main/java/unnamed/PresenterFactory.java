package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new HistoryPresenter. Nothing is cached here.
 */
public final class PresenterFactory implements Factory {
  private final Provider<ContributionRepository> dependencyProvider;

  @Override
  public Object get() {
    return provide();
  }

  public PresenterFactory(Provider<ContributionRepository> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  public HistoryPresenter provide() {
    return provideFrom(dependencyProvider);
  }

  /**
   * The repository is read from the provider at call time, once per presenter.
   */
  public static HistoryPresenter provideFrom(
      Provider<ContributionRepository> dependencyProvider) {
    return new HistoryPresenter(dependencyProvider.get());
  }

  public static PresenterFactory create(Provider<ContributionRepository> dependencyProvider) {
    return new PresenterFactory(dependencyProvider);
  }
}
