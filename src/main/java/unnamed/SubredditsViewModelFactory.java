/*
 * Dagger factory for SubredditsViewModel: get and provide both reach provideFrom, which builds a
 * new view model around the RedditClient the held provider gives at that moment.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.zenvora.jraw.legacy.RedditClient;

public final class SubredditsViewModelFactory implements Factory {
  private final Provider<RedditClient> clientProvider;

  /**
   * Typed as Object because the raw Factory type is implemented; provide gives the same result
   * typed as SubredditsViewModel.
   */
  @Override
  public Object get() {
    return provide();
  }

  public SubredditsViewModelFactory(Provider<RedditClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  public SubredditsViewModel provide() {
    return provideFrom(clientProvider);
  }

  public static SubredditsViewModel provideFrom(Provider<RedditClient> clientProvider) {
    return new SubredditsViewModel(clientProvider.get());
  }

  public static SubredditsViewModelFactory create(Provider<RedditClient> clientProvider) {
    return new SubredditsViewModelFactory(clientProvider);
  }
}
