/*
 * Dagger factory that creates a CommentTreeBuilder from a provider of RedditClient. newInstance
 * passes one client to the constructor and then sets the client field again through the members
 * injector. It calls the provider once for each of these.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.zenvora.jraw.legacy.RedditClient;

public final class CommentTreeBuilderFactory implements Factory<CommentTreeBuilder> {
  private final Provider<RedditClient> clientProvider;

  public CommentTreeBuilderFactory(Provider<RedditClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public CommentTreeBuilder get() {
    return CommentTreeBuilderFactory.newInstance(clientProvider);
  }

  public static CommentTreeBuilderFactory create(Provider<RedditClient> clientProvider) {
    return new CommentTreeBuilderFactory(clientProvider);
  }

  public static CommentTreeBuilder newInstance(Provider<RedditClient> clientProvider) {
    CommentTreeBuilder commentTreeBuilder =
        new CommentTreeBuilder(clientProvider.get());
    CommentTreeBuilderMembersInjector.injectClient(commentTreeBuilder, clientProvider.get());
    return commentTreeBuilder;
  }
}
