package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.zenvora.jraw.legacy.RedditClient;

/**
 * Every get() returns a new SubredditsViewModel built from the RedditClient the provider gives at
 * that moment.
 */
public final class SubredditModelFactory implements Factory {
  private final Provider<RedditClient> dependencyProvider;

  @Override
  public Object get() {
    return provide();
  }

  public SubredditModelFactory(Provider<RedditClient> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  public SubredditsViewModel provide() {
    return provideFrom(dependencyProvider);
  }

  /**
   * Works without a factory instance. The client is read once per call.
   */
  public static SubredditsViewModel provideFrom(Provider<RedditClient> dependencyProvider) {
    return new SubredditsViewModel(dependencyProvider.get());
  }

  public static SubredditModelFactory create(Provider<RedditClient> dependencyProvider) {
    return new SubredditModelFactory(dependencyProvider);
  }
}
