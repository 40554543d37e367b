/*
 * Dagger factory for SavedPostsViewModel: get and provide both reach provideFrom, which takes a
 * SavedSubmissionsLoader from the held provider and builds a new view model on each call.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavedPostsViewModelFactory implements Factory {
  private final Provider<SavedSubmissionsLoader> loaderProvider;

  /**
   * Typed as Object because the raw Factory type is implemented; provide gives the same result
   * typed as SavedPostsViewModel.
   */
  @Override
  public Object get() {
    return provide();
  }

  public SavedPostsViewModelFactory(Provider<SavedSubmissionsLoader> loaderProvider) {
    this.loaderProvider = loaderProvider;
  }

  public SavedPostsViewModel provide() {
    return provideFrom(loaderProvider);
  }

  public static SavedPostsViewModel provideFrom(
      Provider<SavedSubmissionsLoader> loaderProvider) {
    return new SavedPostsViewModel(loaderProvider.get());
  }

  public static SavedPostsViewModelFactory create(
      Provider<SavedSubmissionsLoader> loaderProvider) {
    return new SavedPostsViewModelFactory(loaderProvider);
  }
}
