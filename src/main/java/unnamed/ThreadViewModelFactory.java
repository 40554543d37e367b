package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() returns a new SavedPostsViewModel built from the current SavedSubmissionsLoader.
 */
public final class ThreadViewModelFactory implements Factory {
  private final Provider<SavedSubmissionsLoader> dependencyProvider;

  @Override
  public Object get() {
    return provide();
  }

  public ThreadViewModelFactory(Provider<SavedSubmissionsLoader> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  public SavedPostsViewModel provide() {
    return provideFrom(dependencyProvider);
  }

  /**
   * Works without a factory instance. The loader is read once per call.
   */
  public static SavedPostsViewModel provideFrom(
      Provider<SavedSubmissionsLoader> dependencyProvider) {
    return new SavedPostsViewModel(dependencyProvider.get());
  }

  public static ThreadViewModelFactory create(
      Provider<SavedSubmissionsLoader> dependencyProvider) {
    return new ThreadViewModelFactory(dependencyProvider);
  }
}
