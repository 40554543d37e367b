/*
 * Produces InboxLoader instances for injection: get goes through provide to newInstance, which
 * takes one client from the provider per loader; create only wraps a provider in a new factory.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.zenvora.jraw.legacy.RedditClient;

public final class InboxLoaderFactory implements Factory<InboxLoader> {
  private final Provider<RedditClient> clientProvider;

  public InboxLoaderFactory(Provider<RedditClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public InboxLoader get() {
    return provide();
  }

  public InboxLoader provide() {
    return newInstance(clientProvider);
  }

  public static InboxLoader newInstance(Provider<RedditClient> clientProvider) {
    return new InboxLoader(clientProvider.get());
  }

  public static InboxLoaderFactory create(Provider<RedditClient> clientProvider) {
    return new InboxLoaderFactory(clientProvider);
  }
}
