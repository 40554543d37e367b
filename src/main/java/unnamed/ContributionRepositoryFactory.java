/*
 * Supplies ContributionRepository objects. get() resolves a RedditClient from clientProvider and
 * constructs a new repository on every call, so each caller gets its own paginator, sorting and
 * accumulated list.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.zenvora.jraw.legacy.RedditClient;

public final class ContributionRepositoryFactory implements Factory<ContributionRepository> {
  private final Provider<RedditClient> clientProvider;

  public ContributionRepositoryFactory(Provider<RedditClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public ContributionRepository get() {
    return provideInstance(clientProvider);
  }

  public static ContributionRepository provideInstance(Provider<RedditClient> clientProvider) {
    return new ContributionRepository(clientProvider.get());
  }

  public static ContributionRepositoryFactory create(Provider<RedditClient> clientProvider) {
    return new ContributionRepositoryFactory(clientProvider);
  }
}
